/*
 * Binds one product to a card: its thumbnail, its price, a quantity stepper and an optional
 * saving-zone view. setView does all the binding and can be called again on the same card. The
 * stepper listener passes increments and decrements to the caller's callbacks, then refreshes the
 * quantity text from the quantity the stepper reports. The saving zone shows only when an enriched
 * product is given and the offer calculator finds an offer for the view model's modality type.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.product.view.components.savingzone.ProductOfferCalculator
import com.taltelin.mobile.product.view.components.savingzone.SavingZonePresenter
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.ProductCellListBinding
import com.taltelin.mobile.ui.extensions.loadImage
import com.taltelin.mobile.viewmodel.ProductPriceViewModel

/**
 * Subcomponent for displaying a basic product card view
 *
 */
class ProductCardView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * At this value or above, getQuantityText shows the limit text, formatted with this number.
     */
    companion object {
        // Highest quantity shown before the limit text is displayed
        private const val MAX_LIST_QTY = 999
    }

    val binding = ProductCellListBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * A single presenter serves the card across setView calls, and init is called again each time
     * an offer is found.
     */
    val savingsZonePresenter = SavingZonePresenter()

    /**
     * Assign values to the product view
     */
    fun setView(
        isChecked: Boolean,
        productViewModel: ProductViewModel,
        incrementAction: () -> Unit,
        decrementAction: () -> Unit,
        savingsZoneViewDetailClickListener: EnrichedProductViewHolder.SavingZoneViewDetailClickListener,
        product: EnrichedProduct? = null,
        zeroBasedPosition: Int
    ) {
        binding.listItemImage.loadImage(productViewModel.primaryThumbnailUrl)
        binding.priceView.bindPrice(ProductPriceViewModel(productViewModel.priceModel))

        // quantity stepper
        binding.quantityStepper.setQuantity(productViewModel.listQuantity)
        binding.quantityStepper.setButtonText(
            binding.root.resources.getString(R.string.common_add_to_list)
        )
        binding.quantityStepper.setQuantityText(
            getQuantityText(productViewModel.listQuantity)
        )
        // A checked item's stepper is disabled, so its quantity can't be changed from the card.
        binding.quantityStepper.setEnabled(!isChecked)
        binding.quantityStepper.registerListener(
            object : KdsStepper.Listener {
                override fun onQuantityChange(
                    quantity: Int,
                    stepperAction: KdsStepper.StepperAction
                ) {
                    when (stepperAction) {
                        KdsStepper.StepperAction.INCREMENT -> {
                            incrementAction.invoke()
                        }
                        KdsStepper.StepperAction.DECREMENT -> {
                            decrementAction.invoke()
                        }
                        else -> {
                            // do nothing
                        }
                    }
                    // Runs for every stepper action, including ones matched by the else branch, so
                    // the text always follows the quantity the stepper reports.
                    binding.quantityStepper.setQuantityText(getQuantityText(quantity))
                }
            }
        )

        // saving zone
        var isVisible = View.GONE
        // Visibility starts as GONE and is written on every call, so a card bound earlier with an
        // offer is hidden when the new product is null or has no offer.
        product?.let {
            val modalityType = productViewModel.modalityType
            val offer = ProductOfferCalculator.findHighestPriorityOffers(it, modalityType)
            offer?.let { offerType ->
                savingsZonePresenter.init(
                    it,
                    offerType,
                    binding.savingZoneView,
                    zeroBasedPosition,
                    savingsZoneViewDetailClickListener
                )

                isVisible = View.VISIBLE
            }
        }
        binding.savingZoneView.visibility = isVisible
    }

    private fun getQuantityText(quantity: Int): String {
        // For example, 998 shows the saved text, while 999 or 1200 shows the limit text formatted
        // with 999.
        return if (quantity >= MAX_LIST_QTY) {
            resources.getString(
                R.string.product_card_subcom_max_quantity_limit_text,
                MAX_LIST_QTY
            )
        } else {
            resources.getString(R.string.saved)
        }
    }
}
