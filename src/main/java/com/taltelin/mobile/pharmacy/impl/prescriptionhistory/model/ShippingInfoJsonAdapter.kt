/*
 * Reads and writes ShippingInfo as JSON with Moshi, mapping the JSON keys trackingNum and
 * carrierTrackingUrl to the trackingNumber and trackingUrl properties. fromJson collects the five
 * fields and clears one bit of a mask for each known key it meets. If all five keys arrived, it
 * calls the plain constructor. Otherwise it calls ShippingInfo's default-arguments constructor,
 * found by reflection and cached in a volatile field, so the declared defaults fill the missing
 * fields.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingInfo>() {
    /**
     * The position of each name is the index that selectName returns, so reordering this list
     * breaks the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "trackingNum",
        "carrierName",
        "carrierWebAddress",
        "carrierTrackingUrl",
        "shippingAddress"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "trackingNumber")

    private val nullableShippingAddressAdapter: JsonAdapter<ShippingAddress?> =
        moshi.adapter(ShippingAddress::class.java, emptySet(), "shippingAddress")

    @Volatile
    private var constructorRef: Constructor<ShippingInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ShippingInfo"})"

    override fun fromJson(reader: JsonReader): ShippingInfo {
        reader.beginObject()
        var trackingNumber: String? = null
        var carrierName: String? = null
        var carrierWebAddress: String? = null
        var trackingUrl: String? = null
        var shippingAddress: ShippingAddress? = null
        // Starts with every bit set, and keys clear bits 1, 2, 4, 8 and 16. For example, with only
        // trackingNum and shippingAddress present the mask ends as -1 and not 1 and not 16, which
        // is 0xFFFFFFEE.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    trackingNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    carrierName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    carrierWebAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    trackingUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    shippingAddress = nullableShippingAddressAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // This value has all five low bits cleared, which means every key appeared. A key that
        // repeats clears the same bit again, and its last value wins.
        if (mask == 0xFFFFFFE0.toInt()) {
            return ShippingInfo(
                trackingNumber = trackingNumber,
                carrierName = carrierName,
                carrierWebAddress = carrierWebAddress,
                trackingUrl = trackingUrl,
                shippingAddress = shippingAddress
            )
        }
        // Some fields were missing: use the default-arguments constructor so their defaults apply
        @Suppress("LocalVariableName")
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            localConstructorRef = ShippingInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ShippingAddress::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }
        // Each set bit in mask marks an absent argument that the constructor replaces with its
        // default. The trailing null fills the marker parameter.
        return localConstructorRef.newInstance(
            trackingNumber,
            carrierName,
            carrierWebAddress,
            trackingUrl,
            shippingAddress,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShippingInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The written names match the options list, so output from toJson reads back through
        // fromJson under the same keys.
        writer.name("trackingNum")
        nullableStringAdapter.toJson(writer, value_.trackingNumber)
        writer.name("carrierName")
        nullableStringAdapter.toJson(writer, value_.carrierName)
        writer.name("carrierWebAddress")
        nullableStringAdapter.toJson(writer, value_.carrierWebAddress)
        writer.name("carrierTrackingUrl")
        nullableStringAdapter.toJson(writer, value_.trackingUrl)
        writer.name("shippingAddress")
        nullableShippingAddressAdapter.toJson(writer, value_.shippingAddress)
        writer.endObject()
    }
}
