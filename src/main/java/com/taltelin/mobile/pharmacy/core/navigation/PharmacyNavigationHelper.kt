package com.taltelin.mobile.pharmacy.core.navigation

import android.content.Context
import android.content.Intent

/**
 * Navigation helper interface for programmatic navigation between destinations.
 */
interface PharmacyNavigationHelper {

    /**
     * Provides an intent that will launch the Barcode scanner feature.
     * @param context The context in which the scanner will be launched.
     * @return  Intent for the scanner.
     */
    fun getBarcodeScannerIntent(context: Context): Intent

    /**
     * Provides an intent that will launch home activity feature.
     * @param context The context used to build the intent.
     * @return  Intent for the home page.
     */
    fun getHomePageIntent(context: Context): Intent

    /**
     * Provides an intent that will launch FAQ feature.
     * @param context The context used to build the intent.
     * @param topic value of topic for which FAQ needs to be shown.
     * @return  Intent for the FAQ page.
     */
    fun getFAQIntent(context: Context, topic: String): Intent

    /**
     * Provides an intent that will launch Authentication feature.
     * @param context The context used to build the intent.
     * @return  Intent for authentication.
     */
    fun getAuthenticationIntent(context: Context): Intent

    /**
     * cardId may be null.
     */
    fun getCardManagementIntent(context: Context, cardId: String?): Intent

    /**
     * Builds an intent to add a card from addCardUrl for userId.
     */
    fun getAddCardIntent(context: Context, addCardUrl: String, userId: String): Intent

    /**
     * Like getAddCardIntent, but edits the card with cardId.
     */
    fun getEditCardIntent(context: Context, cardId: String, editCardUrl: String, userId: String): Intent

    /**
     * Intent for customer service.
     */
    fun getCustomerServiceIntent(context: Context): Intent

    /**
     * Intent for app feedback.
     */
    fun getAppFeedbackIntent(context: Context): Intent
}
