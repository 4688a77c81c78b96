/*
 * Shows a weekly ad as a zoomable flyer built from an SFML storefront, and lets the user open or
 * clip the deals on it. On view creation it fetches the flyer items on an IO coroutine and stores
 * them in weeklyAdItems. It then has ParseStorefrontHelper parse the storefront, with this
 * fragment as the listener, and onStorefrontParsed builds the view and puts it into the wrapper.
 * Taps and long presses on areas resolve an item id against weeklyAdItems, so they only work after
 * the items have loaded. Shopping list state arrives through view model LiveData observed between
 * onStart and onStop, rebuilds clippedWeeklyAdDeals, and is announced with a local broadcast;
 * isClipped answers the storefront from that list.
 */
package com.taltelin.mobile.circular.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.WayfinderView
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.adobe.mobile.Visitor
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.ItemAttributes
import com.fenrolor.sfml.SFArea
import com.fenrolor.sfml.StoreFront
import com.fenrolor.sfml.helpers.ImageLoader
import com.fenrolor.sfml.helpers.StorefrontViewBuilder
import com.fenrolor.sfml.net.ParseStorefrontHelper
import com.fenrolor.sfml.views.StorefrontImageView
import com.fenrolor.sfml.views.StorefrontItemAtomViewHolder
import com.fenrolor.sfml.views.ZoomScrollView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.snackbar.Snackbar
import com.taltelin.analytics.values.AppPageName
import com.taltelin.design.components.KdsLink
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.circular.WeeklyAdAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.circular.util.WeeklyAdV2Item
import com.taltelin.mobile.circular.util.WeeklyAdFlyerLoader
import com.taltelin.mobile.circular.util.toWeeklyAdV2Items
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.databinding.WeeklyAdFlyerV2Binding
import com.taltelin.mobile.fragments.common.VideoPlayerActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.network.search.SearchHost
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.ui.navigation.bottom.BottomBar
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigationFragment
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The fragment is the storefront's parse listener, area click listener, clip-state delegate,
 * matchup delegate and item-atom listener, so every storefront callback comes back here. Its
 * arguments come from Builder, or from saved state written under the same keys.
 */
