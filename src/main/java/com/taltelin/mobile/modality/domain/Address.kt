package com.taltelin.mobile.modality.domain

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.firstStreetAddressLine
import com.taltelin.mobile.alayer.address.secondStreetAddressLine
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The address of a modality's destination: the street line, the unit line and the rest.
 */
@Parcelize
data class Address(
    val firstAddressLine: String = "",
    val secondAddressLine: String? = null,
    val county: String? = null,
    val cityTown: String? = null,
    val stateProvince: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null
) : Parcelable {

    /**
     * The street line followed by the unit line, when there is one.
     */
    val fullAddressLine: String
        get() = listOfNotNull(firstAddressLine, secondAddressLine).filter { it.isNotBlank() }.joinToString(" ")

    /** The street lines as an A-layer contract holds them: the unit line first, when there is one. */
    val addressLines: List<String>
        get() = listOfNotNull(secondAddressLine?.takeIf { it.isNotBlank() }, firstAddressLine)

    /** This address as the A-layer services take it; the inverse of [fromAddressContract]. */
    fun toAddressContract(): AddressContract = AddressContract(
        addressLines = addressLines,
        cityTown = cityTown,
        postalCode = postalCode,
        stateProvince = stateProvince,
        countryCode = countryCode,
        county = county
    )

    companion object {
        /**
         * The destination address that an A-layer contract describes; its unit line becomes
         * [secondAddressLine].
         */
        @JvmStatic
        fun fromAddressContract(addressContract: AddressContract): Address = Address(
            firstAddressLine = addressContract.firstStreetAddressLine(),
            secondAddressLine = addressContract.secondStreetAddressLine().ifBlank { null },
            county = addressContract.county,
            cityTown = addressContract.cityTown,
            stateProvince = addressContract.stateProvince,
            postalCode = addressContract.postalCode,
            countryCode = addressContract.countryCode
        )
    }
}
