package com.taltelin.mobile.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.alerts.global.view.ImportantAlertFragment
import com.taltelin.mobile.analytics.events.circular.WeeklyAdAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsBottomSheetFragment
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.amp.NativeAmpHomeHeroAndroid
import com.taltelin.mobile.home.common.view.toa.ToaHomeBannerFragment
import com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselFragment
import com.taltelin.mobile.home.modality.selector.fragments.ModalityBottomSheetFragment
import com.taltelin.mobile.home.modality.selector.fragments.ModalityCardFragment
import com.taltelin.mobile.home.modality.selector.launcher.ModalityCardListener
import com.taltelin.mobile.home.promotions.view.HomeScreenAmpHeroFragment
import com.taltelin.mobile.onboarding.OnboardingConfigurations
import com.taltelin.mobile.onboarding.OnboardingQueueContract
import com.taltelin.mobile.onboarding.TwoFactorOnboardingFeature
import com.taltelin.mobile.onboarding.impl.boost.BoostOnboardingFeature
import com.taltelin.mobile.onboarding.impl.modality.ExpandModalityDrawerListener
import com.taltelin.mobile.network.circulars.repo.WeeklyAdCircularsRepo
import com.taltelin.mobile.pharmacy.PharmacyFragmentProvider
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.savings.landing.view.SavingsCenterActivity
import com.taltelin.mobile.search.view.searchresult.BaseSearchActivity
import com.taltelin.mobile.startmycart.StartMyCartFragmentProvider
import com.taltelin.mobile.startmycart.impl.view.FavoritesCarouselFragment
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import com.taltelin.mobile.weeklyads.carousels.adapter.WeeklyAdsCarouselAdapter
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.model.landing.WeeklyAdItemAndCount
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The home screen: where the launcher, sign-in, checkout and the other flows return to. Its search
 * bar, at the top, opens the product search. It shows
 * the banner's important alert (the first of them, its link opening the rest), the modality card
 * (the way to shop, which opens the modality selector), the AMP hero (while its
 * toggle is on: the toggle's value is the hero's asset), the signed-in shopper's recent orders (the
 * purchase history carousel), the pharmacy widget, the home banner ad, the way to the savings center, the
 * preferred store's weekly-ad items with their counts on the active list (home is their carousel's host)
 * and the favorites ("buy again") carousel. Its toolbar's
 * button opens the navigation menu. Each time it comes to the front it
 * shows the next onboarding modal due (the onboarding queue, with the two-factor and boost prompts
 * added); the modality modals' "change" opens the modality selector here.
 */