class WeeklyAdPrintViewV2Fragment :
    ViewBindingFragment<WeeklyAdFlyerV2Binding>(WeeklyAdFlyerV2Binding::inflate),
    ParseStorefrontHelper.ParseStorefrontLoadListener,
    StorefrontImageView.OnAreaClickListener,
    StorefrontImageView.ClipStateDelegate,
    StorefrontImageView.MatchupDelegate,
    StorefrontItemAtomViewHolder.ItemAtomClickListener {

    // dependencies
    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    /**
     * The activityViewModels lambda reads this factory when circularsViewModel is first used,
     * which is in onCreate, so it must be injected before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var toggles: Toggles

    /**
     * Set only after a successful parse; it stays null if parsing fails or never runs.
     */
    private var storefront: ZoomScrollView? = null
    /**
     * Taken from the binding in onViewCreated before the fetch starts, so onStorefrontParsed
     * always has a container to fill.
     */
    private var storefrontWrapper: WayfinderView? = null
    /**
     * Passed to StorefrontViewBuilder as the item-atom holder storage; it is created in onCreate,
     * before any parse can finish.
     */
    private var heroItems: ArrayList<StorefrontItemAtomViewHolder>? = null
    /**
     * Required, because initFromBundle reads it with !!, so a missing argument fails in onCreate.
     */
    internal lateinit var weeklyAd: WeeklyAd
    /**
     * Optional; it is passed to the item details fragment and saved only when it is non-null.
     */
    private var modalityType: ModalityType? = null
    /**
     * Without a store id, clipping, the item lookup on tap and store-aware web links do nothing,
     * and badge counts are requested with a null store.
     */
    private var storeId: StoreId? = null
    /**
     * Holds the items of the latest non-null translation. The list is replaced on the main thread
     * and searched by id for taps and clip matching. Until the fetch delivers it is empty, so
     * earlier taps find nothing.
     */
    internal val weeklyAdItems: MutableList<WeeklyAdV2Item> = mutableListOf()
    /**
     * Rebuilt from the shopping list ids in handleClippedWeeklyAdItems and appended to on long
     * press; isClipped reads only the ids.
     */
    internal var clippedWeeklyAdDeals: MutableList<WeeklyAdV2Item> = mutableListOf()
    /**
     * Kept so that onDestroyView can remove the same instance it added to the parent manager.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Scoped to the activity, so its flags and LiveData are shared with the host and outlive this
     * fragment's view.
     */
    internal val circularsViewModel: WeeklyAdCircularsViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the arguments, so a recreated fragment restores what
        // onSaveInstanceState wrote; both bundles use the same keys.
        if (savedInstanceState != null) {
            initFromBundle(savedInstanceState)
        } else {
            arguments?.let { initFromBundle(it) }
        }
        circularsViewModel.showHamburgerMenu = false
        circularsViewModel.showWeeklyAdSearch = true
        // storage for the hero item view holders rendered by the storefront
        heroItems = arrayListOf()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This relies on onCreate having initialised weeklyAd, which happens whenever a bundle
        // with the ad was supplied.
        outState.putParcelable(ARG_WEEKLY_AD, weeklyAd)
        // Null values are left out, and initFromBundle reads a missing key back as null.
        modalityType?.let { outState.putSerializable(EXTRA_WEEKLY_MODALITY_TYPE, it) }
        storeId?.let { outState.putParcelable(EXTRA_WEEKLY_STORE_ID, it) }
    }

    /**
     * The steps run in order: hide the error view, capture the wrapper, start the fetch, hide the
     * bottom navigation, register the back stack listener, set up the Spanish link, hide the
     * search bar and send page analytics.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Hide error/fallback view
        binding.weeklyadFlyerError.visibility = View.GONE
        binding.searchResultsHeader.visibility = View.GONE

        // Use storefront wrapper as view
        storefrontWrapper = binding.weeklyadFlyerView

        // Attempt to load the weekly ad flier
        fetchWeeklyAdFlyer(this)

        hideBottomNavigation()

        // Add listener for when a fragment back action is popped
        // we use this as a method of knowing when the user returns to this fragment to update
        // shopping list overlay badges / counts
        parentFragmentManager.also { fragmentManager ->
            val listener = FragmentManager.OnBackStackChangedListener {
                // only update when the item details bottom sheet is no longer shown
                if (fragmentManager.findFragmentByTag("WeeklyAdItemDetailsBottomSheetFragment") == null) {
                    // This fires on every back stack change. The refresh is skipped while the
                    // sheet tagged in showItemDetails can still be found, so counts update once it
                    // has closed.
                    updateShoppingListCountBadges()
                }
            }
            backStackListener = listener
            // The parent manager outlives this view, so the listener is removed again in
            // onDestroyView.
            fragmentManager.addOnBackStackChangedListener(listener)
        }

        updateSpanishWeeklyAdLink()
        hideSearchBar()
        circularsViewModel.sendInitAppAnalytics(AnalyticsPageName.WeeklyAd.WeeklyAdPrintView)
    }

    override fun onDestroyView() {
        // The listener is removed before super so it cannot refresh badges for a view that is
        // gone; clearing the field lets a new view register its own.
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Shared by both onCreate paths, so saved state and arguments must use these keys.
     */
    private fun initFromBundle(arguments: Bundle) {
        weeklyAd = arguments.getParcelable<WeeklyAd>(ARG_WEEKLY_AD)!!
        modalityType = arguments.getSerializable(EXTRA_WEEKLY_MODALITY_TYPE) as? ModalityType
        // The value is read as a Parcelable and then safe-cast, so a value of another type becomes
        // null instead of throwing.
        storeId = arguments.getParcelable<Parcelable>(EXTRA_WEEKLY_STORE_ID) as? StoreId
    }

    /**
     * Called from onResume with the weekly ad title; afterwards it hides the toolbar search
     * children again.
     */
    private fun updateSupportActionBar(title: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title

        hideSearchBar()
    }

    /**
     * Hides each child of the activity's weekly ads toolbar, but not the toolbar itself. Nothing
     * happens when there is no activity or no such view.
     */
    private fun hideSearchBar() {
        activity?.apply {
            findViewById<ConstraintLayout>(
                R.id.weekly_ads_toolbar
            )?.children?.forEach { it.visibility = View.GONE }
        }
    }

    /**
     * Load the print view items, then the SFML storefront for the print view
     */
    private fun fetchWeeklyAdFlyer(callback: ParseStorefrontHelper.ParseStorefrontLoadListener) =
        viewLifecycleScopeOrNull()
            ?.launch(Dispatchers.IO) {
                // With no fenrolorInfo or token, nothing is fetched. The error view also stays
                // hidden, because only a parse failure shows it.
                weeklyAd.fenrolorInfo?.accessTokenV2?.let { token ->
                    circularsViewModel.getWeeklyAdFlyerV2(
                        adId = weeklyAd.flyerId.toInt(),
                        token = token,
                        pages = PRINT_VIEW_DISPLAY_PAGES
                    ).collect { translation ->
                        if (translation != null) {
                            // 1. load the flier data to ready tap handling
                            val items = translation.toWeeklyAdV2Items()
                            // Items are mapped on IO, but the shared list is swapped on Main,
                            // where taps and isClipped read it. A null translation keeps the
                            // previous items.
                            withContext(Dispatchers.Main) {
                                weeklyAdItems.clear()
                                weeklyAdItems.addAll(items)
                            }
                        }

                        // This runs for every emission, including null ones. The result arrives
                        // through the callback, either as onStorefrontParsed or as
                        // onStorefrontParseError.
                        weeklyAd.sfmlUrl?.let { sfmUrl ->
                            // 2. load the flier UI
                            ParseStorefrontHelper().fetchAndParseStorefront(
                                viewLifecycleOwner.lifecycleScope,
                                sfmUrl,
                                callback
                            )
                        }
                    }
                }
            }

    /**
     * A null or blank link hides the view; any other value is styled as a link and shown.
     */
    private fun updateSpanishWeeklyAdLink() {
        val spanishLink = circularsViewModel.savingsSpanishLink
        if (!spanishLink.isNullOrBlank()) {
            buildAndShowSpanishLink(spanishLink)
        } else {
            binding.spanishWeeklyAdsLink.gone()
        }
    }

    private fun buildAndShowSpanishLink(link: String) {
        binding.spanishWeeklyAdsLink.apply {
            // The listener keeps the link string, and validation waits until it is clicked.
            KdsLink(this).makeLink().registerListener(object : KdsLink.LinkClickListener {
                override fun onClick() {
                    launchSpanishWebUrl(link)
                }
            })
            this.visible()
        }
    }

    private fun launchSpanishWebUrl(weeklyAdsSpanishUrl: String) {
        // Checks only the URL's form. An invalid link shows a short snackbar anchored to the link
        // instead of opening anything.
        if (URLUtil.isValidUrl(weeklyAdsSpanishUrl)) {
            startActivity(IntentUtil.buildIntentForOpeningWebpage(weeklyAdsSpanishUrl))
        } else {
            val stringResId = R.string.error_invalid_url
            KdsSnackbar(
                this,
                binding.spanishWeeklyAdsLink,
                getString(stringResId),
                Snackbar.LENGTH_SHORT
            ).noAction()
        }
    }

    /**
     * Request the weekly ad items with their shopping list counts to update the overlay badges
     */
    private fun updateShoppingListCountBadges() {
        // The result comes back through currentWeeklyAdItemsWithCountsLiveData, which onStart
        // observes. That starts the chain that ends in handleClippedWeeklyAdItems. It is called
        // after a successful parse and whenever the item details sheet is gone.
        circularsViewModel.getWeeklyAdItemsWithCounts(
            circularId = weeklyAd.circularId,
            storeId = storeId
        )
    }

    override fun onResume() {
        super.onResume()
        // Hide the signin button
        activity?.apply {
            // The lookup is null-safe, so an activity without this container is left unchanged.
            findViewById<BottomBar>(
                R.id.weekly_ad_item_login_button_container
            )?.visibility = View.GONE
        }
        (activity as? WeeklyAdCircularsActivity)?.mMenu?.findItem(R.id.menu_sign_in)?.isVisible =
            false
        // Show a back button and the title in the toolbar.
        (activity as? ViewBindingNavigationActivity<*>)!!.replaceDrawerIconWithBackButton()
        // Set on every resume, so the title returns after other screens change it.
        updateSupportActionBar(getString(R.string.weekly_ad_title))
    }

    /**
     * Collect the print view items whose ids are in the shopping list and refresh the clip states
     */
    private fun handleClippedWeeklyAdItems(itemSet: List<Long>) {
        // The list is rebuilt from scratch. For example, ids [7, 9] against loaded items 7, 8 and
        // 9 leave items 7 and 9 clipped. Ids with no loaded item are ignored, and before the items
        // load the list ends up empty.
        clippedWeeklyAdDeals.clear()
        weeklyAdItems.forEach { adItem ->
            if (itemSet.contains(adItem.id)) {
                clippedWeeklyAdDeals.add(adItem)
            }
        }
        // Broadcasts on every rebuild, even when the clipped set did not change.
        updateClipStates()
    }

    override fun onPause() {
        // Only a host that is a SearchHost has its handler cleared; other activities are left
        // unchanged.
        super.onPause()

        // clear the search handler
        (activity as? SearchHost)?.searchHandler = null
    }

    /**
     * Observers are bound to the view lifecycle and removed in onStop, so each start adds them
     * again. Counts trigger an id query, and the resulting ids trigger handleClippedWeeklyAdItems.
     */
    override fun onStart() {
        super.onStart()

        // Listen to shopping list item id changes
        circularsViewModel.itemIdsInShoppingListLiveData.observe(
            viewLifecycleOwner,
            this::handleClippedWeeklyAdItems
        )

        // Listen to weekly ad items with counts, perform a item id query
        circularsViewModel.currentWeeklyAdItemsWithCountsLiveData.observe(viewLifecycleOwner) { data ->
            circularsViewModel.getItemsIdsForItemsInShoppingList(data)
        }
    }

    /**
     * Shows the error only while the fragment is added and visible. Pending transactions run first
     * so that isVisible reflects the current state. This is the only path that reveals the error
     * view.
     */
    override fun onStorefrontParseError(exception: java.lang.Exception?) {
        if (isAdded) {
            parentFragmentManager.executePendingTransactions()
            if (isVisible) {
                binding.weeklyadFlyerView.visibility = View.GONE
                binding.weeklyadFlyerError.visibility = View.VISIBLE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Observers are removed here, and onStart adds them again on the next start, so they never
        // pile up.
        circularsViewModel.itemIdsInShoppingListLiveData.removeObservers(this.viewLifecycleOwner)
        circularsViewModel.currentWeeklyAdItemsWithCountsLiveData.removeObservers(this.viewLifecycleOwner)
    }

    /**
     * Helper method to hide the bottom nav bar when viewing the weekly ads print view
     */
    private fun hideBottomNavigation() {
        // If no fragment is found, or it is not a BottomNavigationFragment, nothing is hidden.
        val bottomNavigationFragment =
            parentFragmentManager.findFragmentById(R.id.bottom_nav_fragment)
        (bottomNavigationFragment as? BottomNavigationFragment)?.hide()

        hideSearchBar()
    }

    /**
     * Decides in showItemDetails whether details open as a full fragment or as a bottom sheet.
     */
    private fun isQualifyingProductsEnabled() =
        configurationComponent.isFeatureToggleEnabled(
            FeatureSet.FeatureToggle.FEATURE_TOGGLE_WEEKLY_ADS_QUALIFYING_PRODUCTS
        )

    // Intent launches for item details/actions handling
    private fun startWebIntent(item: WeeklyAdV2Item) {
        // A null web_url becomes an empty string before Visitor.appendToURL adds its visitor
        // parameters to the address that is opened.
        val mobileWebUrl = item.web_url ?: ""
        startActivity(
            IntentUtil.buildIntentForOpeningWebpage(
                Visitor.appendToURL(mobileWebUrl)
            )
        )
        // The analytics call gets the lowercased name and the URL without the visitor parameters.
        circularsViewModel.sendPrintViewStartNavigateScenario(
            (item.name ?: "").lowercase(),
            mobileWebUrl
        )
    }

    private fun startWebIntentWithCurrentStore(item: WeeklyAdV2Item) {
        val uri = Uri.parse(item.web_url ?: "")
        // Without a store id, nothing is opened or logged. For example, web_url "deal?a=1" with
        // store "00123" becomes "deal?a=1&fenrolor_store_code=00123".
        storeId?.let { currentStoreId ->
            val mobileWebUrl = uri.buildUpon().appendQueryParameter(FENROLOR_API_STORE, currentStoreId.store)
                .toString()
            startActivity(
                IntentUtil.buildIntentForOpeningWebpage(
                    Visitor.appendToURL(mobileWebUrl)
                )
            )
            // Analytics receives the raw web_url, without the store code or the visitor
            // parameters.
            circularsViewModel.sendPrintViewStartNavigateScenario((item.name ?: "").lowercase(), item.web_url ?: "")
        }
    }

    private fun startVideoIntent(item: WeeklyAdV2Item) {
        val videoUrl = item.video_url ?: ""
        // A video_type of "0" opens the URL with ACTION_VIEW in whichever app handles it. Any
        // other value, such as "1", a non-number or null, opens VideoPlayerActivity inside the
        // app.
        if (item.video_type?.toIntOrNull() == 0) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(videoUrl)
            startActivity(intent)
        } else {
            startActivity(
                VideoPlayerActivity.createVideoPlayerIntent(
                    context,
                    item.name ?: "",
                    item.video_url ?: "",
                    "WEEKLY_AD"
                )
            )
        }
    }

    /**
     * Long-press path. It looks up the full item by store and ids, adds it to the shopping list
     * with print view analytics and the current search term, then records it as clipped and
     * broadcasts. Without a view lifecycle or a store id nothing happens.
     */
    private fun clipWeeklyAdItem(
        item: WeeklyAdV2Item?
    ) {
        item?.let {
            viewLifecycleScopeOrNull()?.launch {
                storeId?.let {
                    circularsViewModel.getWeeklyAdItemById(
                        it,
                        weeklyAdId = item.flyer_id,
                        weeklyAdItemId = item.id
                    ).collect { result ->
                        result?.let {
                            circularsViewModel.addWeeklyAdItemToList(
                                item = it,
                                user = null,
                                pageName = AnalyticsPageName.WeeklyAd.WeeklyAdPrintView,
                                appPageName = AppPageName.WeeklyadsWeeklyadPrintview,
                                search =
                                circularsViewModel.printViewSearchTerm
                            )
                        }

                        // This runs for each emission of the lookup, whether or not it produced an
                        // item.
                        clippedWeeklyAdDeals.add(item)
                        // update who is clipped, trigger re-render to keep highlight representation between view changes
                        updateClipStates()
                    }
                }
            }
        }
    }

    /**
     * With the qualifying-products toggle on, the container is replaced with a details fragment on
     * the back stack named WEEKLY_AD_PRINT_VIEW. Otherwise a view-product scenario is logged and a
     * bottom sheet is shown. The sheet's tag matches the back stack listener's lookup, so closing
     * it refreshes the badges.
     */
    internal fun showItemDetails(item: WeeklyAdItem) {
        val analyticsTracker = WeeklyAdAnalytics()
        if (isQualifyingProductsEnabled()) {
            parentFragmentManager
                .beginTransaction()
                .replace(
                    R.id.weekly_ad_container,
                    WeeklyAdItemDetailsFragment.invoke(modalityType, storeId, item, analyticsTracker)
                )
                .addToBackStack(WEEKLY_AD_PRINT_VIEW)
                .commit()
        } else {
            circularsViewModel.logViewProductScenario(item)
            val dialogFrag = WeeklyAdItemDetailsBottomSheetFragment.invoke(item, analyticsTracker)
            val ft = parentFragmentManager.beginTransaction().addToBackStack(
                "WeeklyAdItemDetailsBottomSheetFragment"
            )
            dialogFrag.show(
                ft,
                "WeeklyAdItemDetailsBottomSheetFragment"
            ) // Tag here is for finding fragment when the back stack changes.
        }
    }

    /**
     * Main mode frontend UI tap handling:
     * Uses the sfml item id (SFArea) to search the weeklyAdItems and handle for intent/deep links (or go to item details)
     */
    private fun handleTap(weeklyAdItem: WeeklyAdV2Item) {
        // Types 3, 5 and 15 launch intents straight from the flyer item. Any other type looks up
        // the full item and shows its details. For example, type 15 with store "00123" opens the
        // web_url with the store code added.
        when (weeklyAdItem.item_type) {
            VIDEO_TYPE -> {
                startVideoIntent(weeklyAdItem)
            }
            WEB_INTENT -> {
                startWebIntent(weeklyAdItem)
            }
            WEB_INTENT_WITH_STORE -> {
                startWebIntentWithCurrentStore(weeklyAdItem)
            }
            else -> {
                // The lookup runs in the view lifecycle scope, so it stops with the view. A null
                // result shows nothing.
                viewLifecycleScopeOrNull()?.launch {
                    storeId?.let {
                        circularsViewModel.getWeeklyAdItemById(
                            it,
                            weeklyAdId = weeklyAdItem.flyer_id,
                            weeklyAdItemId = weeklyAdItem.id
                        ).collect {
                            if (it != null) {
                                showItemDetails(it)
                            } // else currently nothing
                        }
                    }
                }
            }
        }
    }

    override fun onStorefrontParsed(store: StoreFront) {
        // The image loader is provided by the helper manager service
        val imageLoader = HelperManager.getService(ImageLoader::class.java)
        imageLoader.setImageLoader(WeeklyAdFlyerLoader(context))

        val builder = StorefrontViewBuilder(
            context,
            store
        )
            .setAreaClickListener(this)
            .setClipStateDelegate(this)
            .setMatchupDelegate(this)
            .setItemAtomClickListener(this)
            // keep references to the rendered hero items
            .setItemAtomViewHolderStorage(heroItems)

        // The cast assumes the builder returns a ZoomScrollView. Inserting at index 0 with
        // match-parent size puts it before the wrapper's other children.
        val storefrontView = builder.build() as ZoomScrollView
        storefront = storefrontView
        storefrontWrapper?.addView(
            storefrontView,
            0,
            FlexboxLayout.LayoutParams(
                ViewGroup
                    .LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // A storefront without a head or wayfinder returns here. That also skips the badge refresh
        // on the next line.
        val wayfinder = store.head?.wayfinder ?: return
        val wayfinderCategories = wayfinder.categories
        storefrontWrapper?.setWayfinderDelegates(wayfinderCategories)

        updateShoppingListCountBadges()
    }

    /**
     * Null attributes count as not clipped. The storefront's item id is compared with the ids of
     * clipped items; for example, clipped ids [7, 9] make 9 clipped and 8 not. The id list is
     * rebuilt on each call.
     */
    override fun isClipped(itemAttributes: ItemAttributes?): Boolean {
        if (itemAttributes == null) return false

        val upcs = clippedWeeklyAdDeals.map { upcItem -> upcItem.id }

        return upcs.contains(itemAttributes.itemIdAsLong)
    }

    /**
     * Sends the SFML clip-state action as a local broadcast and returns whether any receiver got
     * it. It must run while the fragment is attached, because requireContext throws otherwise.
     */
    internal fun updateClipStates(): Boolean {
        return LocalBroadcastManager
            .getInstance(requireContext())
            .sendBroadcast(Intent("com.fenrolor.sfml.CLIP_STATE_CHANGE_ACTION"))
    }

    /**
     * Maps the tapped area's item id to a loaded flyer item. An area with no match, or a tap
     * before the items load, does nothing.
     */
    override fun onAreaClicked(view: View?, it: SFArea?) {
        if (it == null) return

        findItemById(it.itemAttributes.itemIdAsLong)?.let { adItem ->
            handleTap(adItem)
        }
    }

    /**
     * Same lookup as a tap, but a match is clipped instead of opened.
     */
    override fun onAreaLongPressed(view: View?, it: SFArea?) {
        if (it == null) return

        findItemById(it.itemAttributes.itemIdAsLong)?.let { adItem ->
            clipWeeklyAdItem(adItem)
        }
    }

    /**
     * Matchups are never reported, and no icon is overridden.
     */
    override fun hasMatchup(itemAttributes: ItemAttributes?): Boolean = false

    override fun overrideMatchupIcon(itemAttributes: ItemAttributes?): Drawable? = null

    /**
     * Returns null while there is no view lifecycle owner, because reading viewLifecycleOwner
     * would throw; callers skip their work then.
     */
    private fun viewLifecycleScopeOrNull() = if (viewLifecycleOwnerLiveData.value == null) {
        null
    } else {
        viewLifecycleOwner.lifecycleScope
    }

    /**
     * If ids repeat, the first matching item wins.
     */
    private fun findItemById(itemId: Long): WeeklyAdV2Item? {
        return weeklyAdItems.firstOrNull { entry ->
            entry.id == itemId
        }
    }

    companion object {
        // Printview itemtype 3 is "Video Intent"
        private const val VIDEO_TYPE: Int = 3

        // Printview itemtype 5 is "Web Intent"
        private const val WEB_INTENT: Int = 5

        // Printview itemtype 15 is "Web Intent" with the current store appended
        private const val WEB_INTENT_WITH_STORE: Int = 15

        // The page types to display as a comma separated list.
        public const val PRINT_VIEW_DISPLAY_PAGES = "1,3,5,15"

        // back stack name for the item details fragment
        const val WEEKLY_AD_PRINT_VIEW = "weeklyAdPrintView"

        /**
         * Shared by Builder, onSaveInstanceState and initFromBundle; changing one of them breaks
         * restoring the fragment.
         */
        private const val ARG_WEEKLY_AD = "weeklyAd"
        private const val EXTRA_WEEKLY_MODALITY_TYPE = "WeeklyAdModalityType"
        private const val EXTRA_WEEKLY_STORE_ID = "WeeklyAdStoreId"
        /**
         * The query parameter name that startWebIntentWithCurrentStore adds to web links.
         */
        private const val FENROLOR_API_STORE = "fenrolor_store_code"
    }

    /**
     * weeklyAd is required because initFromBundle reads it with !!; the store and modality may be
     * null.
     */
    class Builder(
        var weeklyAd: WeeklyAd,
        var modalityType: ModalityType?,
        var storeId: StoreId?
    ) {
        /**
         * The arguments are built with the same keys onSaveInstanceState writes. Null optional
         * values are omitted. Inside apply the fragment's own fields of the same names shadow the
         * builder's, hence this@Builder.
         */
        fun build() = WeeklyAdPrintViewV2Fragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_WEEKLY_AD, this@Builder.weeklyAd)
                this@Builder.modalityType?.let { putSerializable(EXTRA_WEEKLY_MODALITY_TYPE, it) }
                this@Builder.storeId?.let { putParcelable(EXTRA_WEEKLY_STORE_ID, it) }
            }
        }
    }

    override fun onItemAtomClick(holder: StorefrontItemAtomViewHolder?) {
        // not used
    }

    /**
     * Returning false reports the long click as unhandled.
     */
    override fun onItemAtomLongClick(holder: StorefrontItemAtomViewHolder?): Boolean {
        // not used
        return false
    }
}
