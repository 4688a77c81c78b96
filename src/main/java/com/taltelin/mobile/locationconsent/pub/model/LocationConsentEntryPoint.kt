/*
 * Declares how other modules get an Intent that opens the location consent screen, and the extra
 * keys shared for passing its data and result.
 */
package com.taltelin.mobile.locationconsent.pub.model

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.customerprofile.domain.CustomerPreference

/**
 * LocationConsent module's entry point definition.
 */
interface LocationConsentEntryPoint {

    fun buildIntent(
        context: Context,
        customerPreference: CustomerPreference?
    ): Intent

    companion object {
        const val ACTIVITY_DATA: String = "ACTIVITY_DATA"
        const val ACTIVITY_RESULT: String = "ACTIVITY_RESULT"
    }
}
