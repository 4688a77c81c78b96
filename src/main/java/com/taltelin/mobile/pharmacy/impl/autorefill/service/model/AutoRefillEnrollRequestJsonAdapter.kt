/*
 * Converts AutoRefillEnrollRequest to and from a JSON object keyed by its wire names. fromJson
 * reads fields in any order and uses a bit mask to track which defaulted properties were present.
 * It then builds the object either through the plain constructor or through a reflected defaults
 * constructor, which is cached after the first lookup. toJson writes all five fields back in a
 * fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AutoRefillEnrollRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AutoRefillEnrollRequest>() {
    /**
     * selectName returns indexes in this order, so the when branches 0 to 4 depend on it, and
     * reordering these names breaks the mapping.
     */
    private val options = JsonReader.Options.of("enrollForAutoRefill", "facilityId",
        "overridePrivacySetting", "patientNumber", "relationshipType")

    /**
     * Shared by both boolean properties, enroll and overridePrivacySetting.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "enroll")

    /**
     * Shared by the three required string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "facilityId")

    /**
     * Looked up lazily on the first read that lacks a defaulted field. It is volatile so other
     * threads see the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AutoRefillEnrollRequest>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AutoRefillEnrollRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AutoRefillEnrollRequest {
        // The false placeholders matter only when the matching field was read. Otherwise the mask
        // tells the constructor to apply the declared default instead.
        var enroll: Boolean? = false
        var facilityId: String? = null
        var overridePrivacySetting: Boolean? = false
        var patientId: String? = null
        var relationshipType: String? = null
        reader.beginObject()
        // Bits of defaulted parameters are cleared once their value was read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, whereas an absent key keeps the
                    // default.
                    enroll = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enroll",
                            "enrollForAutoRefill", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> facilityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facilityId",
                        "facilityId", reader)
                2 -> {
                    overridePrivacySetting = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("overridePrivacySetting",
                            "overridePrivacySetting", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> patientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId",
                        "patientNumber", reader)
                4 -> relationshipType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relationshipType",
                        "relationshipType", reader)
                -1 -> {
                    // Unknown names return -1 and are skipped together with their value, so extra
                    // fields in the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 2 from -1 gives exactly 5.inv(), meaning both defaulted fields were
        // present, so the plain constructor is called without reflection.
        if (mask0 == 5.inv()) {
            return AutoRefillEnrollRequest(enroll!!, facilityId ?: throw Util.missingProperty("facilityId",
                    "facilityId", reader), overridePrivacySetting!!,
                    patientId ?: throw Util.missingProperty("patientId", "patientNumber", reader),
                    relationshipType ?: throw Util.missingProperty("relationshipType",
                            "relationshipType", reader))
        }
        // For example, JSON without enrollForAutoRefill leaves mask0 at 4.inv(). Bit 0 is still
        // set, so this constructor ignores the placeholder false and uses the default true. Its
        // parameters are the five properties, then the mask and the marker.
        val localConstructor: Constructor<AutoRefillEnrollRequest> = this.constructorRef ?:
            AutoRefillEnrollRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Required strings are still checked after the object closes, so a missing one throws
        // missingProperty rather than being defaulted. The trailing null fills the marker slot.
        return localConstructor.newInstance(enroll, facilityId ?: throw Util.missingProperty("facilityId",
            "facilityId", reader), overridePrivacySetting, patientId ?:
                throw Util.missingProperty("patientId", "patientNumber", reader),
            relationshipType ?: throw Util.missingProperty("relationshipType",
                    "relationshipType", reader), mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AutoRefillEnrollRequest?) {
        // A null value throws instead of writing JSON null, so callers that need null support wrap
        // this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five keys are always written, including the defaulted ones, under the same wire
        // names that fromJson reads.
        writer.beginObject()
        writer.name("enrollForAutoRefill")
        booleanAdapter.toJson(writer, value_.enroll)
        writer.name("facilityId")
        stringAdapter.toJson(writer, value_.facilityId)
        writer.name("overridePrivacySetting")
        booleanAdapter.toJson(writer, value_.overridePrivacySetting)
        writer.name("patientNumber")
        stringAdapter.toJson(writer, value_.patientId)
        writer.name("relationshipType")
        stringAdapter.toJson(writer, value_.relationshipType)
        writer.endObject()
    }
}
