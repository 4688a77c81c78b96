/*
 * Shows the user's favorite products in a RecyclerView, with espots placed among the rows, and
 * relays taps on them to FavoritesViewModel, ProductManager and navigation. onCreate reads the
 * shopping-list and sign-in flags and subscribes to the view model's favorites and espot LiveData,
 * whose updates reach the adapter. Each onResume reloads favorites unless coming from sign-in,
 * then registers two content observers that refetch favorites and espots when coupon or item data
 * change. onPause unregisters them. Row actions run on the injected executor and either open a
 * shopping-list dialog first or go through ProductManager, then send analytics through the view
 * model.
 */
package com.taltelin.mobile.startmycart.impl.view

import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.taltelin.analytics.scenarios.EngageModalityDrawer
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.analytics.events.EngageModalityDrawerEvent
import com.taltelin.mobile.analytics.transform.ModalityAnalyticsTransform
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithViewCoupon
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.productmanager.analytics.ProductAnalytic
import com.taltelin.mobile.shoppinglist.ShoppingListFragmentProvider
import com.taltelin.mobile.startmycart.impl.R
import com.taltelin.mobile.startmycart.impl.databinding.FavoritesListFragmentBinding
import com.taltelin.mobile.startmycart.impl.view.adapter.FavoriteItemAdapter
import com.taltelin.mobile.startmycart.impl.view.adapter.FavoritesAdapterHost
import com.taltelin.mobile.startmycart.impl.view.viewmodel.FavoritesViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.hideProgressDialog
import com.taltelin.mobile.ui.extensions.showProgressDialog
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.telemetry.Telemeter

import java.util.concurrent.Executor

import javax.inject.Inject

/**
 * Displays user's favorite items.
 */
