/*
 * Converts SubmitMailOrderRequest to and from a JSON object with the keys card,
 * orderRefillPrescriptions, shippingAddress and shippingMethod. Each value is handed to an adapter
 * that the given Moshi instance supplies for its type. Reading accepts the keys in any order,
 * skips unknown keys and builds the request only after the object is closed. All four keys are
 * required, and none may be JSON null. Writing emits the four keys in a fixed order and refuses a
 * null request.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Class for serializing and de-serializing SubmitMailOrderRequest
 * with custom Adapters defined for sub-objects
 */
class SubmitMailOrderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitMailOrderRequest>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 3
     * branches in fromJson; reordering it would route values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "card",
        "orderRefillPrescriptions",
        "shippingAddress",
        "shippingMethod"
    )

    /**
     * Adapter for the card id wrapper, written under the "card" key
     */
    private val cardIdWrapperAdapter: JsonAdapter<CardIdWrapper> =
        moshi.adapter(CardIdWrapper::class.java, emptySet(), "cardIdWrapper")

    /**
     * Adapter for the list of OrderRefillPrescription objects which will be part of the request
     */
    private val listOfOrderRefillPrescriptionAdapter: JsonAdapter<List<OrderRefillPrescription>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderRefillPrescription::class.java),
            emptySet(),
            "prescriptionsList"
        )

    /**
     * Adapter for the shipping address id wrapper
     */
    private val shippingAddressIDWrapperAdapter: JsonAdapter<ShippingAddressIDWrapper> =
        moshi.adapter(ShippingAddressIDWrapper::class.java, emptySet(), "shippingAddressIDWrapper")

    /**
     * Adapter responsible for serialization and de-serialization of shippingMethod
     */
    private val shippingMethodWrapperAdapter: JsonAdapter<ShippingMethodWrapper> =
        moshi.adapter(ShippingMethodWrapper::class.java, emptySet(), "shippingMethodWrapper")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubmitMailOrderRequest)"
    }

    /**
     * The suppression covers the literal option indices used as when branches.
     */
    @Suppress("MagicNumber")
    override fun fromJson(reader: JsonReader): SubmitMailOrderRequest {
        // Null in these locals means the key has not been read yet; the missingProperty checks at
        // the end rely on that.
        var cardIdWrapper: CardIdWrapper? = null
        var prescriptionsList: List<OrderRefillPrescription>? = null
        var shippingAddressIDWrapper: ShippingAddressIDWrapper? = null
        var shippingMethodWrapper: ShippingMethodWrapper? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value consumed, or the next
                    // selectName would land on the stray value; for example an "extra": 1 entry is
                    // dropped this way.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null value fails here with unexpectedNull; if a
                    // key appears twice, the later value overwrites the earlier one.
                    cardIdWrapper = cardIdWrapperAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cardIdWrapper",
                            "card",
                            reader
                        )
                }
                1 -> {
                    prescriptionsList = listOfOrderRefillPrescriptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "prescriptionsList",
                            "orderRefillPrescriptions",
                            reader
                        )
                }
                2 -> {
                    shippingAddressIDWrapper = shippingAddressIDWrapperAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "shippingAddressIDWrapper",
                            "shippingAddress",
                            reader
                        )
                }
                3 -> {
                    shippingMethodWrapper = shippingMethodWrapperAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "shippingMethodWrapper",
                            "shippingMethod",
                            reader
                        )
                }
            }
        }
        // The object is closed before the required-field checks, so missingProperty is only
        // reported once the whole object has been read.
        reader.endObject()
        // Any of the four keys never seen fails with missingProperty, naming the property and the
        // JSON key; an object lacking "shippingMethod", for example, reports shippingMethodWrapper
        // and shippingMethod.
        return SubmitMailOrderRequest(
            cardIdWrapper ?: throw Util.missingProperty(
                "cardIdWrapper",
                "card",
                reader
            ),
            prescriptionsList ?: throw Util.missingProperty(
                "prescriptionsList",
                "orderRefillPrescriptions",
                reader
            ),
            shippingAddressIDWrapper ?: throw Util.missingProperty(
                "shippingAddressIDWrapper",
                "shippingAddress",
                reader
            ),
            shippingMethodWrapper ?: throw Util.missingProperty(
                "shippingMethodWrapper",
                "shippingMethod",
                reader
            ),
        )
    }

    /**
     * fromJson never returns null, but this side can be handed null and throws instead of emitting
     * a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SubmitMailOrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, in the same order as the options list, and each value
        // goes to its own adapter.
        writer.beginObject()
        writer.name("card")
        cardIdWrapperAdapter.toJson(writer, value_.cardIdWrapper)
        writer.name("orderRefillPrescriptions")
        listOfOrderRefillPrescriptionAdapter.toJson(writer, value_.prescriptionsList)
        writer.name("shippingAddress")
        shippingAddressIDWrapperAdapter.toJson(writer, value_.shippingAddressIDWrapper)
        writer.name("shippingMethod")
        shippingMethodWrapperAdapter.toJson(writer, value_.shippingMethodWrapper)
        writer.endObject()
    }
}
