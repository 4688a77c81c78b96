/*
 * Shows the order-review part of checkout from a view model's loading/content stream.
 * onViewCreated subscribes to the view model's LiveData before calling initViewModel, then wires
 * the items button, the shipment-details toggle and the shipment list. A Loading state hides every
 * summary row and shows the progress bar. A Content state fills each row through a helper that
 * reveals the row only when its text is non-blank, then hides the progress bar. The "view items"
 * button opens one of two bottom sheets, chosen by the view model's checkout-version flag.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.ordersummaryreview

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.Content
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentOrderReviewBinding
import com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview.CheckoutItemReviewBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview.ItemWarningAndReviewBottomSheetFragment
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

internal class OrderReviewFragment :
    ViewBindingFragment<FragmentOrderReviewBinding>(FragmentOrderReviewBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner rather than to the fragment, so it is
        // removed with the view and never writes to a binding whose view has been destroyed.
        viewModel.orderReviewLiveData.observe(viewLifecycleOwner) {
            handleOrderReviewData(orderReviewDataLce = it)
        }
        // This runs after the observer is attached, so any value it posts reaches
        // handleOrderReviewData.
        viewModel.initViewModel()

        binding.viewItemsButton.setOnClickListener {
            showOrderItems()
        }

        with(binding.orderReviewShippingDetailsList) {
            // The same lazily created adapter is given to the list and to its divider decoration,
            // so the decoration sees the rows the list is showing.
            adapter = this@OrderReviewFragment.adapter
            addItemDecoration(
                PaddedDividerItemDecoration(
                    this@OrderReviewFragment.context,
                    this@OrderReviewFragment.adapter
                )
            )
        }

        binding.orderReviewViewShipmentDetailsButton.setOnClickListener {
            toggleShipmentDetails(binding)
        }
    }

    /**
     * Invisible and gone both count as hidden. From either state the group is shown with an up
     * chevron; a visible group is set to gone with a down chevron. Two taps from gone therefore
     * return to gone, not invisible.
     */
    private fun toggleShipmentDetails(binding: FragmentOrderReviewBinding) {
        val shipmentGroup: Group = binding.orderReviewShipmentDetailsListGroup
        if (shipmentGroup.isInvisible || shipmentGroup.isGone) {
            shipmentGroup.visible()
            binding.orderReviewViewShipmentDetailsButton.setImageResource(R.drawable.kds_icons_chevron_up)
        } else {
            shipmentGroup.gone()
            binding.orderReviewViewShipmentDetailsButton.setImageResource(R.drawable.kds_icons_chevron_down)
        }
    }

    /**
     * Any state other than Loading or Content falls to the else branch and changes nothing, so the
     * views, including the progress bar, keep whatever the previous emission left.
     */
    private fun handleOrderReviewData(
        orderReviewDataLce: Lce<OrderReviewViewModel.OrderReviewData>
    ) {
        when (orderReviewDataLce) {
            is Loading -> {
                handleLoadingState()
            }
            is Content -> {
                val orderReviewData = orderReviewDataLce.data
                handleModalityHeader(orderReviewData.modalityHeaderText, orderReviewData.modalityHeaderTextAda)
                handleModalityIcon(orderReviewData.modalityIcon)
                handleModalityText(orderReviewData.modalityText, orderReviewData.modalityTextAda)
                handleTimeOrShipOptionText(orderReviewData.time, orderReviewData.timeAda)
                handleContactInfoText(orderReviewData.contactInfo, orderReviewData.contactInfoAda)
                handleItemsText(orderReviewData.items, orderReviewData.itemsAda, orderReviewData.hasProp65)
                // Shipping quotes are handled after the time row, because a non-null quote list
                // hides the time row that handleTimeOrShipOptionText may just have shown.
                handleShippingQuotes(orderReviewData.quoteOptions)
                // The progress bar is hidden only after every row has been filled.
                binding.orderReviewProgressBar.gone()
            }
            else -> Unit
        }
    }

    /**
     * A null list leaves the shipment section as it is. A non-null list, even an empty one, shows
     * the section and replaces the time-slot row.
     */
    private fun handleShippingQuotes(quoteOptions: List<ShipQuoteOptionWrapper>?) {
        quoteOptions?.let {
            binding.orderReviewShipmentDetailsView.visible()
            binding.orderReviewTimeSlotIcon.gone()
            binding.orderReviewTimeSlotText.gone()
            adapter.setOptions(options = it)
        }
    }

    /**
     * Every row starts gone so that Content reveals only the rows with data. prop65Container and
     * the shipment details view are not reset here.
     */
    private fun handleLoadingState() {
        binding.orderReviewProgressBar.visible()
        binding.orderReviewHeader.gone()
        binding.orderReviewFulfillmentIcon.gone()
        binding.orderReviewFulfillmentText.gone()
        binding.orderReviewFulfillmentBottomBarBorder.gone()
        binding.orderReviewTimeSlotIcon.gone()
        binding.orderReviewTimeSlotText.gone()
        binding.orderReviewProp65BottomBarBorder.gone()
        binding.orderReviewContactInfoIcon.gone()
        binding.orderReviewContactInfoText.gone()
        binding.orderReviewContactInfoBottomBarBorder.gone()
        binding.orderReviewItemsIcon.gone()
        binding.orderSummaryItemsText.gone()
        binding.viewItemsButton.gone()
    }

    private fun handleModalityHeader(displayText: StringResult?, displayTextAda: StringResult?) {
        displayText?.let {
            // The StringResult is resolved against the context once for the blank check and again
            // for the text. If the text is blank, the header stays gone from the loading state.
            if (!it.asString(requireContext()).isNullOrBlank()) {
                binding.orderReviewHeader.text = displayText.asString(requireContext())
                binding.orderReviewHeader.contentDescription = displayTextAda?.asString(requireContext())
                binding.orderReviewHeader.visible()
            }
        }
    }

    /**
     * A null resource falls back to the pickup icon. This sets only the image; the icon is made
     * visible by handleModalityText.
     */
    private fun handleModalityIcon(resId: Int?) {
        resId?.let {
            binding.orderReviewFulfillmentIcon.setImageResource(it)
        } ?: binding.orderReviewFulfillmentIcon.setImageResource(R.drawable.kds_icons_pickup)
    }

    private fun handleModalityText(displayText: String?, displayTextAda: StringResult?) {
        if (!displayText.isNullOrBlank()) {
            binding.orderReviewFulfillmentText.text = displayText
            binding.orderReviewFulfillmentText.contentDescription = displayTextAda?.asString(requireContext())
            binding.orderReviewFulfillmentIcon.visible()
            // Setting isInvisible to false makes the text visible, just as visible() does for the
            // other views.
            binding.orderReviewFulfillmentText.isInvisible = false
            binding.orderReviewFulfillmentBottomBarBorder.visible()
        }
    }

    private fun handleTimeOrShipOptionText(displayText: String?, displayTextAda: String?) {
        if (!displayText.isNullOrBlank()) {
            binding.orderReviewTimeSlotText.text = displayText
            // The time row's accessibility text is already a plain String, so it needs no context
            // to resolve.
            binding.orderReviewTimeSlotText.contentDescription = displayTextAda
            binding.orderReviewTimeSlotIcon.visible()
            binding.orderReviewTimeSlotText.visible()
            binding.orderReviewProp65BottomBarBorder.visible()
        }
    }

    private fun handleContactInfoText(displayText: String?, displayTextAda: StringResult?) {
        if (!displayText.isNullOrBlank()) {
            binding.orderReviewContactInfoText.text = displayText
            binding.orderReviewContactInfoText.contentDescription = displayTextAda?.asString(requireContext())
            binding.orderReviewContactInfoIcon.visible()
            binding.orderReviewContactInfoText.visible()
            binding.orderReviewContactInfoBottomBarBorder.visible()
        }
    }

    /**
     * The items row is filled only when its resolved text is non-blank. The Prop 65 container is
     * always set, either shown or hidden, because the loading state does not reset it.
     */
    private fun handleItemsText(displayText: StringResult?, displayTextAda: String?, hasProp65: Boolean) {
        displayText?.let {
            if (!it.asString(requireContext()).isNullOrBlank()) {
                binding.orderSummaryItemsText.text = displayText.asString(requireContext())
                binding.orderSummaryItemsText.contentDescription = displayTextAda
                binding.orderReviewItemsIcon.visible()
                binding.orderSummaryItemsText.visible()
                binding.viewItemsButton.visible()
            }
        }

        // Both the data flag and the view model's Prop 65 state must be true. For example,
        // hasProp65 = true with isFromProp65State() = false hides the container.
        if (hasProp65 && viewModel.isFromProp65State()) {
            binding.prop65Container.isVisible = true
        } else {
            binding.prop65Container.isVisible = false
        }
    }

    private fun showOrderItems() {
        // The analytic is sent with the button's current label on every tap, even when the sheet
        // is already showing and nothing new opens.
        viewModel.fireViewItemsAnalytic(binding.viewItemsButton.text.toString())
        if (viewModel.isV2Checkout()) {

            val itemReviewBottomSheetFragment = CheckoutItemReviewBottomSheetFragment.build()

            itemReviewBottomSheetFragment.also {
                // The tag lookup stops rapid taps from stacking duplicate sheets. The new instance
                // is still built, and it is simply dropped if a sheet with this tag already
                // exists.
                if (childFragmentManager.findFragmentByTag("CheckoutItemReviewBottomSheetFragment") == null) {
                    it.show(childFragmentManager, "CheckoutItemReviewBottomSheetFragment")
                }
            }
        } else {
            val itemWarningAndReviewBottomSheetFragment = ItemWarningAndReviewBottomSheetFragment()

            itemWarningAndReviewBottomSheetFragment.also {
                // The older sheet uses its own tag, so each path checks only for its own kind of
                // sheet.
                if (childFragmentManager.findFragmentByTag("ITEM_WARNING_AND_REVIEW_FRAGMENT_TAG") == null) {
                    it.show(childFragmentManager, "ITEM_WARNING_AND_REVIEW_FRAGMENT_TAG")
                }
            }
        }
    }

    /**
     * The adapter is held by the fragment instance, so it is created once and reused if the view
     * is created again.
     */
    private val adapter: OrderReviewShipmentDetailsAdapter by lazy {
        OrderReviewShipmentDetailsAdapter()
    }

    /**
     * The factory must be injected before the viewModel delegate is first read in onViewCreated;
     * the delegate creates the view model on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: OrderReviewViewModel by viewModels { viewModelFactory }

    companion object {

        const val TAG = "OrderReviewFragment"

        /**
         * Builds and returns [OrderReviewFragment].
         */
        fun build() = OrderReviewFragment()
    }
}
