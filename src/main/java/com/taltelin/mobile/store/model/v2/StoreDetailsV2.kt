/*
 * Holds one store's details as a Parcelable data class, with locationId annotated as primary key
 * and cacheDate defaulting to the clock time when the object is built. Helper methods derive
 * values from these fields on each call: storeId parses locationId, facilityType maps storeType to
 * a FacilityType, and the department lookups match entries in departments against fixed codes from
 * the companion object.
 */
package com.taltelin.mobile.store.model.v2

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.PrimaryKey
import com.taltelin.mobile.alayer.store.OnlineServicesContract
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.model.StoreId
import java.sql.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreDetailsV2(
    val banner: String,
    val distance: DistanceContract?,
    val locale: StoreLocaleContract,
    @PrimaryKey @NonNull val locationId: String = "",
    val openText: String? = null,
    val phoneNumber: PhoneNumberContract?,
    val storeType: String?,
    val vanityName: String,
    val prettyHours: List<PrettyHours>,
    val open24Hours: Boolean,
    val daylightSavingsFlag: Boolean?,
    val departments: List<Department>?,
    val facilityId: String?,
    val tz: String?,
    val allowedModalities: List<String>?,
    val onlineServices: List<OnlineServicesContract>?,
    val cacheDate: Date? = Date(System.currentTimeMillis())
) : Parcelable {

    // Null when the location id cannot be parsed into a store id
    fun storeId(): StoreId? = runCatching {
        // Any exception from buildFromStoreId is caught and dropped by getOrNull, so callers get
        // null without the reason.
        StoreId.buildFromStoreId(locationId)
    }.getOrNull()

    fun facilityType(): FacilityType = FacilityType.valueOfOrUnknown(storeType)

    /**
     * A null or empty list gives false; for codes ["09", "69"] any finds "69" and returns true.
     */
    fun orderAheadEligible(): Boolean =
        !departments.isNullOrEmpty() && departments.any { it.code == ORDER_AHEAD_DEPT_CODE }

    /**
     * find returns the first department with the code, so later duplicates are ignored; null
     * departments yields null.
     */
    fun pharmacyDepartment(): Department? =
        departments?.find { it.code == PHARMACY_DEPT_CODE }

    fun littleClinicDepartment(): Department? =
        departments?.find { it.code == LITTLE_CLINIC_DEPT_CODE }

    companion object {
        const val STATUS_OPEN = "Open"
        const val STATUS_CLOSED = "Closed"

        // Department codes
        private const val DELIVERY_DEPT_CODE = "0E"
        private const val ORDER_AHEAD_DEPT_CODE = "69"
        private const val PHARMACY_DEPT_CODE = "09"
        private const val LITTLE_CLINIC_DEPT_CODE = "56"
        private const val PICKUP_DEPT_CODE = "94"
    }
}
