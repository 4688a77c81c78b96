/*
 * Shows a horizontal carousel of the user's favorite products, with e-spot banners placed among
 * them, and sends e-spot analytics. FavoritesViewModel supplies favorites, e-spots and header
 * updates through LiveData, and the adapter re-renders them. onResume refetches favorites and
 * registers a ContentObserver on the item URI so that item changes made elsewhere trigger another
 * fetch, and onPause unregisters it. currentEspot, espotPosition and eSpotStartViewDate are shared
 * by the visibility callbacks, the pause and resume hooks and the carousel observer, and together
 * they measure how long an e-spot stays visible. Item actions and clicks go to the view model and
 * the nav helper, sometimes only after a shopping list is created.
 */
package com.taltelin.mobile.startmycart.impl.view

import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.analytics.scenarios.EspotClick
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotUtil
import com.taltelin.mobile.espot.viewmodel.ESpotBannerViewModel
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.model.ProductCarouselAdapterModel
import com.taltelin.mobile.product.view.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration
import com.taltelin.mobile.shoppinglist.ShoppingListFragmentProvider
import com.taltelin.mobile.startmycart.impl.R
import com.taltelin.mobile.startmycart.impl.databinding.FragmentFavoritesCarouselBinding
import com.taltelin.mobile.startmycart.impl.view.viewmodel.FavoritesViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.espresso.EspressoCountingIdlingResource
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The fragment is also the adapter's action listener, so product clicks, item actions and e-spot
 * visibility callbacks come back here.
 */
