/*
 * Builds the Intents the pharmacy feature uses to reach screens owned by other modules: home,
 * customer service, FAQ, card management, login and barcode scanning. Each method only constructs
 * an Intent from the given Context and leaves starting it to the caller. All three card management
 * variants pass hideClickListener as true.
 */
package com.taltelin.mobile.pharmacy.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.barcode.BarcadeBarcodeScanActivity
import com.taltelin.mobile.customerfeedback.CustomerFeedbackEntryPoint
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.menu.faq.FaqDetailFragmentActivity
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import javax.inject.Inject

/**
 * Pharmacy navigation helper to use for inter feature module creation of Intents
 */
class PharmacyNavigationHelperImpl @Inject constructor(
    private val customerFeedbackEntryPoint: CustomerFeedbackEntryPoint
) : PharmacyNavigationHelper {

    override fun getHomePageIntent(context: Context): Intent =
        HomeActivity.buildHomeActivityIntent(context)

    override fun getCustomerServiceIntent(context: Context): Intent =
        customerFeedbackEntryPoint.customerServiceIntent(context)

    override fun getFAQIntent(context: Context, topic: String): Intent =
        FaqDetailFragmentActivity.buildFaqDetailIntent(
            context,
            topic,
            false,
            null
        )

    override fun getAppFeedbackIntent(context: Context): Intent =
        customerFeedbackEntryPoint.appFeedbackIntent(context)

    /**
     * Opens card selection with Apple Pay shown, not for a result and not as if coming from
     * settings; a null cardId is passed through as is.
     */
    override fun getCardManagementIntent(context: Context, cardId: String?): Intent =
        CardManagementActivity.Args.toSelectCard(
            hideApplePay = false,
            hideClickListener = true,
            intentForResult = false,
            isNavigatingFromSettings = false,
            cardId = cardId
        ).intent(context)

    /**
     * The caller's userId is forwarded as testUserId together with the given add card URL.
     */
    override fun getAddCardIntent(context: Context, addCardUrl: String, userId: String): Intent =
        CardManagementActivity.Args.toAddCardFromPharmacy(
            hideClickListener = true,
            url = addCardUrl,
            testUserId = userId,
        ).intent(context)

    /**
     * Same pattern as adding, but the edit screen also receives the cardId to edit.
     */
    override fun getEditCardIntent(
        context: Context,
        cardId: String,
        editCardUrl: String,
        userId: String
    ): Intent =
        CardManagementActivity.Args.toEditCardFromPharmacy(
            cardId = cardId,
            hideClickListener = true,
            url = editCardUrl,
            testUserId = userId
        ).intent(context)

    /**
     * Tags the login flow with the PHARMACY authentication source.
     */
    override fun getAuthenticationIntent(context: Context): Intent =
        AuthenticationActivity.buildIntent(context, authenticationSource = AuthenticationSource.PHARMACY)

    override fun getBarcodeScannerIntent(context: Context): Intent =
        BarcadeBarcodeScanActivity.buildBarcadeScanActivityIntent(context)
}
