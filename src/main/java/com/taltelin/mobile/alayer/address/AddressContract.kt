package com.taltelin.mobile.alayer.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An address as the A-layer services send and take it. The store cache embeds it, column by
 * column, in the order of this constructor.
 */
@Parcelize
data class AddressContract(
    val addressLines: List<String>? = null,
    val cityTown: String? = null,
    val postalCode: String? = null,
    val stateProvince: String? = null,
    val countryCode: String? = null,
    val name: String? = null,
    val residential: Boolean? = null,
    val company: String? = null,
    val deliveryPoint: String? = null,
    val carrierRoute: String? = null,
    val taxId: String? = null,
    val status: Boolean? = null,
    val phone: String? = null,
    val email: String? = null,
    val county: String? = null
) : Parcelable {

    /**
     * The form the address book and profile screens build: street lines first, then city, postal
     * code, state and country; vanityName names the address and unitNumber is its unit.
     */
    constructor(
        firstAddressLines: List<String?>?,
        cityTown: String?,
        postalCode: String?,
        stateProvince: String?,
        countryCode: String?,
        vanityName: String?,
        unitNumber: String?
    ) : this(
        addressLines = firstAddressLines?.filterNotNull(),
        cityTown = cityTown,
        postalCode = postalCode,
        stateProvince = stateProvince,
        countryCode = countryCode,
        name = vanityName,
        deliveryPoint = unitNumber
    )

    val vanityName: String? get() = name

    /**
     * The address as shown: its street lines, then city, state ([showDivisionCode]) and ZIP; on one
     * line when [shouldCollapse], else one line each.
     */
    fun displayString(shouldCollapse: Boolean = false, showDivisionCode: Boolean = true): String {
        val region = listOfNotNull(stateProvince?.takeIf { showDivisionCode }, postalCode)
            .filter { it.isNotBlank() }.joinToString(" ")
        val cityLine = listOfNotNull(cityTown, region).filter { it.isNotBlank() }.joinToString(", ")
        val lines = addressLines.orEmpty().filter { it.isNotBlank() } + listOf(cityLine).filter { it.isNotBlank() }
        return lines.joinToString(if (shouldCollapse) ", " else "\n")
    }

    /** The address as a screen reader says it: the ZIP code read digit by digit. */
    fun accessibilityString(): String =
        (addressLines.orEmpty() + listOfNotNull(cityTown, stateProvince))
            .filter { it.isNotBlank() }
            .joinToString(" ") + " " + postalCode.orEmpty().toCharArray().joinToString(" ")
}

/**
 * The street line: of two lines, the second (the first holds the unit); else the first.
 */
val AddressContract.firstStreetAddressLine: String
    get() = when (addressLines?.size) {
        2 -> addressLines[1]
        else -> addressLines?.firstOrNull().orEmpty()
    }

fun AddressContract.firstStreetAddressLine(): String = firstStreetAddressLine

/**
 * The unit line, when the address has two lines; else empty.
 */
val AddressContract.secondStreetAddressLine: String
    get() = if (addressLines?.size == 2) addressLines[0] else ""

fun AddressContract.secondStreetAddressLine(): String = secondStreetAddressLine

/**
 * "City, ST 12345", leaving out the parts that are missing.
 */
val AddressContract.formattedCityStateZip: String
    get() = listOfNotNull(
        cityTown?.takeIf { it.isNotBlank() },
        listOfNotNull(stateProvince, postalCode).filter { it.isNotBlank() }.joinToString(" ").takeIf { it.isNotEmpty() }
    ).joinToString(", ")

fun AddressContract.formattedCityStateZip(): String = formattedCityStateZip
