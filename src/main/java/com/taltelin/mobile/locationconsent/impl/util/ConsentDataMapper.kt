/*
 * Maps a customer preference to the resource IDs for the location consent screen, or to null when
 * the preference is not one of five geolocation consents. The preference's name is looked up
 * through ConsentPreference.getByPreferenceName, and each matched case picks a header, body, two
 * button labels and an icon. The original preference is passed through unchanged so the screen can
 * act on it. All five cases share one positive button label; the store locator and modality
 * selector cases offer a postal code option as their negative button, while the other three use a
 * plain decline.
 */
package com.taltelin.mobile.locationconsent.impl.util

import com.taltelin.mobile.customerprofile.domain.ConsentPreference
import com.taltelin.mobile.customerprofile.domain.CustomerPreference
import com.taltelin.mobile.locationconsent.impl.R
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentData

object ConsentDataMapper {

    /**
     * Callers must handle null, which means no consent screen data exists for this preference.
     */
    fun populateLocationConsentData(customerPreference: CustomerPreference): LocationConsentData? {
        // Matching is done on the preference's name string, so two preferences with the same name
        // map to the same screen.
        return when (ConsentPreference.getByPreferenceName(customerPreference.name)) {
            ConsentPreference.GEOLOCATION_OMW -> LocationConsentData(
                headerRes = R.string.consent_pickup_title,
                bodyRes = R.string.consent_pickup_body,
                positiveButtonTextRes = R.string.consent_allow_location_access_btn_text,
                negativeButtonTextRes = R.string.consent_no_thanks_btn_text,
                iconRes = R.drawable.kds_accent_icons_pickup,
                customerPreference = customerPreference
            )

            ConsentPreference.GEOLOCATION_TALTELIN_PAY -> LocationConsentData(
                headerRes = R.string.consent_fc_title,
                bodyRes = R.string.consent_fc_body,
                positiveButtonTextRes = R.string.consent_allow_location_access_btn_text,
                negativeButtonTextRes = R.string.consent_no_thanks_btn_text,
                iconRes = R.drawable.kds_accent_icons_fuel_pump,
                customerPreference = customerPreference
            )

            ConsentPreference.GEOLOCATION_IN_STORE -> LocationConsentData(
                headerRes = R.string.consent_store_mode_title,
                bodyRes = R.string.consent_store_mode_body,
                positiveButtonTextRes = R.string.consent_allow_location_access_btn_text,
                negativeButtonTextRes = R.string.consent_no_thanks_btn_text,
                iconRes = R.drawable.kds_accent_icons_shop_in_store,
                customerPreference = customerPreference
            )

            // From here down, the negative button reads as the postal code alternative rather than
            // the decline text.
            ConsentPreference.GEOLOCATION_STORE_LOCATOR -> LocationConsentData(
                headerRes = R.string.consent_store_locator_title,
                bodyRes = R.string.consent_store_locator_body,
                positiveButtonTextRes = R.string.consent_allow_location_access_btn_text,
                negativeButtonTextRes = R.string.consent_pickup_postal_code_btn_text,
                iconRes = R.drawable.kds_accent_icons_map,
                customerPreference = customerPreference
            )

            ConsentPreference.GEOLOCATION_MODALITY_SELECTOR -> LocationConsentData(
                headerRes = R.string.consent_ways_to_shop_title,
                bodyRes = R.string.consent_ways_to_shop_body,
                positiveButtonTextRes = R.string.consent_allow_location_access_btn_text,
                negativeButtonTextRes = R.string.consent_pickup_postal_code_btn_text,
                iconRes = R.drawable.kds_accent_icons_ways_to_shop,
                customerPreference = customerPreference
            )

            else -> {
                // Every other lookup result lands here, so any preference outside the five listed
                // cases yields no data.
                null
            }
        }
    }
}
