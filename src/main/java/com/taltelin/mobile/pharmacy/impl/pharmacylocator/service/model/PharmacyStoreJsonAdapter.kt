/*
 * Converts a PharmacyStore to and from a JSON object whose keys are capitalized names such as
 * "PharmacyHours". fromJson walks the object's keys, matches each one by index against a fixed
 * options table, hands the value to the adapter for its type, and keeps the result in a local
 * variable; once the object ends, it builds the PharmacyStore and fails if any required key was
 * absent. toJson writes all sixteen keys in the same order as the table. Every property is
 * required and non-null except StoreDepartments, which may be null or absent.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the nested adapters once, at construction, and is not
 * kept as a property.
 */
class PharmacyStoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PharmacyStore>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting or reordering a name means renumbering those
     * branches. Matching is exact, so a key spelled "latitude" in lowercase does not hit index 5
     * and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PharmacyHours",
        "StoreBannerName",
        "PharmacyOpenText",
        "Address",
        "DivisionNumber",
        "Latitude",
        "PharmacyOpenStatus",
        "Longitude",
        "LocalName",
        "StoreType",
        "StoreDepartments",
        "StoreNumber",
        "StoreServices",
        "Distance",
        "VanityName",
        "PharmacyPhoneNumber"
    )

    /**
     * The list type is built with Types because a plain List class carries no element type at
     * runtime, and Moshi needs PharmacyHoursItem to read each entry.
     */
    private val listOfPharmacyHoursItemAdapter: JsonAdapter<List<PharmacyHoursItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PharmacyHoursItem::class.java),
            emptySet(),
            "pharmacyHours"
        )

    /**
     * One adapter serves all seven String properties; the third argument names only one of them,
     * for Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeBannerName")

    private val addressAdapter: JsonAdapter<Address> =
        moshi.adapter(Address::class.java, emptySet(), "address")

    /**
     * Shared by Latitude, Longitude and Distance.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    private val pharmacyOpenStatusAdapter: JsonAdapter<PharmacyOpenStatus> =
        moshi.adapter(PharmacyOpenStatus::class.java, emptySet(), "pharmacyOpenStatus")

    /**
     * Only StoreType uses this adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "storeType")

    /**
     * This is the one adapter whose result is stored without a null check, so a JSON null for
     * StoreDepartments gives a null list rather than an error.
     */
    private val nullableListOfStoreDepartmentsItemAdapter: JsonAdapter<List<StoreDepartmentsItem>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, StoreDepartmentsItem::class.java
        ), emptySet(), "storeDepartments")

    private val storeServicesAdapter: JsonAdapter<StoreServices> =
        moshi.adapter(StoreServices::class.java, emptySet(), "storeServices")

    /**
     * 35 is the exact length of "GeneratedJsonAdapter(PharmacyStore)", so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PharmacyStore").append(')')
    }

    /**
     * Each local starts as null to mean "not seen yet". A key that appears twice overwrites the
     * earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): PharmacyStore = reader.run {
        beginObject();
        var pharmacyHours: List<PharmacyHoursItem>? = null
        var storeBannerName: String? = null
        var pharmacyOpenText: String? = null
        var address: Address? = null
        var divisionNumber: String? = null
        var latitude: Double? = null
        var pharmacyOpenStatus: PharmacyOpenStatus? = null
        var longitude: Double? = null
        var localName: String? = null
        var storeType: Int? = null
        var storeDepartments: List<StoreDepartmentsItem>? = null
        var storeNumber: String? = null
        var storeServices: StoreServices? = null
        var distance: Double? = null
        var vanityName: String? = null
        var pharmacyPhoneNumber: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not in options, and selectName leaves that
                    // name unread, so both the name and its whole value must be skipped. Otherwise
                    // the next read would start mid-entry, and unknown server fields could not be
                    // tolerated.
                    skipName()
                    skipValue()
                }
                // A JSON null for a required key fails here, at once. A key that is missing fails
                // only later, in the constructor call after endObject.
                0 -> pharmacyHours = listOfPharmacyHoursItemAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("pharmacyHours", "PharmacyHours", this)
                1 -> storeBannerName = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "storeBannerName", "StoreBannerName", this
                )
                2 -> pharmacyOpenText = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "pharmacyOpenText", "PharmacyOpenText", this
                )
                3 -> address = addressAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "address", "Address", this
                )
                4 -> divisionNumber = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "divisionNumber", "DivisionNumber", this
                )
                5 -> latitude = doubleAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "latitude", "Latitude", this
                )
                6 -> pharmacyOpenStatus = pharmacyOpenStatusAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "pharmacyOpenStatus", "PharmacyOpenStatus", this
                )
                7 -> longitude = doubleAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "longitude", "Longitude", this
                )
                8 -> localName = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "localName", "LocalName", this
                )
                9 -> storeType = intAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "storeType", "StoreType", this
                )
                // There is no null check, because null is a legal value for this key.
                10 -> storeDepartments = nullableListOfStoreDepartmentsItemAdapter.fromJson(this)
                11 -> storeNumber = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "storeNumber", "StoreNumber", this
                )
                12 -> storeServices = storeServicesAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "storeServices", "StoreServices", this
                )
                13 -> distance = doubleAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "distance", "Distance", this
                )
                14 -> vanityName = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "vanityName", "VanityName", this
                )
                15 -> pharmacyPhoneNumber = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "pharmacyPhoneNumber", "PharmacyPhoneNumber", this
                )
            }
        }
        // The object is closed before the result is built, so the reader is left just past this
        // object for the caller. Errors for missing keys are therefore raised only after the whole
        // object has been consumed.
        endObject()
        // A required key that never appeared is still null here and raises a missing-property
        // error that names both the Kotlin property and the JSON key. storeDepartments passes
        // through as it is, so it ends up null when the key was absent.
        PharmacyStore(
            pharmacyHours = pharmacyHours ?: throw Util.missingProperty("pharmacyHours", "PharmacyHours", this),
            storeBannerName = storeBannerName ?: throw Util.missingProperty("storeBannerName", "StoreBannerName", this),
            pharmacyOpenText = pharmacyOpenText ?: throw Util.missingProperty("pharmacyOpenText", "PharmacyOpenText", this),
            address = address ?: throw Util.missingProperty("address", "Address", this),
            divisionNumber = divisionNumber ?: throw Util.missingProperty("divisionNumber", "DivisionNumber", this),
            latitude = latitude ?: throw Util.missingProperty("latitude", "Latitude", this),
            pharmacyOpenStatus = pharmacyOpenStatus ?: throw Util.missingProperty("pharmacyOpenStatus", "PharmacyOpenStatus", this),
            longitude = longitude ?: throw Util.missingProperty("longitude", "Longitude", this),
            localName = localName ?: throw Util.missingProperty("localName", "LocalName", this),
            storeType = storeType ?: throw Util.missingProperty("storeType", "StoreType", this),
            storeDepartments = storeDepartments,
            storeNumber = storeNumber ?: throw Util.missingProperty("storeNumber", "StoreNumber", this),
            storeServices = storeServices ?: throw Util.missingProperty("storeServices", "StoreServices", this),
            distance = distance ?: throw Util.missingProperty("distance", "Distance", this),
            vanityName = vanityName ?: throw Util.missingProperty("vanityName", "VanityName", this),
            pharmacyPhoneNumber = pharmacyPhoneNumber ?: throw Util.missingProperty("pharmacyPhoneNumber", "PharmacyPhoneNumber", this),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PharmacyStore?
    ) {
        // A null value is rejected rather than written as JSON null; as the message says, a caller
        // that wants null output wraps the adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            // Keys are written in the same order and with the same capitalized spelling as the
            // options table, so output read back through fromJson matches a branch for every key.
            beginObject()
            name("PharmacyHours")
            listOfPharmacyHoursItemAdapter.toJson(this, value_.pharmacyHours)
            name("StoreBannerName")
            stringAdapter.toJson(this, value_.storeBannerName)
            name("PharmacyOpenText")
            stringAdapter.toJson(this, value_.pharmacyOpenText)
            name("Address")
            addressAdapter.toJson(this, value_.address)
            name("DivisionNumber")
            stringAdapter.toJson(this, value_.divisionNumber)
            name("Latitude")
            doubleAdapter.toJson(this, value_.latitude)
            name("PharmacyOpenStatus")
            pharmacyOpenStatusAdapter.toJson(this, value_.pharmacyOpenStatus)
            name("Longitude")
            doubleAdapter.toJson(this, value_.longitude)
            name("LocalName")
            stringAdapter.toJson(this, value_.localName)
            name("StoreType")
            intAdapter.toJson(this, value_.storeType)
            name("StoreDepartments")
            // storeDepartments may be null, and it is handed to its adapter as it is.
            nullableListOfStoreDepartmentsItemAdapter.toJson(this, value_.storeDepartments)
            name("StoreNumber")
            stringAdapter.toJson(this, value_.storeNumber)
            name("StoreServices")
            storeServicesAdapter.toJson(this, value_.storeServices)
            name("Distance")
            doubleAdapter.toJson(this, value_.distance)
            name("VanityName")
            stringAdapter.toJson(this, value_.vanityName)
            name("PharmacyPhoneNumber")
            stringAdapter.toJson(this, value_.pharmacyPhoneNumber)
            endObject()
        }
    }
}
