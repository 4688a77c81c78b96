package com.taltelin.mobile.locationconsent.pub.model

import com.taltelin.mobile.customerprofile.domain.CustomerPreference

/**
 * Holder of the location consent data that is to be displayed in the Location Consent Activity for
 * the different consent settings.
 */
class LocationConsentData(
    val headerRes: Int,
    val bodyRes: Int,
    val positiveButtonTextRes: Int,
    val negativeButtonTextRes: Int,
    val iconRes: Int,
    val customerPreference: CustomerPreference
)
