/*
 * Converts Address objects to and from JSON with Moshi, using a name table to match keys and
 * nested adapters for the string, boolean and AddressDetails values. fromJson reads each key of
 * one object into local nullable slots and skips unknown keys. It then checks that all six keys
 * were seen before it builds the Address. toJson writes the same six keys in a fixed order, and
 * the JSON names readOnly and sharedAddress map to the properties isReadOnly and isShared.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * Address Model Adapter.
 */
class AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Address>() {
    /**
     * selectName returns the index of the matched name, so the when branches 0 to 5 in fromJson
     * must follow this list; moving an entry would send values into the wrong slot.
     */
    private val options = JsonReader.Options.of(
        "addressId",
        "addressDetails",
        "label",
        "readOnly",
        "sharedAddress",
        "shippingAddressId"
    )

    /**
     * This one String adapter serves addressId, label and shippingAddressId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "addressId"
    )

    private val addressDetailsAdapter: JsonAdapter<AddressDetails> = moshi.adapter(
        AddressDetails::class.java,
        emptySet(),
        "addressDetails"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isReadOnly"
    )

    override fun fromJson(reader: JsonReader): Address {
        // Each slot stays null until its key is read, which lets the checks after the loop detect
        // a missing key; if a key repeats, the later value wins.
        var addressId: String? = null
        var addressDetails: AddressDetails? = null
        var label: String? = null
        var isReadOnly: Boolean? = null
        var isShared: Boolean? = null
        var shippingAddressId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    addressId = stringAdapter.fromJson(reader)
                    if (addressId == null) {
                        // A JSON null for a required field fails here at once, naming the property
                        // and its JSON key; for example, {"label": null} fails on label before any
                        // missing keys are checked.
                        throw Util.unexpectedNull(
                            "addressId",
                            "addressId",
                            reader
                        )
                    }
                }

                1 -> {
                    addressDetails = addressDetailsAdapter.fromJson(reader)
                    if (addressDetails == null) {
                        throw Util.unexpectedNull(
                            "addressDetails",
                            "addressDetails",
                            reader
                        )
                    }
                }

                2 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull(
                            "label",
                            "label",
                            reader
                        )
                    }
                }

                3 -> {
                    isReadOnly = booleanAdapter.fromJson(reader)
                    if (isReadOnly == null) {
                        throw Util.unexpectedNull(
                            "isReadOnly",
                            "readOnly",
                            reader
                        )
                    }
                }

                4 -> {
                    isShared = booleanAdapter.fromJson(reader)
                    if (isShared == null) {
                        throw Util.unexpectedNull(
                            "isShared",
                            "sharedAddress",
                            reader
                        )
                    }
                }

                5 -> {
                    shippingAddressId = stringAdapter.fromJson(reader)
                    if (shippingAddressId == null) {
                        throw Util.unexpectedNull(
                            "shippingAddressId",
                            "shippingAddressId",
                            reader
                        )
                    }
                }

                -1 -> {
                    // selectName does not consume an unknown name, so the name must be skipped
                    // before its value; for example, an extra "notes" key is ignored together with
                    // any nested object under it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is read, so an absent key is reported as
        // missing rather than null, and the first missing key in this order is the one reported.
        if (addressId == null) {
            throw Util.missingProperty("addressId", "addressId", reader)
        }
        if (addressDetails == null) {
            throw Util.missingProperty(
                "addressDetails",
                "addressDetails",
                reader
            )
        }
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        if (isReadOnly == null) {
            throw Util.missingProperty("isReadOnly", "readOnly", reader)
        }
        if (isShared == null) {
            throw Util.missingProperty("isShared", "sharedAddress", reader)
        }
        if (shippingAddressId == null) {
            throw Util.missingProperty(
                "shippingAddressId",
                "shippingAddressId",
                reader
            )
        }
        return Address(
            addressId = addressId,
            addressDetails = addressDetails,
            label = label,
            isReadOnly = isReadOnly,
            isShared = isShared,
            shippingAddressId = shippingAddressId
        )
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        // A null Address throws NullPointerException here; callers who want null output must wrap
        // the adapter with nullSafe(), which writes the null itself.
        Objects.requireNonNull<Address?>(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("addressId")
        stringAdapter.toJson(writer, value_!!.addressId)
        writer.name("addressDetails")
        addressDetailsAdapter.toJson(writer, value_.addressDetails)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("readOnly")
        booleanAdapter.toJson(writer, value_.isReadOnly)
        writer.name("sharedAddress")
        booleanAdapter.toJson(writer, value_.isShared)
        writer.name("shippingAddressId")
        stringAdapter.toJson(writer, value_.shippingAddressId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 29 is exactly the length of the result: 21 + 7 + 1 characters for
        // "GeneratedJsonAdapter(", "Address" and ")".
        val stringBuilder = StringBuilder(29)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("Address")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
