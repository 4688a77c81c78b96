package com.taltelin.mobile.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.taltelin.analytics.values.AppPageName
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
import com.taltelin.mobile.pharmacy.PharmacyFragmentProvider
import com.taltelin.mobile.savings.landing.view.SavingsCenterActivity
import com.taltelin.mobile.search.view.searchresult.BaseSearchActivity
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import javax.inject.Inject

/**
 * The home screen: where the launcher, sign-in, checkout and the other flows return to. Its search
 * bar, at the top, opens the product search. It shows
 * the modality card (the way to shop, which opens the modality selector), the AMP hero (while its
 * toggle is on: the toggle's value is the hero's asset), the signed-in shopper's recent orders (the
 * purchase history carousel), the pharmacy widget, the home banner ad and the way to the savings center. Its toolbar's
 * button opens the navigation menu. Each time it comes to the front it
 * shows the next onboarding modal due (the onboarding queue, with the two-factor and boost prompts
 * added); the modality modals' "change" opens the modality selector here.
 */
class HomeActivity : BaseNavigationActivity(R.layout.activity_home), ModalityCardListener, ExpandModalityDrawerListener {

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

    companion object {
        @JvmStatic
        fun buildHomeActivityIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val hero = configurationManager.getConfiguration(NativeAmpHomeHeroAndroid)
            supportFragmentManager.beginTransaction()
                .add(R.id.modality_card, ModalityCardFragment.build(this), MODALITY_CARD_FRAGMENT_TAG)
                .apply { if (hero.isEnabled) add(R.id.home_hero, HomeScreenAmpHeroFragment.build(hero.value), HERO_FRAGMENT_TAG) }
                .add(R.id.home_toa_banner, ToaHomeBannerFragment.newInstance(), ToaHomeBannerFragment.FRAGMENT_TAG)
                .add(R.id.home_purchase_history_carousel, PurchaseHistoryCarouselFragment.newInstance(), PurchaseHistoryCarouselFragment.FRAGMENT_TAG)
                .add(R.id.home_pharmacy, pharmacyFragmentProvider.getPharmacyHomeWidget(), PharmacyFragmentProvider.HOME_WIDGET_TAG)
                .commitNow()
        }
        findViewById<View>(R.id.home_search_bar).setOnClickListener {
            startActivity(BaseSearchActivity.Args().intent(this))
        }
        findViewById<View>(R.id.home_savings_center).setOnClickListener {
            startActivity(SavingsCenterActivity.buildIntent(this))
        }
        onboardingQueue.addToQueue(listOf(twoFactorOnboardingFeature, boostOnboardingFeature))
    }

    override fun onResume() {
        super.onResume()
        // The Onboarding toggle turns the modals off (debug builds with the dev toggles on).
        if (!configurationManager.getConfiguration(OnboardingConfigurations.DebugOnboarding).isEnabled) {
            onboardingQueue.getNextFeature()?.launchOnboarding(this)
        }
    }

    override fun onExpandModalityDrawer() = onModalityCardClicked()

    override fun onModalityCardClicked() {
        ModalityBottomSheetFragment.build(AppPageName.Home)
            .show(supportFragmentManager, ModalityBottomSheetFragment.FRAGMENT_TAG)
    }
}

private const val MODALITY_CARD_FRAGMENT_TAG = "Modality Card Fragment"
private const val HERO_FRAGMENT_TAG = "HERO_FRAGMENT_TAG"