@StabilityInferred(parameters = 0)
class FavoritesFragment :
    ViewBindingFragment<FavoritesListFragmentBinding>(FavoritesListFragmentBinding::inflate),
    FavoritesAdapterHost,
    FavoriteItemAdapter.FavoritesActionListener {
    /**
     * Read from the saved state or the arguments in onCreate. While it is true, onCreate skips the
     * espot fetch, onResume skips the reload, and registering the coupon observer shows a progress
     * dialog. The first favorites delivery hides that dialog and sets the flag to false.
     */
    private var mFromSignIn = false

    @Inject
    internal lateinit var shoppingListFragmentProvider: ShoppingListFragmentProvider

    @Inject
    lateinit var taltelinUserManagerComponent: TaltelinUserManagerComponent

    @Inject
    lateinit var mProductManager: ProductManager

    @Inject
    lateinit var telemeter: Telemeter

    @Inject
    lateinit var executor: Executor

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    lateinit var abacus: Abacus

    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    @Inject
    lateinit var configurationManager: ConfigurationManager

    @Inject
    lateinit var taltelinPreferencesManager: TaltelinPreferencesManager

    /**
     * viewModelFactory is lateinit, so injection has to finish before this property is first read,
     * which happens in onCreate.
     */
    private val favoritesViewModel by viewModels<FavoritesViewModel> { viewModelFactory }

    @Inject lateinit var startMyCartNavHelper: StartMyCartNavHelper

    /**
     * Whether the fragment was opened from the shopping list.
     */
    private var mFromShoppingList = false
    /**
     * Built lazily, on first access, after onCreate has set mFromShoppingList. The in-store flag,
     * page name and shoppable-TOA flag are captured once here. Modality type and
     * hide-store-features are captured here too but are pushed again on every favorites load. The
     * lambda forwards each failed item id to the view model.
     */
    private val adapter: FavoriteItemAdapter by lazy {
        FavoriteItemAdapter(
            this,
            this,
            taltelinUserManagerComponent,
            configurationComponent,
            false,
            mProductManager,
            inStoreComponentUtils.isInStoreActive(),
            favoritesViewModel.activeModalityType(),
            favoritesViewModel.hideStoreBasedFeatures(),
            abacus,
            configurationManager,
            favoritesViewModel.getPageName(mFromShoppingList),
            favoritesViewModel.isShoppableToaEnabled(),
            { itemId -> favoritesViewModel.onToaFailure(itemId) }
        )
    }

    /**
     * Its Handler uses the main looper, so onChange runs on the main thread. It is registered on
     * the coupon database URI and refetches favorites and espots on every change.
     */
    var contentObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            reloadFavorites()
            favoritesViewModel.getEspots()
        }
    }

    /**
     * Same reaction as contentObserver, but registered on the item URI, so item changes also
     * refresh the list and espots.
     */
    private var startMyCartContentObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            reloadFavorites()
            favoritesViewModel.getEspots()
        }
    }

    /**
     * Removing both observers stops reloads while the screen is not resumed. Hiding espots pairs
     * with showAllEspots in onResume.
     */
    override fun onPause() {
        super.onPause()
        unRegisterCouponObserver()
        unRegisterSMCItemsObserver()
        favoritesViewModel.hideAllEspots()
    }

    /**
     * onResume calls this on every resume, so the dialog shows again on each resume until
     * loadFavoritesTagListItems clears mFromSignIn.
     */
    private fun registerCouponObserver() {
        if (mFromSignIn) {
            showProgressDialog(R.string.start_my_cart_loading_message)
        }
        // With notifyForDescendants set to true, changes to any URI under the coupon database URI
        // also trigger the observer.
        activity?.contentResolver?.registerContentObserver(CouponContentUri.CONTENT_URI_COUPON_DATABASE, true, contentObserver)
    }

    private fun unRegisterCouponObserver() {
        activity?.contentResolver?.unregisterContentObserver(contentObserver)
    }

    private fun registerSMCItemsObserver() {
        activity?.contentResolver?.registerContentObserver(Item.buildUriForItems(), true, startMyCartContentObserver)
    }

    private fun unRegisterSMCItemsObserver() {
        activity?.contentResolver?.unregisterContentObserver(startMyCartContentObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observers are bound to the fragment's own lifecycle, not the view's, so they
        // deliver only while the fragment is started.
        favoritesViewModel.favoritesLiveData.observe(this) { itemTagListEntries ->
            loadFavoritesTagListItems(itemTagListEntries)
        }
        favoritesViewModel.espotsLiveData.observe(this) { espots ->
            loadEspots(espots)
        }
        // Saved state takes priority over arguments. mFromSignIn may have been cleared after
        // sign-in and saved that way, so recreation does not show the loading dialog again.
        if (savedInstanceState != null) {
            mFromShoppingList = savedInstanceState.getBoolean(EXTRA_FROM_SHOPPING_LIST, false)
            mFromSignIn = savedInstanceState.getBoolean(EXTRA_FROM_SIGN_IN, false)
        } else {
            arguments?.let {
                mFromShoppingList = it.getBoolean(EXTRA_FROM_SHOPPING_LIST, false)
                mFromSignIn = it.getBoolean(EXTRA_FROM_SIGN_IN, false)
            }
        }
        // This has to come after the flags are read because the scope depends on
        // mFromShoppingList.
        favoritesViewModel.scope = favoritesViewModel.getScenarioScope(mFromShoppingList)
        // Coming from sign-in, espots are not fetched here. They come from the content observers'
        // onChange instead.
        if (!mFromSignIn) {
            favoritesViewModel.getEspots()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes that observeFavoriteChanges skipped while the
        // fragment was not resumed.
        if (!mFromSignIn) {
            reloadFavorites()
            favoritesViewModel.showAllEspots()
        }
        // Registration happens on every resume and removal in onPause, so each registration is
        // matched by one unregister.
        registerCouponObserver()
        registerSMCItemsObserver()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the current values, including an mFromSignIn already cleared after the first
        // load, so onCreate restores them after recreation.
        outState.putBoolean(EXTRA_FROM_SHOPPING_LIST, mFromShoppingList)
        outState.putBoolean(EXTRA_FROM_SIGN_IN, mFromSignIn)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.favoritesList.apply {
            this.adapter = this@FavoritesFragment.adapter
            this.layoutManager = LinearLayoutManager(activity)

            val animator: SimpleItemAnimator = DefaultItemAnimator()
            // Disabling change animations stops in-place row updates, such as quantity changes,
            // from cross-fading.
            animator.supportsChangeAnimations = false
            this.itemAnimator = animator
        }
        // Needs viewLifecycleOwner, so it can only run once the view exists.
        observeFavoriteChanges()
    }

    companion object {
        val TAG: String = FavoritesFragment::class.java.simpleName

        private const val EXTRA_FROM_SHOPPING_LIST = "EXTRA_FROM_SHOPPING_LIST"

        private const val EXTRA_FROM_SIGN_IN = "EXTRA_FROM_SIGN_IN"

        const val START_MY_CART = "start my cart"

        const val START_MY_LIST = "start my list"

        /**
         * Both flags go into arguments, which onCreate reads only when there is no saved state.
         */
        @JvmStatic
        fun createFragment(fromShoppingList: Boolean, shouldSignIn: Boolean): FavoritesFragment {
            return FavoritesFragment().apply {
                val bundle = Bundle()
                bundle.apply {
                    putBoolean(EXTRA_FROM_SHOPPING_LIST, fromShoppingList)
                    putBoolean(EXTRA_FROM_SIGN_IN, shouldSignIn)
                }

                arguments = bundle
            }
        }
    }

    /**
     * Callback when the action button of a favorite item is clicked.
     * @param cartProduct the product the action applies to
     * @param position the adapter position of the item
     * @param itemAction the item action
     * @param modalityType the modality type
     * @param quantity the quantity
     */
    override fun actionButtonClicked(cartProduct: CartProduct, position: Int, itemAction: ItemAction?, modalityType: ModalityType, quantity: Int) {
        // A null itemAction does nothing.
        itemAction?.let {
            // The default-list check and both branches run on the injected executor, not on the
            // caller's thread.
            executor.execute {
                if (favoritesViewModel.shouldDefaultListBeCreated(it)) {
                    // In the branch that needs a shopping list first, the first callback only
                    // reloads favorites. The second applies the pending action through the view
                    // model and redraws every row.
                    shoppingListFragmentProvider.buildShoppingListDialogFragment(
                        parentFragmentManager,
                        null,
                        { reloadFavorites() },
                        {
                            favoritesViewModel.handleItemAction(position, cartProduct, it, quantity, modalityType)
                            adapter.notifyDataSetChanged()
                        }
                    )
                } else {
                    handleActionClicked(cartProduct, position, it, modalityType)
                }
            }
        }
    }

    /**
     * Reads the cart quantity before calling addProduct so the decrement branch can compute how
     * much was removed. Only CART_INCREMENT, LIST_INCREMENT and CART_DECREMENT results lead to
     * further calls. Any other performed action, or a null product or action, does nothing.
     */
    private fun handleActionClicked(cartProduct: CartProduct?, adapterPos: Int, itemAction: ItemAction?, modalityType: ModalityType) {
        if (cartProduct != null && itemAction != null) {
            mProductManager.getCurrentCartQuantityByUPC(cartProduct, modalityType) { previousCartQuantity ->
                mProductManager.addProduct(cartProduct, itemAction, null, modalityType, false) { result ->
                    if (result.performedAction == ItemAction.CART_INCREMENT) {
                        // The fulfillable basket id is used both as the basket id and to derive
                        // the fulfillment basket id type below.
                        val basketId = CartUtils.getBasketId(BasketType.FULFILLABLE, taltelinPreferencesManager)
                        // The position is sent 1-based, so adapter position 0 is reported as 1.
                        // The quantity is always 1, and the result's modality type is passed in
                        // both modality slots.
                        favoritesViewModel.sendAddToCartEvent(
                            mFromShoppingList,
                            cartProduct,
                            basketId,
                            null,
                            null,
                            1L + adapterPos,
                            result.initialAdd,
                            1,
                            result.modalityType,
                            result.modalityType,
                            ModalityAnalyticsTransform.toFulfillmentBasketIDType(
                                result.modalityType,
                                basketId
                            )
                        )
                    } else if (result.performedAction == ItemAction.LIST_INCREMENT) {
                        favoritesViewModel.sendAddToListEvent(
                            mFromShoppingList,
                            cartProduct,
                            result,
                            adapterPos
                        )
                    } else if (result.performedAction == ItemAction.CART_DECREMENT) {
                        // The last value is the quantity removed. For example, previous quantity 3
                        // and current quantity 2 passes 1, with 2 as the quantity argument.
                        favoritesViewModel.handleItemAction(
                            adapterPos,
                            cartProduct,
                            result.performedAction,
                            cartProduct.getCartQuantity(modalityType),
                            modalityType,
                            previousCartQuantity - cartProduct.getCartQuantity(modalityType)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only records the analytic. Nothing changes in the list.
     */
    override fun onMaxQuantityReached() {
        favoritesViewModel.maxQuantityReachedAnalytic(mFromShoppingList)
    }

    override fun onCouponAnalyticsAction(
        cartProduct: CartProduct?,
        position: Int,
        action: ProductCouponAnalyticAction?
    ) {
        // The analytic is built even for a null product, but it is only sent when both product and
        // action are present.
        val productAnalytic = getProductAnalytic(cartProduct, position)
        // Defaults to the start-my-cart card page and switches to the start-my-list page when
        // opened from the shopping list.
        var coupon: AnalyticsScopeWithViewCoupon = CouponPage.StartMyCartProductCardPage
        if (mFromShoppingList) {
            coupon = CouponPage.StartMyListProductCardPage
        }

        if (cartProduct != null && action != null) {
            favoritesViewModel.sendCouponAnalyticsScenario(coupon, action, cartProduct, productAnalytic, position)
        }
    }

    /**
     * Opens the Product Details Page for the item.
     *
     * @param item the item to show details for
     */
    override fun showItemDetails(item: CartProduct?, adapterPos: Int, fromViewOptions: Boolean) {
        launchPDP(item, adapterPos, fromViewOptions)
    }

    /**
     * A null product does nothing. The drawer-engagement event is recorded only when opened from
     * view options, and the view-product event always. Navigation happens only while the fragment
     * is attached to an activity.
     */
    private fun launchPDP(cartProduct: CartProduct?, adapterPos: Int, fromProductViewOptions: Boolean) {
        cartProduct?.let {
            if (fromProductViewOptions) {
                telemeter.record(
                    EngageModalityDrawerEvent(
                        favoritesViewModel.getScenarioPageName(mFromShoppingList),
                        cartProduct,
                        adapterPos,
                        favoritesViewModel.getScenarioComponentName(mFromShoppingList),
                        null,
                        EngageModalityDrawer.EngagementActivity.ExpandModalityDrawer
                    )
                )
            }
            favoritesViewModel.sendViewProductEvent(cartProduct, adapterPos, favoritesViewModel.activeModalityType(), mFromShoppingList)

            val productAnalytic = getProductAnalytic(cartProduct, adapterPos)
            activity?.let {
                startMyCartNavHelper.goToPdp(it, cartProduct.upc, productAnalytic)
            }
        }
    }

    /**
     * Unlike the add-to-cart event, the position here stays 0-based. Monetization details are null
     * when the product is null.
     */
    private fun getProductAnalytic(
        cartProduct: CartProduct?,
        adapterPos: Int
    ): ProductAnalytic {
        return ProductAnalytic.Builder()
            .withItemPosition(adapterPos)
            .withBasketId(CartUtils.getBasketId(BasketType.FULFILLABLE, taltelinPreferencesManager))
            .withBasketType(BasketType.FULFILLABLE)
            .withMonetizationDetails(cartProduct?.monetizationDetails)
            .build()
    }

    /**
     * Load favorite products of the given user in the list by displaying them on the UI.
     */
    private fun loadFavoritesTagListItems(favoriteItems: List<CartProduct>) {
        // The first delivery after sign-in dismisses the dialog shown in registerCouponObserver.
        // Clearing the flag lets later resumes reload normally.
        if (mFromSignIn) {
            hideProgressDialog()
            mFromSignIn = false
        }
        // The modality and store-feature flags are refreshed before the list is set, so new rows
        // bind with current values.
        adapter.setModalityType(favoritesViewModel.activeModalityType())
        adapter.setHideStoreBasedFeatures(favoritesViewModel.hideStoreBasedFeatures())
        adapter.setFavoritesList(false, favoriteItems)
    }

    private fun loadEspots(espots: List<Espot>) {
        // Espots are keyed by position. If two share a position, associateBy keeps the last one.
        adapter.setEspotMap(espots.associateBy { it.position })
    }

    /**
     * The position argument is not used. Only the espot is passed to the view model.
     */
    override fun onEspotVisible(espot: Espot, position: Int) {
        favoritesViewModel.espotVisible(espot)
    }

    /**
     * As with onEspotVisible, only the espot is forwarded.
     */
    override fun onEspotGone(espot: Espot, position: Int) {
        favoritesViewModel.espotGone(espot)
    }

    /**
     * Records the click before navigating. requireActivity throws if the fragment is not attached.
     */
    override fun onEspotClicked(espot: Espot, position: Int) {
        favoritesViewModel.espotClicked(espot)
        startMyCartNavHelper.launchDeepLink(requireActivity(), favoritesViewModel.getDeepLinkFromEspot(espot))
    }

    /**
     * Observe favorite changes and reload the favorites while the fragment is resumed.
     */
    private fun observeFavoriteChanges() {
        // If the LiveData is null, nothing is observed. Changes that arrive while the fragment is
        // not resumed are ignored here and picked up by the reload in onResume, unless coming from
        // sign-in.
        favoritesViewModel.favoritesChangesLivedata?.observe(viewLifecycleOwner) {
            if (lifecycle.currentState.isAtLeast(
                    Lifecycle.State.RESUMED
                )
            ) {
                reloadFavorites()
            }
        }
    }

    private fun reloadFavorites() {
        // The results arrive asynchronously through favoritesLiveData and reach the adapter in
        // loadFavoritesTagListItems.
        favoritesViewModel.getFavorites()
    }
}
