/*
 * Defines a Room table row and Parcelable snapshot of a store, holding its names, banner, address
 * and location plus the date the row was created. The two factories copy these fields from either
 * store details model and leave cacheDate to default to the current time. Equality and hashing use
 * the same five fields, so two rows for the same store compare equal whatever their dates.
 */
package com.taltelin.mobile.store.model

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.store.room.StoreCacheConverter
import java.sql.Date
import kotlinx.parcelize.Parcelize

/**
 * locationId is the primary key, the embedded address columns get an address_ prefix, and
 * StoreCacheConverter supplies the type conversions for this table.
 */
@Entity(tableName = "storeCache")
@TypeConverters(StoreCacheConverter::class)
@Parcelize
data class StoreCache(
    val vanityName: String? = null,
    @PrimaryKey
    @NonNull
    val locationId: String = "",
    val banner: String? = null,
    @Embedded(prefix = "address_")
    val address: AddressContract? = null,
    @Embedded
    val location: Location? = null,
    val cacheDate: Date = Date(System.currentTimeMillis())
) : Parcelable {

    companion object {
        fun fromStoreDetails(storeDetails: StoreDetails): StoreCache {
            return StoreCache(
                    vanityName = storeDetails.vanityName,
                    locationId = storeDetails.locationId,
                    banner = storeDetails.banner,
                    address = storeDetails.address,
                    location = storeDetails.location
            )
        }

        /**
         * The V2 model nests address and location under locale, so they are read from there.
         */
        fun fromStoreDetails(storeDetailsV2: StoreDetailsV2): StoreCache {
            return StoreCache(
                    vanityName = storeDetailsV2.vanityName,
                    locationId = storeDetailsV2.locationId,
                    banner = storeDetailsV2.banner,
                    address = storeDetailsV2.locale.address,
                    location = storeDetailsV2.locale.location
            )
        }
    }

    fun storeId(): StoreId? {
        // Returns null instead of throwing when locationId cannot be turned into a StoreId.
        return runCatching { StoreId.buildFromStoreId(locationId) }.getOrNull()
    }

    // cacheDate is left out so entries compare by store content only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StoreCache

        if (vanityName != other.vanityName) return false
        if (locationId != other.locationId) return false
        if (banner != other.banner) return false
        if (address != other.address) return false
        if (location != other.location) return false

        return true
    }

    /**
     * Hashes exactly the fields compared in equals, counting nulls as 0, so equal rows always
     * share a hash code.
     */
    override fun hashCode(): Int {
        var result = vanityName?.hashCode() ?: 0
        result = 31 * result + locationId.hashCode()
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }
}
