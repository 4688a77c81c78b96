/*
 * Shows a carousel of flash sale products for the GTIN-13s passed in through build(). onCreate
 * builds the adapter and asks FlashSaleViewModel to load products only when the list is non-empty.
 * onViewCreated attaches the adapter and observes flashSaleUiState: ShowList reveals the view, the
 * note and the items, and any other state hides the view. A quantity change from the carousel goes
 * first to the view model and then to the host listener, which is captured in onAttach and cleared
 * in onDetach.
 */
package com.taltelin.mobile.flashsales.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.flashsales.R
import com.taltelin.mobile.flashsales.databinding.FragmentFlashSaleBinding
import com.taltelin.mobile.flashsales.viewmodel.FlashSaleProduct
import com.taltelin.mobile.flashsales.viewmodel.FlashSaleViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.model.ProductCarouselAdapterModel
import com.taltelin.mobile.product.view.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setAccessibilityHeadingCompat
import javax.inject.Inject

/**
 * The widget that will show up when there are flash sales products in the
 * cart
 */
class FlashSaleFragment :
    ViewBindingFragment<FragmentFlashSaleBinding>(FragmentFlashSaleBinding::inflate),
    ProductCarouselAdapter.ProductCarouselActionListener<FlashSaleProduct> {
    /** Carousel adapter showing the flash sale products */
    private lateinit var adapter: ProductCarouselAdapter<FlashSaleProduct>

    /**
     * This is implemented by the host context to hear about carousel quantity changes, and it
     * receives the same arguments the view model gets.
     */
    interface FlashSaleItemQuantityChangedListener {
        fun onFlashSaleItemQuantityChange(
            product: FlashSaleProduct,
            itemAction: ItemAction,
            qty: Int,
            modalityType: ModalityType,
            position: Int,
        )
    }

    /**
     * This stays null when the attached context does not implement the interface, and then
     * onItemAction only updates the view model.
     */
    private var listener: FlashSaleItemQuantityChangedListener? = null

    /**
     * View model to keep the logic on what and how to show the list of flash sales.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created lazily from viewModelFactory, so injection must happen before its
     * first use in onCreate.
     */
    private val viewModel: FlashSaleViewModel by viewModels(factoryProducer = { viewModelFactory })

    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An active modality type is required, because the !! throws NullPointerException when
        // activeModalityType() returns null.
        val model = ProductCarouselAdapterModel<FlashSaleProduct>(
            modalityType = lafSelectors.activeModalityType()!!,
            isFlashSale = true
        )
        adapter = ProductCarouselAdapter<FlashSaleProduct>(
            adapterModel = model,
            actionListener = this
        )

        // The arguments come from build(), and a missing or empty list means no flash sales are
        // requested.
        val gtin13s = arguments?.getStringArrayList(KEY_GTIN13S)

        if (gtin13s.isNullOrEmpty()) {
            view?.gone()
        } else {
            viewModel.getFlashSales(gtin13sInCart = gtin13s)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter was created in onCreate, which runs before onViewCreated, so it is
        // initialized here.
        binding.flashSaleRecyclerview.adapter = adapter
        if (arguments?.getStringArrayList(KEY_GTIN13S).isNullOrEmpty()) view.gone()
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers if the view is recreated.
        viewModel.flashSaleUiState.observe(viewLifecycleOwner) {
            when (it) {
                is FlashSaleViewModel.FlashSaleState.ShowList -> {
                    if (view.visibility != View.VISIBLE) view.visible()
                    binding.flashSaleTitleTextview.setAccessibilityHeadingCompat(true)
                    if (binding.flashSaleNoteTextview.visibility != View.VISIBLE) {
                        binding.flashSaleNoteTextview.visible()
                    }
                    // ShowList must carry at least one product, since first() throws on an empty
                    // list. The first product's maxQuantity fills the string, so a maxQuantity of
                    // 2 puts 2 in the note.
                    binding.flashSaleNoteTextview.text =
                        getString(
                            R.string.grab_flash_sale_discount_before_gone,
                            it.products.first().maxQuantity
                        )
                    adapter.setItems(it.products)
                }
                else -> {
                    // Every state other than ShowList hides the whole fragment view.
                    if (view.visibility != View.GONE) view.gone()
                }
            }
        }
    }

    override fun onItemAction(
        position: Int,
        product: FlashSaleProduct,
        itemAction: ItemAction,
        qty: Int,
        modalityType: ModalityType
    ) {
        // The view model is updated before the host listener is notified.
        viewModel.flashSaleItemQuantityChange(
            product = product,
            itemAction = itemAction,
            qty = qty,
            modalityType = modalityType,
            position = position
        )
        listener?.onFlashSaleItemQuantityChange(
            product = product,
            itemAction = itemAction,
            qty = qty,
            modalityType = modalityType,
            position = position
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener only if it implements the interface; otherwise host
        // notifications are skipped.
        if (context is FlashSaleItemQuantityChangedListener) {
            this.listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener keeps the fragment from holding the detached context.
        listener = null
    }

    companion object {
        const val KEY_GTIN13S = "key_gtin13s"
        const val TAG = "FlashSaleFragment"

        /**
         * Bundle arguments are kept when the fragment is recreated, so onCreate can still read the
         * GTIN-13 list after a configuration change.
         */
        fun build(
            gtin13s: ArrayList<String>
        ): FlashSaleFragment {
            return FlashSaleFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(KEY_GTIN13S, gtin13s)
                }
            }
        }
    }
}
