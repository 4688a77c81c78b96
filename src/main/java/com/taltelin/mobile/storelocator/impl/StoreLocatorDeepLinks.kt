/*
 * Turns matched store locator deep links into Intents for StoreLocatorActivity. The registry calls
 * one of three public builders with the parameters taken from the URI. Two of them return a bare
 * activity intent. The web store page builder checks "divId" and "storeId" and returns null when
 * either is missing or rejected by StoreId. Every intent it returns carries
 * FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top receives it instead of a new one being
 * stacked.
 */
package com.taltelin.mobile.storelocator.impl

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.store.model.StoreId

/**
 * Deep link creators for the store locator module
 */
public object StoreLocatorDeepLinks {

    /**
     * These values must match the placeholder names in the registry's web template, because they
     * are the map keys read from parameterValues.
     */
    private const val CITY = "City"
    private const val DIVISION = "divId"
    private const val STATE = "ST"
    private const val STORE_NUMBER = "storeId"
    private const val STORE_TYPE = "storeType"
    private const val VANITY_NAME = "VanityName"

    private const val STORES = "STORES"
    private const val DEEPLINK_ID = "storelocator"

    /**
     * All four parameters are ignored; the result is the same for any matched link.
     */
    public fun buildIntentForDeepLink2(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent =
        Intent(context, StoreLocatorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

    /**
     * Ignores the link's parameters and returns the same intent as buildIntentForDeepLink2.
     */
    public fun buildIntentForStoreSearch(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent =
        Intent(context, StoreLocatorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

    /**
     * A null result means the link's store could not be resolved into a StoreId.
     */
    public fun buildIntentForWebDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent? = buildStoreDetailsDeepLink(context, parameterValues)

    // /stores/{storeType}/{ST}/{City}/{VanityName}/{divId}/{storeId}
    private fun buildStoreDetailsDeepLink(
        context: Context,
        parameterValues: Map<String, String>
    ): Intent? {

        // For a path like /stores/x/OH/City/Name/014/00352, divisionCode is "014" and storeNumber
        // is "00352".
        val divisionCode = parameterValues[DIVISION]
        val storeNumber = parameterValues[STORE_NUMBER]

        // A missing key yields null at once, before StoreId is ever constructed.
        return if (divisionCode == null || storeNumber == null) {
            null
        } else if (runCatching { StoreId(divisionCode, storeNumber) }.isSuccess) {
            Intent(context, StoreLocatorActivity::class.java)
                .putExtra(
                    "locationId",
                    StoreId(divisionCode, storeNumber)
                )
                .putExtra(
                    "fromDeepLink",
                    true
                )
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            null
        }
    }
}