class HomeActivity : BaseNavigationActivity(R.layout.activity_home), ModalityCardListener, ExpandModalityDrawerListener,
    WeeklyAdsCarouselAdapter.WeeklyAdAdapterHost, ImportantAlertFragment.AmpAlertMessageListener {

    @Inject
    lateinit var configurationManager: ConfigurationManager

    @Inject
    lateinit var onboardingQueue: OnboardingQueueContract

    @Inject
    lateinit var twoFactorOnboardingFeature: TwoFactorOnboardingFeature

    @Inject
    lateinit var boostOnboardingFeature: BoostOnboardingFeature

    @Inject
    lateinit var pharmacyFragmentProvider: PharmacyFragmentProvider

    @Inject
    lateinit var startMyCartFragmentProvider: StartMyCartFragmentProvider

    @Inject
    lateinit var weeklyAdCircularsRepo: WeeklyAdCircularsRepo

    @Inject
    lateinit var storeManager: StoreManagerComponent

    /** The weekly ad's view model, which the item sheet that a card's tap opens shares. */
    private val weeklyAdViewModel by lazy { ViewModelProvider(this, viewModelFactory)[WeeklyAdCircularsViewModel::class.java] }

    private val weeklyAdAdapter = WeeklyAdsCarouselAdapter(this)

    companion object {
        @JvmStatic
        fun buildHomeActivityIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val hero = configurationManager.getConfiguration(NativeAmpHomeHeroAndroid)
            supportFragmentManager.beginTransaction()
                .add(R.id.home_important_alert, ImportantAlertFragment.newInstance(this), ImportantAlertFragment.FRAGMENT_TAG)
                .add(R.id.modality_card, ModalityCardFragment.build(this), MODALITY_CARD_FRAGMENT_TAG)
                .apply { if (hero.isEnabled) add(R.id.home_hero, HomeScreenAmpHeroFragment.build(hero.value), HERO_FRAGMENT_TAG) }
                .add(R.id.home_toa_banner, ToaHomeBannerFragment.newInstance(), ToaHomeBannerFragment.FRAGMENT_TAG)
                .add(R.id.home_purchase_history_carousel, PurchaseHistoryCarouselFragment.newInstance(), PurchaseHistoryCarouselFragment.FRAGMENT_TAG)
                .add(R.id.home_pharmacy, pharmacyFragmentProvider.getPharmacyHomeWidget(), PharmacyFragmentProvider.HOME_WIDGET_TAG)
                .add(R.id.home_favorites_carousel, startMyCartFragmentProvider.getFavoritesCarouselFragment(), FavoritesCarouselFragment.FRAGMENT_TAG)
                .commitNow()
        }
        findViewById<View>(R.id.home_search_bar).setOnClickListener {
            startActivity(BaseSearchActivity.Args().intent(this))
        }
        findViewById<View>(R.id.home_savings_center).setOnClickListener {
            startActivity(SavingsCenterActivity.buildIntent(this))
        }
        onboardingQueue.addToQueue(listOf(twoFactorOnboardingFeature, boostOnboardingFeature))
        findViewById<TextView>(R.id.home_favorites_title).setText(StartMyCartFragmentProvider.TAB_TITLE)
        findViewById<RecyclerView>(R.id.home_weekly_ad_carousel).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = weeklyAdAdapter
        }
        weeklyAdViewModel.currentWeeklyAdItemsWithCountsLiveData.observe(this) { items ->
            weeklyAdAdapter.adsItems = items.map { WeeklyAdItemAndCount(it, it.shoppingListCount) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The Onboarding toggle turns the modals off (debug builds with the dev toggles on).
        if (!configurationManager.getConfiguration(OnboardingConfigurations.DebugOnboarding).isEnabled) {
            onboardingQueue.getNextFeature()?.launchOnboarding(this)
        }
        lifecycleScope.launch { loadWeeklyAdItems() }
    }

    /** The preferred store's primary weekly ad (the circulars come primary first): its items and their counts on the list. */
    private suspend fun loadWeeklyAdItems() {
        val store = storeManager.getPreferredStore()?.let { StoreId(it.divisionNumber, it.storeNumber) } ?: return
        val weeklyAd = weeklyAdCircularsRepo.getWeeklyAds(store.division, store.store).firstOrNull() ?: return
        weeklyAdViewModel.getWeeklyAdItemsWithCounts(weeklyAd.circularId, store)
    }

    /** A card's plus puts one more of the item on the active list, its minus takes one off; the cards then show the list. */
    override fun onWeeklyAdAction(position: Int, item: WeeklyAdItem, itemAction: ItemAction, qtyOnList: Int) {
        lifecycleScope.launch {
            if (itemAction == ItemAction.LIST_INCREMENT) {
                weeklyAdViewModel.addWeeklyAdItemToList(item, null, AnalyticsPageName.HomePages.Home, AppPageName.Home)
            } else {
                weeklyAdViewModel.removeWeeklyAdItemFromList(item)
            }
            loadWeeklyAdItems()
        }
    }

    /** A card's tap opens the item's details, as the weekly ad's print view does. */
    override fun onWeeklyAdClicked(position: Int, item: WeeklyAdItem) {
        WeeklyAdItemDetailsBottomSheetFragment(item, WeeklyAdAnalytics()).show(supportFragmentManager, WEEKLY_AD_ITEM_TAG)
    }

    /** The important alert's close hides its slot. */
    override fun onAlertMessageDismissed() {
        findViewById<View>(R.id.home_important_alert).visibility = View.GONE
    }

    override fun onExpandModalityDrawer() = onModalityCardClicked()

    override fun onModalityCardClicked() {
        ModalityBottomSheetFragment.build(AppPageName.Home)
            .show(supportFragmentManager, ModalityBottomSheetFragment.FRAGMENT_TAG)
    }
}

private const val MODALITY_CARD_FRAGMENT_TAG = "Modality Card Fragment"
private const val HERO_FRAGMENT_TAG = "HERO_FRAGMENT_TAG"
private const val WEEKLY_AD_ITEM_TAG = "WeeklyAdItemDetailsBottomSheetFragment"
