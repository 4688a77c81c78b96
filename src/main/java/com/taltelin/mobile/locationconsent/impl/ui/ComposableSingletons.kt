package com.taltelin.mobile.locationconsent.impl.ui

import androidx.compose.runtime.Composable
import com.taltelin.mobile.customerprofile.domain.CustomerPreference
import com.taltelin.mobile.locationconsent.impl.R
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentData

/**
 * Composable singletons for Location Consent components.
 */
internal object ComposableSingletons {
    /**
     * Renders [HowItWorksScreen] with sample data.
     */
    val lambda1: @Composable () -> Unit = {
        HowItWorksScreen(bannerPrivacyUri = "") { }
    }

    /**
     * Renders [LocationConsentScreen] with sample data.
     */
    val lambda2: @Composable () -> Unit = {
        LocationConsentScreen(
            locationConsentData = LocationConsentData(
                R.string.consent_pickup_title,
                R.string.consent_pickup_body,
                R.string.consent_allow_location_access_btn_text,
                R.string.consent_no_thanks_btn_text,
                R.drawable.kds_accent_icons_pickup,
                CustomerPreference(
                    "4 b300b8a -f06f - 4 c9d -82 c0 -40f e512309c4",
                    "Geolocation Consent -On My Way",
                    "",
                    "A",
                    false,
                    false,
                    emptyList(),
                    "",
                    ""
                )
            ),
            onHowItWorksClicked = { },
            positiveButtonOnCLick = { },
            negativeButtonOnCLick = { }
        )
    }

    /**
     * Renders [LocationPermissionScreen] with sample data.
     */
    val lambda3: @Composable () -> Unit = {
        LocationPermissionScreen(
            onHowItWorksClicked = { },
            onContinueClicked = { }
        )
    }

    /**
     * Renders [PermissionFeatureRow] with sample data.
     */
    val lambda4: @Composable () -> Unit = {
        PermissionFeatureRow(
            textId = R.string.location_permission_store_locator_text,
            iconId = R.drawable.kds_icons_map,
            contentDescriptionId = R.string.location_permission_store_locator_icon
        )
    }
}
