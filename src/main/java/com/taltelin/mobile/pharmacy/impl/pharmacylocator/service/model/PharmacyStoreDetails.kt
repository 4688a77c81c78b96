/*
 * Holds a pharmacy's display details as a Parcelable so they can travel between Android components
 * inside an Intent. Two build factories map either a store-details response or a PharmacyStore
 * into this one shape. Each factory formats the operating hours but keeps them only when the
 * caller asks. persistIntoIntent and readFromIntent must use the same extra key to round-trip a
 * value.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import android.content.Intent
import android.os.Parcelable

import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.pharmacy.core.util.capitalizeWords

import kotlinx.parcelize.Parcelize

/**
 * Model containing additional details about a pharmacy.
 */
@Parcelize
data class PharmacyStoreDetails(
    val facilityId: String,
    val name: String?,
    val address: StoreAddress,
    val phoneNumber: String?,
    val timeZone: String?,
    val operatingHours: String?,
    val onlinePaymentEnabled: Boolean,
    val isRetail: Boolean?,
    val isDeliveryEnabled: Boolean,
    val pharmacyBanner: Banners
) : Parcelable {

    fun persistIntoIntent(intent: Intent) {
        intent.putExtra(EXTRA_PHARMACY_DETAILS_STORE, this)
    }

    companion object {
        /**
         * Shared by persistIntoIntent and readFromIntent, so changing it breaks reading values
         * written earlier.
         */
        private const val EXTRA_PHARMACY_DETAILS_STORE = "EXTRA_PHARMACY_DETAILS_STORE"

        fun readFromIntent(intent: Intent?): PharmacyStoreDetails? {
            // A null intent returns null; an intent without this extra also yields null from
            // getParcelableExtra.
            intent ?: return null

            return intent.getParcelableExtra(EXTRA_PHARMACY_DETAILS_STORE)
        }

        /**
         * The name drops a " <facilityId>" suffix before capitalizing, so "main st 123" with
         * facilityId "123" becomes "main st".
         */
        fun build(
            store: PharmacyStoreDetailsResponse,
            includeOperationalHours: Boolean = false,
            fallbackBanner: TaltelinBanner
        ) = PharmacyStoreDetails(
            facilityId = store.facilityId,
            name = store.pharmacyName?.replace(" ${store.facilityId}", "")
                ?.capitalizeWords(),
            address = StoreAddress.buildStoreAddress(store.address),
            phoneNumber = store.pharmacyPhoneNumber
                .let {
                    // Uses the main pharmacy number only when both its area code and number are
                    // non-empty, and otherwise falls back to its autoRefillPhone. If there is no
                    // pharmacy phone object at all, phoneNumber is null.
                    if (it != null && !it.areaCode.isNullOrEmpty() && !it.phoneNumber.isNullOrEmpty()) {
                        it
                    } else {
                        it?.autoRefillPhone
                    }
                }
                ?.formatPhoneNumber(),
            timeZone = store.pharmacyTimeZone,
            // Hours are always formatted, but only kept when requested
            operatingHours = combineStoreHoursToString(
                store.schedule?.toHours()
            ).takeIf { includeOperationalHours },
            onlinePaymentEnabled = store.onlinePaymentsEnabled,
            isRetail = store.isRetail,
            isDeliveryEnabled = store.isDeliveryEnabled,
            pharmacyBanner = Banners.getBannerFromKey(
                store.brand,
                fallbackBanner.bannerKey
            )
        )

        /**
         * The facility id is the division and store numbers concatenated, so "01" and "234" give
         * "01234". The online-payment flag comes from the first department named "Pharmacy",
         * ignoring case, and is false when there is none. This source gives no time zone or retail
         * flag, and delivery is always false.
         */
        fun build(
            pharmacyStore: PharmacyStore,
            includeOperationalHours: Boolean = false,
            fallbackBanner: TaltelinBanner
        ) = PharmacyStoreDetails(
            facilityId = pharmacyStore.divisionNumber + pharmacyStore.storeNumber,
            name = pharmacyStore.vanityName,
            address = StoreAddress(
                pharmacyStore.address.addressLine.capitalizeWords(),
                null,
                pharmacyStore.address.city.capitalizeWords(),
                pharmacyStore.address.state,
                pharmacyStore.address.zipCode
            ),
            phoneNumber = pharmacyStore.pharmacyPhoneNumber,
            timeZone = null,
            operatingHours = convertPharmacyHourItemToOperationHours(
                pharmacyStore.pharmacyHours
            ).takeIf { includeOperationalHours },
            onlinePaymentEnabled = pharmacyStore.storeDepartments
                ?.firstOrNull { it.name.equals("Pharmacy", true) }
                ?.onlinePaymentsEnabled == true,
            isRetail = null,
            isDeliveryEnabled = false,
            pharmacyBanner = Banners.getBannerFromKey(
                pharmacyStore.storeBannerName,
                fallbackBanner.bannerKey
            )
        )

        /**
         * Returns null for a null list. Each run of adjacent days with equal hours becomes one
         * line, so Mon 9-5, Tue 9-5, Wed 10-4 gives "Mon - Tue: 9-5" and "Wed: 10-4". Equal hours
         * that are not adjacent stay on separate lines.
         */
        fun combineStoreHoursToString(storeHours: List<Hours?>?): String? {
            if (storeHours == null) return null

            val formattedHours = mutableListOf<String>()
            var lastDay = storeHours.firstOrNull()?.dayString

            // Consecutive days sharing the same hours are collapsed into one range
            storeHours.forEachIndexed { index, hours ->
                val next = storeHours.getOrNull(index + 1)

                // A line is written only when the hours change at the next day or the list ends,
                // where next is null.
                if (hours?.hours != next?.hours) {
                    val day = if (lastDay != hours?.dayString) {
                        "$lastDay - ${hours?.dayString}: ${hours?.hours}"
                    } else {
                        "${hours?.dayString}: ${hours?.hours}"
                    }

                    formattedHours.add(day)
                    // Starts the next range at the day after the one just written.
                    lastDay = next?.dayString
                }
            }

            return formattedHours.joinToString(System.lineSeparator())
        }

        /**
         * Writes one line per item, with no merging of equal hours.
         */
        private fun convertPharmacyHourItemToOperationHours(operatingHours: List<PharmacyHoursItem>): String =
            operatingHours.joinToString(System.lineSeparator()) { "${it.day}: ${it.openHours}" }
    }
}