@StabilityInferred(parameters = 0)
class FavoritesCarouselFragment : ViewBindingFragment<FragmentFavoritesCarouselBinding>(
    bindingInflater = FragmentFavoritesCarouselBinding::inflate
), ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {

    @Inject
    internal lateinit var espotUtil: EspotUtil

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    lateinit var startMyCartNavHelper: StartMyCartNavHelper

    @Inject
    lateinit var startMyCartAnalyticsHelper: StartMyCartAnalyticsHelper

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    @Inject
    internal lateinit var shoppingListFragmentProvider: ShoppingListFragmentProvider

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Starts true and is compared with the view model in onRefreshed, where a mismatch causes the
     * adapter to be re-attached; it also chooses the e-spot click usage context.
     */
    private var isCartEnabled = true

    internal val favoritesViewModel by viewModels<FavoritesViewModel> { viewModelFactory }

    /**
     * This view model is scoped to the activity, so its carousel-visibility LiveData is shared
     * beyond this fragment.
     */
    private val eSpotBannerViewModel by activityViewModels<ESpotBannerViewModel> { viewModelFactory }

    /**
     * Built lazily on first access, after injection, so modality, the e-spot flag (off when
     * closeToStore is true) and the empty-state message are read once at that moment; only
     * modality is updated later.
     */
    internal val favoritesAdapter: ProductCarouselAdapter<CartProduct> by lazy {
        val adapterModel = ProductCarouselAdapterModel<CartProduct>(
            modalityType = favoritesViewModel.activeModalityType(),
            displayEmptyStateMessage = true
        )
        ProductCarouselAdapter(
            adapterModel = adapterModel,
            actionListener = this@FavoritesCarouselFragment,
            emptyViewHolderMessage = emptyViewHolderMessage,
            emptyViewHolderDrawable = R.drawable.ic_start_my_list_empty_list,
            isESpotEnabled = !lafSelectors.closeToStore(),
            showVariantGroupInfo = favoritesViewModel.isCarouselVariantInformationEnable()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        favoritesViewModel.fetchCardESpotList()
        // The fragment itself is the owner here, so favorites keep being observed across view
        // recreation until the fragment is destroyed.
        favoritesViewModel.favoritesLiveData.observe(this, ::updateFavorites)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.favoritesRecyclerView.run {
            this.layoutManager = layoutManager
            val animator = DefaultItemAnimator()
            // With change animations off, quantity updates rebind in place and do not cross-fade.
            animator.supportsChangeAnimations = false
            itemAnimator = animator
            adapter = favoritesAdapter
            addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.kds_size_0))
            ViewCompat.setNestedScrollingEnabled(this, false)
        }
        observeFavoriteChanges()
        onLafHeaderUpdated()
    }

    override fun onPause() {
        super.onPause()

        // While paused, item changes are not observed, and any open e-spot view session is closed
        // so that its time spent is reported.
        unregisterContentObservers()
        currentEspot?.let {
            onEspotGone(it, espotPosition)
        }
        eSpotBannerViewModel.isCarouselVisible().removeObserver(espotCarouselObserver)
    }

    private fun unregisterContentObservers() {
        requireContext().contentResolver.unregisterContentObserver(favoriteItemObserver)
    }

    override fun onResume() {
        super.onResume()

        // The idling increment below pairs with the decrement in updateFavorites, which runs when
        // the fetched favorites arrive.
        favoritesViewModel.getFavorites()
        registerContentObservers()
        onRefreshed()
        EspressoCountingIdlingResource.increment()
        currentEspot?.let {
            onEspotVisible(it, espotPosition)
        }
        // LiveData sends its current value on observe, so this can call onEspotVisible again right
        // away; the null-date check there prevents a duplicate load event.
        eSpotBannerViewModel.isCarouselVisible().observe(viewLifecycleOwner, espotCarouselObserver)
    }

    private fun registerContentObservers() {
        // notifyForDescendants is true, so a change to any URI under the item URI also fires.
        requireContext().contentResolver.registerContentObserver(
            Item.buildUriForItems(),
            true,
            favoriteItemObserver
        )
    }

    private fun updateFavorites(itemArray: List<CartProduct>?) {
        // A null list becomes empty, which lets the adapter show its empty-state message.
        favoritesAdapter.setItems(itemArray ?: emptyList())
        // E-spot updates are observed only once a favorites list has been delivered.
        favoritesViewModel.cardESpotLiveData.observe(this, ::updateEspot)
        EspressoCountingIdlingResource.decrement()
    }

    private fun updateEspot(espots: List<Espot>?) {
        // Keyed by position, and associateBy keeps the last one, so two e-spots with position 2
        // leave only the second in the map.
        favoritesAdapter.setEspotMap(espots?.associateBy { it.position } ?: emptyMap())
    }

    private fun onLafHeaderUpdated() {
        favoritesViewModel.lafHeaderUpdatedLiveData.observe(viewLifecycleOwner) { lafData ->
            val modality = lafData.modalityType
            // A null modality in the header data falls back to the view model's active modality.
            favoritesAdapter.setModalityType(modality ?: favoritesViewModel.activeModalityType())
            // When not resumed, onResume calls onRefreshed itself.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                onRefreshed()
            }
        }
    }

    private fun onRefreshed() {
        // Acts only when the cart flag has changed: if the field is true and the view model now
        // says false, the field becomes false, and re-setting the adapter plus notifying rebinds
        // every visible row.
        if (isCartEnabled != favoritesViewModel.isCartEnabled()) {
            isCartEnabled = favoritesViewModel.isCartEnabled()
            binding.favoritesRecyclerView.adapter = favoritesAdapter
            favoritesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so onChange is
     * delivered there.
     */
    private val favoriteItemObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // Skips refetching once the fragment is detached from its activity.
            if (activity != null) {
                favoritesViewModel.fetchCardESpotList()
                favoritesViewModel.getFavorites()
            }
        }
    }

    /**
     * A non-null start date means an e-spot view session is open.
     */
    private var eSpotStartViewDate: Date? = null
    private var espotPosition: Int = 0
    private var currentEspot: Espot? = null

    override fun onEspotVisible(espot: Espot, position: Int) {
        currentEspot = espot
        espotPosition = position
        // A session opens only while the shared carousel is visible and none is already open, so
        // repeated visible callbacks send one load event.
        if (eSpotBannerViewModel.isCarouselVisible().value == true && eSpotStartViewDate == null) {
            eSpotStartViewDate = Date()
            startMyCartAnalyticsHelper.sendEspotLoadAnalytics(espot, espotPosition)
        }
    }

    override fun onEspotGone(espot: Espot, position: Int) {
        // With no open session, the elvis return sends nothing; a session opened at 1000 ms and
        // closed at 4500 ms reports 3500.
        val timeSpent = Date().time - (eSpotStartViewDate?.time ?: return)
        startMyCartAnalyticsHelper.sendEspotEndAnalytics(espot, timeSpent.toInt())
        eSpotStartViewDate = null
    }

    override fun onEspotClicked(espot: Espot, position: Int) {
        // Uses the cached flag from the last onRefreshed, not a fresh view model read.
        val usageContext = if (isCartEnabled) {
            EspotClick.UsageContext.StartMyCart
        } else EspotClick.UsageContext.StartMyList
        startMyCartAnalyticsHelper.sendEspotClickAnalytics(
            espot,
            ComponentName.EspotCarousel,
            position,
            usageContext
        )
        val destination = espotUtil.getDeepLinkUrl(espot)
        startMyCartNavHelper.launchDeepLink(requireActivity(), destination)
    }

    /**
     * Helper to observe favorite related changes
     */
    private fun observeFavoriteChanges() {
        favoritesViewModel.favoritesChangesLivedata?.observe(viewLifecycleOwner) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                favoritesViewModel.getFavorites()
            }
        }
    }

    /**
     * Handle the item action; Add to list, add to cart, remove from cart, etc.
     *
     * @param position the position in the list
     * @param product the object being manipulated
     * @param itemAction the action taken on the product
     * @param qty the quantity for the operation
     * @param modalityType the current modality type
     */
    override fun onItemAction(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int,
        modalityType: ModalityType
    ) {
        // Runs in lifecycleScope, so the work is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            // When a list must be created first, the item action runs only after creation
            // succeeds, inside onComplete.
            if (favoritesViewModel.shouldListBeCreated(itemAction)) {
                shoppingListFragmentProvider.buildShoppingListDialogFragment(
                    fragmentManager = parentFragmentManager,
                    onDataSetChange = favoritesAdapter::notifyDataSetChanged,
                    onComplete = {
                        favoritesViewModel.handleItemAction(
                            position,
                            product,
                            itemAction,
                            qty,
                            modalityType
                        )
                        favoritesAdapter.notifyDataSetChanged()
                    }
                )
            } else {
                // The extra argument is the cart quantity minus qty: for 3 in the cart and qty 1,
                // it passes 2.
                val initialQuantity = product.getCartQuantity(modalityType)
                favoritesViewModel.handleItemAction(
                    position,
                    product,
                    itemAction,
                    qty,
                    modalityType,
                    initialQuantity - qty
                )
            }
        }
    }

    /**
     * Handle the product click
     *
     * @param position the position in the list
     * @param product the object being manipulated
     */
    override fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        // Records the view first, then opens product details with the cart flag and basket ID as
        // read at click time.
        favoritesViewModel.handleViewProduct(position, product, fromWaysToBuy)
        startMyCartNavHelper.goToPdp(
            requireActivity(),
            product.upc,
            position,
            product,
            favoritesViewModel.isCartEnabled(),
            favoritesViewModel.getBasketID()
        )
    }

    /**
     * Delegates entirely to the view model.
     */
    override fun onMaxQuantityReached() = favoritesViewModel.handleMaxQuantityReached()

    /**
     * With no context, the format string is empty and so is the message; otherwise it is filled
     * with the banner display text, then the cart or lists label. It is read once, when the lazy
     * adapter is built.
     */
    private val emptyViewHolderMessage: String
        get() {
            val format = context?.getString(R.string.home_no_favorites) ?: ""
            val itemDescription =
                if (favoritesViewModel.isCartEnabled()) {
                    context?.getString(R.string.side_menu_cart)
                } else {
                    context?.getString(R.string.side_menu_lists)
                }
            return String.format(
                Locale.getDefault(),
                format,
                banner.displayText,
                itemDescription
            )
        }

    /**
     * Mirrors the activity-wide carousel visibility into this fragment's e-spot session, and does
     * nothing until an e-spot has been reported visible.
     */
    private val espotCarouselObserver = Observer<Boolean> { isCarouselVisible ->
        currentEspot?.let {
            if (isCarouselVisible) {
                onEspotVisible(it, espotPosition)
            } else {
                onEspotGone(it, espotPosition)
            }
        }
    }

    private val START_MY_CART = "start my cart"
    private val START_MY_LIST = "start my list"

    companion object {
        const val FRAGMENT_TAG = "FavoritesCarouselFragmentTag"
        /**
         * Takes no arguments, so everything the fragment needs comes from injection and its view
         * models.
         */
        fun newInstance(): FavoritesCarouselFragment {
            return FavoritesCarouselFragment()
        }
    }
}
