package com.taltelin.mobile.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

/** Builds the intents that hand the user to other apps: browser, dialer, maps. */
object IntentUtil {

    /** Opens [url] in the browser. */
    @JvmStatic
    fun buildIntentForOpeningWebpage(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * Dials [phoneNumber]; a device that cannot place calls is offered to add the number to the
     * contacts instead.
     */
    @JvmStatic
    fun buildIntentForDialingPhoneNumber(isTelephonyEnabled: Boolean, phoneNumber: String): Intent =
        if (isTelephonyEnabled) {
            Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
        } else {
            Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                .putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
        }

    /** [buildIntentForDialingPhoneNumber] for the telephony of [context]'s device. */
    @JvmStatic
    fun buildIntentForDialingPhoneNumber(context: Context, phoneNumber: String): Intent =
        buildIntentForDialingPhoneNumber(
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY),
            phoneNumber,
        )

    /** Shows driving directions to [address] in a custom tab with the given toolbar colour. */
    @JvmStatic
    fun buildIntentForDrivingDirectionsToLocation(address: String, toolbarColor: Int): Intent {
        val uri = Uri.parse("https://www.google.com/maps/dir/").buildUpon()
            .appendQueryParameter("api", "1")
            .appendQueryParameter("destination", address)
            .appendQueryParameter("travelmode", "driving")
            .build()
        return CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build())
            .build()
            .intent
            .setData(uri)
    }

    /** [buildIntentForDrivingDirectionsToLocation] for an address given line by line. */
    @JvmStatic
    fun buildIntentForDrivingDirectionsToLocation(
        streetLine1: String?,
        streetLine2: String?,
        city: String?,
        state: String?,
        postalCode: String?,
        toolbarColor: Int,
    ): Intent = buildIntentForDrivingDirectionsToLocation(
        listOf(streetLine1, streetLine2, city, state, postalCode).filterNot { it.isNullOrBlank() }.joinToString(", "),
        toolbarColor,
    )
}
