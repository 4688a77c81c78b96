/*
 * Shows the cart's coupon list and sends every user action on it to a view model shared with the
 * host activity. When the view is created, the fragment picks the analytics page from the
 * modality, binds the adapter and starts collecting coupons and navigation events. Taps on
 * coupons, clip buttons, qualifying products and expand or collapse controls come back through the
 * adapter's listener callbacks and are forwarded to the view model. A qualifying-product action
 * may first open a shopping-list dialog, depending on the view model.
 */
package com.taltelin.mobile.cart.ui.coupons

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.view.AbstractCouponFragment
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter.CouponActionListener
import com.taltelin.mobile.databinding.FragmentCartCouponsBinding
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.ShoppingListFragmentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The fragment for the Coupons tab in the Cart
 *
 */
@StabilityInferred(parameters = 0)
class CartCouponsFragment :
    AbstractCouponFragment<AnalyticsScopeWithCoupons, CartCouponsViewModel, FragmentCartCouponsBinding>(
        bindingInflater = FragmentCartCouponsBinding::inflate
    ),
    CouponActionListener {

    @Inject
    lateinit var lafSelectors: LAFSelectors

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var shoppingListFragmentProvider: ShoppingListFragmentProvider

    /**
     * Scoped to the activity, so the cart's other screens share this instance; the injected
     * factory must be set before the first access.
     */
    override val couponViewModel: CartCouponsViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Starts as the generic list page until onViewCreated replaces it with a cart-specific page.
     */
    override var page: AnalyticsScopeWithCoupons = CouponPage.AllCouponList
        set(value) {
            field = value
            // Mirrors each assignment into the view model's scope, so analytics sent from the view
            // model use the same page as the fragment.
            couponViewModel.scope = value
        }

    /**
     * Built lazily on first use, after injection; the qualifying-product support and the
     * store-feature flag are read once here, so later changes to them are not picked up.
     */
    val adapter: CouponEspotAdapter<CouponActionListener> by lazy {
        CouponEspotAdapter(
            couponActionListener = this,
            couponQualifyingProductSupport = couponViewModel.qualifyingProductSupport,
            isBtbcSupportEnabled = lafSelectors.hideStoreBasedFeatures(),
        )
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupCoupons, so the view model's scope is set before any coupon list is
        // collected.
        updateAnalyticsPage()
        setupCoupons()

        // Each navigation event carries its own action, which is run with this fragment, its
        // activity and its context; activity and context are nullable when passed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            launch {
                // The first component of each event is ignored; only its action is used.
                couponViewModel.navigationEventFlow.collect { (_, navigationAction) ->
                    navigationAction(
                        this@CartCouponsFragment,
                        activity,
                        context
                    )
                }
            }
        }
    }

    private fun updateAnalyticsPage() {
        // For example, PICKUP selects the pickup card page, while any other modality, not only
        // delivery, selects the delivery card page.
        page = if (couponViewModel.modalityType == ModalityType.PICKUP) {
            CouponPage.CartCouponsPickupCardPage
        } else {
            CouponPage.CartCouponsDeliveryCardPage
        }
    }

    private fun setupCoupons() {
        val binding = getBinding()

        lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so the adapter only receives lists while visible.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                couponViewModel.coupons.collect {
                    adapter.setCouponList(it)
                }
            }
        }

        binding.cartCouponsList.setAdapter(adapter)
    }

    override fun onCouponClick(coupon: BaseCoupon, position: Position) {
        couponViewModel.requestNavigation(
            CouponNavigationDestination.CouponDetailPage(coupon),
            position
        )
    }

    override fun onCouponActionClick(
        coupon: BaseCoupon,
        state: CouponState,
        position: Position
    ) {
        // Set before forwarding the action, so the view model already sees the flag while it
        // handles the click.
        couponViewModel.areNewCouponsClipped = true
        couponViewModel.couponActionClicked(coupon, state, position)
    }

    override fun onCouponQualifyingProductAction(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: CartProduct,
        productPosition: Position,
        action: ItemAction,
        quantity: Int,
        modalityType: ModalityType
    ) {
        // Runs in the fragment's lifecycle scope, so pending work is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            // When a list is required, the product action is deferred to the dialog's onComplete;
            // if the dialog never completes, the action is not performed, and data-set changes are
            // ignored.
            if (couponViewModel.shouldListBeCreated(action)) {
                shoppingListFragmentProvider.buildShoppingListDialogFragment(
                    parentFragmentManager,
                    onDataSetChange = {},
                    onComplete = {
                        couponViewModel.handleQualifyingProductAction(
                            coupon = coupon,
                            couponPosition = couponPosition,
                            product = product,
                            productPosition = productPosition,
                            action = action,
                            quantity = quantity,
                            modalityType = modalityType
                        )
                    }
                )
            } else {
                couponViewModel.handleQualifyingProductAction(
                    coupon = coupon,
                    couponPosition = couponPosition,
                    product = product,
                    productPosition = productPosition,
                    action = action,
                    quantity = quantity,
                    modalityType = modalityType
                )
            }
        }
    }

    override fun onCouponQualifyingProductClick(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: EnrichedProduct,
        productPosition: Position,
        viewOptionsClicked: Boolean
    ) {
        // Analytics position is the coupon's position; productPosition is not passed to the view
        // model.
        couponViewModel.requestNavigation(
            navigationDestination = CouponNavigationDestination.ProductDetailPage(
                coupon,
                product,
                viewOptionsClicked
            ),
            position = couponPosition
        )
    }

    override fun onCouponShopAllItemsExpandCollapse(
        coupon: BaseCoupon,
        qualifyingProductsState: QualifyingProductsState,
        position: Position
    ) {
        // Forwards the callback's arguments unchanged; the view model decides the new expanded or
        // collapsed state.
        couponViewModel.qualifyingProductExpandCollapse(
            coupon,
            qualifyingProductsState,
            position
        )
    }
}
