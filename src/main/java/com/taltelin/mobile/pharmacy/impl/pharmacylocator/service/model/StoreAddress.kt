/*
 * Holds a store's street, city, state and zip as a Parcelable value and builds display strings
 * from it. buildStoreAddress creates one from a StoreAddressResponse.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.core.util.capitalizeWords
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreAddress(
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val zipCode: String
) : Parcelable {

    /**
     * @return store address for display
     */
    fun formatStoreAddress(): String {
        // trimMargin strips the indentation up to "|" and drops the blank last line, giving two
        // lines such as "12 Oak St" then "Springfield, IL 62701". address2 is not included.
        return """${address1.capitalizeWords()}
            |${city.capitalizeWords()}, ${state.uppercase()} $zipCode
        """.trimMargin()
    }

    /**
     * This is the same text as the second line of formatStoreAddress.
     */
    val cityStateZipCodeFormatted: String
        get() = "${city.capitalizeWords()}, ${state.uppercase()} $zipCode"

    /**
     * Street and city are run through capitalizeWords. address2, state and zip are copied
     * unchanged, and state is uppercased only when the address is displayed.
     */
    companion object {
        /**
         * Reformat the address to get proper capitalization
         */
        fun buildStoreAddress(storeAddressResponse: StoreAddressResponse): StoreAddress =
            StoreAddress(
                address1 = storeAddressResponse.storeStreetAddress.capitalizeWords(),
                address2 = storeAddressResponse.storeStreetAddress2,
                city = storeAddressResponse.storeCity.capitalizeWords(),
                state = storeAddressResponse.storeState,
                zipCode = storeAddressResponse.storeZipCode
            )
    }
}
