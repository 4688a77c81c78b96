/*
 * Converts AddNewPrescriptionRequest to and from JSON with Moshi. Reading looks up each name in a
 * fixed options table, rejects null for the three required fields, and records in a bitmask which
 * of the six defaulted fields appeared. The mask then picks between the plain constructor, when
 * all six appeared, and Kotlin's synthetic defaults constructor, which is found by reflection once
 * and cached. Writing emits all nine names in a fixed order, using the wire names "type" and
 * "patientNumber".
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddNewPrescriptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddNewPrescriptionRequest>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * and the mask bit for each field depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("easyOpenCaps", "type",
        "prescriptions", "patient", "patientNumber", "pickupTime", "facilityId", "cardId",
        "shippingAddressId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "easyOpenCaps")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "orderType")

    private val listOfPrescriptionToAddAdapter: JsonAdapter<List<PrescriptionToAdd>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, PrescriptionToAdd::class.java),
        emptySet(), "prescriptions")

    private val nullableAddNewPrescriptionPatientAdapter: JsonAdapter<AddNewPrescriptionPatient?> =
        moshi.adapter(AddNewPrescriptionPatient::class.java, emptySet(), "patient")

    /**
     * The same kind of adapter as stringAdapter, but typed nullable, so values go into the
     * optional fields without the null check that orderType gets.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "patientId")

    @Volatile
    private var constructorRef: Constructor<AddNewPrescriptionRequest>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AddNewPrescriptionRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AddNewPrescriptionRequest {
        var easyOpenCaps: Boolean? = null
        var orderType: String? = null
        var prescriptions: List<PrescriptionToAdd>? = null
        var patient: AddNewPrescriptionPatient? = null
        var patientId: String? = null
        var pickupTime: String? = null
        var facilityId: String? = null
        var cardId: String? = null
        var shippingAddressId: String? = null
        // Bit i stands for constructor parameter i, and a set bit asks the defaults constructor to
        // use that parameter's default. Starting at -1 sets every bit, and only bits 3 to 8, the
        // defaulted fields, are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the name in options, or -1 for a name not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here at once; an absent one
                // fails later as a missing property.
                0 -> easyOpenCaps = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("easyOpenCaps", "easyOpenCaps", reader)
                1 -> orderType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderType", "type", reader)
                2 -> prescriptions = listOfPrescriptionToAddAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prescriptions", "prescriptions", reader)
                3 -> {
                    patient = nullableAddNewPrescriptionPatientAdapter.fromJson(reader)
                    // Clearing bit 3 (0x8) marks patient as supplied even when its JSON value was
                    // null, so the default is not used.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    patientId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    pickupTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    facilityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    cardId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    shippingAddressId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // The six cleared bits sum to 0x8+0x10+0x20+0x40+0x80+0x100 = 0x1F8, and -1 with them
        // cleared is 0xFFFFFE07, so this branch runs only when every defaulted field appeared in
        // the JSON. A body with just easyOpenCaps, type and prescriptions keeps mask0 at -1 and
        // takes the reflective path.
        if (mask0 == 0xfffffe07.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AddNewPrescriptionRequest(
                easyOpenCaps = easyOpenCaps ?: throw Util.missingProperty("easyOpenCaps",
                    "easyOpenCaps", reader),
                orderType = orderType ?: throw Util.missingProperty("orderType", "type", reader),
                prescriptions = prescriptions ?: throw Util.missingProperty("prescriptions",
                    "prescriptions", reader),
                patient = patient,
                patientId = patientId,
                pickupTime = pickupTime,
                facilityId = facilityId,
                cardId = cardId,
                shippingAddressId = shippingAddressId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AddNewPrescriptionRequest> =
                this.constructorRef ?:
                    AddNewPrescriptionRequest::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        List::class.java,
                        AddNewPrescriptionPatient::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caches the lookup so that later reads which omit a defaulted field skip
                        // the reflection.
                        this.constructorRef = it
                    }
            // The arguments follow the nine declared parameters, then the mask and a null marker;
            // for each bit still set, the constructor ignores the passed value, here null, and
            // uses the declared default.
            return localConstructor.newInstance(
                easyOpenCaps ?: throw Util.missingProperty("easyOpenCaps", "easyOpenCaps", reader),
                orderType ?: throw Util.missingProperty("orderType", "type", reader),
                prescriptions ?: throw Util.missingProperty("prescriptions", "prescriptions",
                    reader),
                patient,
                patientId,
                pickupTime,
                facilityId,
                cardId,
                shippingAddressId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddNewPrescriptionRequest?) {
        // A null request is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("easyOpenCaps")
        booleanAdapter.toJson(writer, value.easyOpenCaps)
        writer.name("type")
        stringAdapter.toJson(writer, value.orderType)
        writer.name("prescriptions")
        listOfPrescriptionToAddAdapter.toJson(writer, value.prescriptions)
        writer.name("patient")
        nullableAddNewPrescriptionPatientAdapter.toJson(writer, value.patient)
        writer.name("patientNumber")
        nullableStringAdapter.toJson(writer, value.patientId)
        writer.name("pickupTime")
        nullableStringAdapter.toJson(writer, value.pickupTime)
        writer.name("facilityId")
        nullableStringAdapter.toJson(writer, value.facilityId)
        writer.name("cardId")
        nullableStringAdapter.toJson(writer, value.cardId)
        writer.name("shippingAddressId")
        nullableStringAdapter.toJson(writer, value.shippingAddressId)
        writer.endObject()
    }
}
