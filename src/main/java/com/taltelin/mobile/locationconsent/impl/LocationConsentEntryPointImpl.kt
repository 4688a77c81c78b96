/*
 * Builds the explicit intent that opens LocationConsentActivity. It passes the customer preference
 * under the key that the activity reads when it sets up its view model.
 */
package com.taltelin.mobile.locationconsent.impl

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.customerprofile.domain.CustomerPreference
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentEntryPoint
import javax.inject.Inject

/**
 * [LocationConsentEntryPoint] implementation.
 */
public class LocationConsentEntryPointImpl @Inject constructor(
) : LocationConsentEntryPoint {

    /**
     * Builds the intent to launch the Location Consent Activity
     */
    override fun buildIntent(
        context: Context,
        customerPreference: CustomerPreference?
    ): Intent {
        return Intent(
            context,
            LocationConsentActivity::class.java
        ).apply {
            // A null preference is still stored under the key, so the activity reads null, logs an
            // error and finishes.
            putExtra("ACTIVITY_DATA", customerPreference)
        }
    }
}
