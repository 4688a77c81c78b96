/*
 * Supplies a UI with feature-scoped alert data and analytics. The banner URL and its name are read
 * straight from TaltelinBanner, and getFeatureAlert returns a cold flow that fetches all alerts
 * and picks the one for a feature. Display and link-click events go to Telemeter only when the
 * feature type maps to an AppPageName. For checkout, that page also depends on the active modality
 * read from LAFSelectors. The class holds no state of its own, so each call reads its injected
 * collaborators afresh.
 */
package com.taltelin.mobile.alerts.feature.viewmodel

import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.alerts.analytics.AlertEvent
import com.taltelin.mobile.alerts.analytics.AlertType
import com.taltelin.mobile.alerts.network.AmpAlertsServiceManager
import com.taltelin.mobile.alerts.network.domain.FeatureType
import com.taltelin.mobile.alerts.network.domain.ImportantAlert
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FeatureAlertViewModel @Inject constructor(
    private val ampAlertsServiceManager: AmpAlertsServiceManager,
    private val taltelinBanner: TaltelinBanner,
    private val telemeter: Telemeter,
    private val lafSelectors: LAFSelectors
) : ViewModel() {
    fun bannerUrl(): String {
        return taltelinBanner.bannerUrl
    }

    fun bannerUrlName(): String {
        return taltelinBanner.bannerUrlName
    }

    // Emits the first alert for the feature, or null when there is none
    fun getFeatureAlert(featureType: FeatureType): Flow<ImportantAlert?> = flow {
        // The flow is cold, so every collector triggers a fresh getAlerts call rather than sharing
        // one result.
        val allAlerts = ampAlertsServiceManager.getAlerts(true)
        // When several alerts share a feature type, list order decides which one is emitted, and
        // the rest are ignored.
        val correctAlert = allAlerts.firstOrNull { alert ->
            alert.featureType == featureType
        }
        emit(correctAlert)
    }

    /**
     * Returns null and records nothing when no page name exists, for example for an unmapped
     * feature type or for checkout with no matching modality. Otherwise it records the event and
     * returns Unit.
     */
    fun sendAlertDisplayAnalytics(message: String, alertType: AlertType, featureType: FeatureType): Unit? {
        return getPageNameByFeatureType(featureType)?.let {
            telemeter.record(AlertEvent.DisplayAlertEvent(
                pageName = it,
                type = alertType,
                message = message
            ))
        }
    }

    /**
     * Uses the same page-name gate as the display event, but the event carries the clicked link
     * text instead of the message.
     */
    fun sendAlertLinkClickAnalytics(linkText: String, alertType: AlertType, featureType: FeatureType): Unit? {
        return getPageNameByFeatureType(featureType)?.let {
            telemeter.record(AlertEvent.StartNavigateEvent(
                pageName = it,
                type = alertType,
                linkClicked = linkText
            ))
        }
    }

    /**
     * True only for CART, CHECKOUT and CHECKOUT_PAYMENTS; every other feature type gives false.
     */
    fun hidePadding(featureType: FeatureType): Boolean {
        return when (featureType) {
            FeatureType.CART,
            FeatureType.CHECKOUT,
            FeatureType.CHECKOUT_PAYMENTS -> true
            else -> false
        }
    }

    /**
     * Any feature type not listed here yields null, which makes both send methods skip recording.
     */
    private fun getPageNameByFeatureType(featureType: FeatureType): AppPageName? {
        return when (featureType) {
            FeatureType.CART -> AppPageName.ShoppingCart
            FeatureType.CHECKOUT -> getCheckoutSchedulingPageName()
            FeatureType.CHECKOUT_PAYMENTS -> AppPageName.CheckoutClicklistCompletePayment
            FeatureType.COMMUNITY_REWARDS -> AppPageName.RewardsCommunityRewards
            FeatureType.CONTACT_US -> AppPageName.Customercomments
            FeatureType.FUEL_POINTS -> AppPageName.Rewards
            FeatureType.HOME -> AppPageName.Home
            FeatureType.IN_STORE -> AppPageName.HomeInStore
            FeatureType.TALTELIN_PAY -> AppPageName.KrogerpayOverview
            FeatureType.MY_ACCOUNT -> AppPageName.Account
            FeatureType.PDP -> AppPageName.ProductsDetail
            FeatureType.PHARMACY -> AppPageName.Myprescriptions
            FeatureType.PLUS_CARD -> AppPageName.MyPlusCard
            FeatureType.SAVINGS -> AppPageName.Savings
            FeatureType.SHOPPING_LIST -> AppPageName.ShoppingList
            FeatureType.WEEKLY_ADS -> AppPageName.Weeklyads
            else -> null
        }
    }

    /**
     * The modality is read at call time, so a modality change between display and click logs the
     * two events under different checkout pages.
     */
    private fun getCheckoutSchedulingPageName(): AppPageName? {
        return when (lafSelectors.activeModalityType()) {
            ModalityType.PICKUP -> AppPageName.CheckoutPickupFulfillment
            ModalityType.DELIVERY -> AppPageName.CheckoutDeliveryFulfillment
            ModalityType.SHIP -> AppPageName.CheckoutShipFulfillment
            else -> null
        }
    }
}
