package com.taltelin.mobile.store.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A store's id: its division (three digits) and its store number (five digits). Written out, as
 * the services take it in their location ids, it is the one followed by the other.
 */
@Parcelize
data class StoreId(
    val division: String,
    val store: String
) : Parcelable {

    init {
        require(division.length == DIVISION_LENGTH && division.all { it.isDigit() }) { "Invalid division: $division" }
        require(store.length == STORE_LENGTH && store.all { it.isDigit() }) { "Invalid store number: $store" }
    }

    override fun toString(): String = division + store

    companion object {
        private const val DIVISION_LENGTH = 3
        private const val STORE_LENGTH = 5

        /**
         * Splits a location id such as "01400943" into its division and store number; throws
         * when it is not one.
         */
        @JvmStatic
        fun buildFromStoreId(locationId: String): StoreId {
            require(locationId.length == DIVISION_LENGTH + STORE_LENGTH) { "Invalid location id: $locationId" }
            return StoreId(locationId.substring(0, DIVISION_LENGTH), locationId.substring(DIVISION_LENGTH))
        }
    }
}
