/*
 * Converts RxRefillResponse objects to and from JSON with Moshi, renaming several JSON keys to
 * differently named properties, such as drugName to rxName and patientNumber to patientId. The
 * constructor resolves one typed adapter per value shape, and both directions reuse them. fromJson
 * reads keys in any order, matches each against a fixed key table by position, and keeps every
 * value in a nullable local. It builds the object only after the closing brace. Required
 * properties fail in two places: an explicit JSON null fails at its key, and a missing key fails
 * at construction. toJson writes the same 23 keys back in table order.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated json adapter for [RxRefillResponse]
 *
 * @param moshi [Moshi] for mapping objects
 */
class RxRefillResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RxRefillResponse>() {
    /**
     * The capacity 38 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 16 for "RxRefillResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RxRefillResponse").append(')')
    }

    /**
     * selectName returns a key's position in this table, and the when branches 0 to 22 in fromJson
     * depend on that position. A new key must be added at the end with a matching branch, or every
     * later index moves to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rxNumber",
            "rxRecordNumber",
            "rxFillSequence",
            "refillStatus",
            "statusDetails",
            "statusDetailMessage",
            "drugName",
            "patientNumber",
            "patient",
            "patientPayNullable",
            "fillLocation",
            "lastFilled",
            "promiseDateTime",
            "facilityId",
            "paymentCardType",
            "paymentCardLastFour",
            "allowPayment",
            "allowDelivery",
            "refillable",
            "hidden",
            "deliveryDate",
            "deliveryWindow",
            "lastFillQuantity"
        )
    /**
     * The one non-null String adapter, shared by all seven required string fields. The trailing
     * name passed to moshi.adapter only labels lookup errors and is not a JSON key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "rxNumber")

    /**
     * Shared by all nine optional string fields. Its label "status" is not the JSON key, which is
     * refillStatus.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "status")
    private val patientAdapter: JsonAdapter<Patient> =
        moshi.adapter<Patient>(Patient::class.java, emptySet<Annotation>(), "patient")

    /**
     * The boxed Double type lets JSON null come back as Kotlin null. Both patientPayNullable and
     * lastFillQuantity use this adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet<Annotation>(), "patientPayNullable")
    private val pharmacyStoreDetailsResponseAdapter: JsonAdapter<PharmacyStoreDetailsResponse> =
        moshi.adapter<PharmacyStoreDetailsResponse>(PharmacyStoreDetailsResponse::class.java, emptySet<Annotation>(), "fillLocation")

    /**
     * Builds the List<Integer> type at runtime so that Moshi returns a collection adapter that
     * reads each element as an Int.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet<Annotation>(), "lastFilled")
    /**
     * The primitive boolean type is used for the three required flags allowPayment, refillable and
     * hidden.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "isAllowPayment")

    /**
     * The boxed Boolean type is used only for allowDelivery, the one flag that may be absent or
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet<Annotation>(), "isAllowDelivery")

    /**
     * Reads a single JSON object and returns the response, or throws JsonDataException when a
     * required property is null or missing.
     */
    override fun fromJson(reader: JsonReader): RxRefillResponse {
        reader.beginObject()
        // Each local starts as null, meaning the key has not been seen yet. For optional fields,
        // an absent key and an explicit null give the same result.
        var rxNumber: String? = null
        var recordNumber: String? = null
        var fillSequence: String? = null
        var status: String? = null
        var statusDetails: String? = null
        var statusDetailMessage: String? = null
        var rxName: String? = null
        var patientId: String? = null
        var patient: Patient? = null
        var patientPayNullable: Double? = null
        var fillLocation: PharmacyStoreDetailsResponse? = null
        var lastFilled: List<Int>? = null
        var promiseDateTime: String? = null
        var facilityId: String? = null
        var paymentCardType: String? = null
        var paymentCardLastFour: String? = null
        var isAllowPayment: Boolean? = null
        var isAllowDelivery: Boolean? = null
        var isRefillable: Boolean? = null
        var isHidden: Boolean? = null
        var deliveryDate: String? = null
        var deliveryWindow: String? = null
        var lastFillQuantity: Double? = null
        // Keys may arrive in any order. If a key appears twice, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is not consumed by selectName, so both its name and its value
                    // must be skipped to keep the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For a required field, an explicit null throws here, naming both the property
                    // and the JSON key, for example rxNumber for key rxNumber.
                    rxNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                }
                1 -> {
                    // The property name recordNumber differs from the JSON key rxRecordNumber, and
                    // the error reports both.
                    recordNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("recordNumber", "rxRecordNumber", reader)
                }
                2 -> {
                    fillSequence =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fillSequence", "rxFillSequence", reader)
                }
                3 -> {
                    // refillStatus is optional, so a null value is stored as is.
                    status = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    statusDetails = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    statusDetailMessage = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    // drugName maps to rxName.
                    rxName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rxName", "drugName", reader)
                }
                7 -> {
                    // patientNumber maps to patientId.
                    patientId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("patientId", "patientNumber", reader)
                }
                8 -> {
                    // The nested patient object is parsed by the Patient adapter and must not be
                    // null.
                    patient =
                        patientAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("patient", "patient", reader)
                }
                9 -> {
                    // patientPayNullable may be absent or null.
                    patientPayNullable = nullableDoubleAdapter.fromJson(reader)
                }
                10 -> {
                    // The nested store details object is required.
                    fillLocation =
                        pharmacyStoreDetailsResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fillLocation", "fillLocation", reader)
                }
                11 -> {
                    // lastFilled is an optional list of integers; null or absent leaves it null.
                    lastFilled = nullableListOfIntAdapter.fromJson(reader)
                }
                12 -> {
                    promiseDateTime = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    // facilityId is a required string.
                    facilityId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("facilityId", "facilityId", reader)
                }
                14 -> {
                    paymentCardType = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    paymentCardLastFour = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    // allowPayment maps to isAllowPayment and is required.
                    isAllowPayment =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isAllowPayment", "allowPayment", reader)
                }
                17 -> {
                    // allowDelivery is the only optional boolean.
                    isAllowDelivery = nullableBooleanAdapter.fromJson(reader)
                }
                18 -> {
                    // refillable maps to isRefillable and is required.
                    isRefillable =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isRefillable", "refillable", reader)
                }
                19 -> {
                    // hidden maps to isHidden and is required.
                    isHidden =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isHidden", "hidden", reader)
                }
                20 -> {
                    deliveryDate = nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    deliveryWindow = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    // lastFillQuantity shares the optional Double adapter with patientPayNullable.
                    lastFillQuantity = nullableDoubleAdapter.fromJson(reader)
                }
            }
        }
        // Closes the object before validation, so a missing required key is reported only after
        // the whole object has been consumed.
        reader.endObject()
        // Required values still null here were never present. Arguments are evaluated in order, so
        // only the first gap is reported. For example, a payload missing both rxNumber and
        // drugName fails on rxNumber alone.
        return RxRefillResponse(
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            recordNumber = recordNumber ?: throw Util.missingProperty("recordNumber", "rxRecordNumber", reader),
            fillSequence = fillSequence ?: throw Util.missingProperty("fillSequence", "rxFillSequence", reader),
            status = status,
            statusDetails = statusDetails,
            statusDetailMessage = statusDetailMessage,
            rxName = rxName ?: throw Util.missingProperty("rxName", "drugName", reader),
            patientId = patientId ?: throw Util.missingProperty("patientId", "patientNumber", reader),
            patient = patient ?: throw Util.missingProperty("patient", "patient", reader),
            patientPayNullable = patientPayNullable,
            fillLocation = fillLocation ?: throw Util.missingProperty("fillLocation", "fillLocation", reader),
            lastFilled = lastFilled,
            promiseDateTime = promiseDateTime,
            facilityId = facilityId ?: throw Util.missingProperty("facilityId", "facilityId", reader),
            paymentCardType = paymentCardType,
            paymentCardLastFour = paymentCardLastFour,
            isAllowPayment = isAllowPayment ?: throw Util.missingProperty("isAllowPayment", "allowPayment", reader),
            isAllowDelivery = isAllowDelivery,
            isRefillable = isRefillable ?: throw Util.missingProperty("isRefillable", "refillable", reader),
            isHidden = isHidden ?: throw Util.missingProperty("isHidden", "hidden", reader),
            deliveryDate = deliveryDate,
            deliveryWindow = deliveryWindow,
            lastFillQuantity = lastFillQuantity
        )
    }

    /**
     * Writes one object. A null value is rejected here, because this adapter handles only non-null
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: RxRefillResponse?) {
        if (value_ == null) {
            // Callers that need null output must wrap the adapter with nullSafe, as the message
            // says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table and with the same names, so
        // reading this output gives back the same values; unknown input keys are not kept.
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("rxRecordNumber")
        stringAdapter.toJson(writer, value_.recordNumber)
        writer.name("rxFillSequence")
        stringAdapter.toJson(writer, value_.fillSequence)
        writer.name("refillStatus")
        // Optional fields are passed to a nullable adapter, which may write a JSON null for them.
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("statusDetails")
        nullableStringAdapter.toJson(writer, value_.statusDetails)
        writer.name("statusDetailMessage")
        nullableStringAdapter.toJson(writer, value_.statusDetailMessage)
        writer.name("drugName")
        stringAdapter.toJson(writer, value_.rxName)
        writer.name("patientNumber")
        stringAdapter.toJson(writer, value_.patientId)
        writer.name("patient")
        // Nested objects are written by the same adapters that read them.
        patientAdapter.toJson(writer, value_.patient)
        writer.name("patientPayNullable")
        nullableDoubleAdapter.toJson(writer, value_.patientPayNullable)
        writer.name("fillLocation")
        pharmacyStoreDetailsResponseAdapter.toJson(writer, value_.fillLocation)
        writer.name("lastFilled")
        nullableListOfIntAdapter.toJson(writer, value_.lastFilled)
        writer.name("promiseDateTime")
        nullableStringAdapter.toJson(writer, value_.promiseDateTime)
        writer.name("facilityId")
        stringAdapter.toJson(writer, value_.facilityId)
        writer.name("paymentCardType")
        nullableStringAdapter.toJson(writer, value_.paymentCardType)
        writer.name("paymentCardLastFour")
        nullableStringAdapter.toJson(writer, value_.paymentCardLastFour)
        writer.name("allowPayment")
        // The three required flags always have a value, so the primitive adapter writes them
        // directly.
        booleanAdapter.toJson(writer, value_.isAllowPayment)
        writer.name("allowDelivery")
        nullableBooleanAdapter.toJson(writer, value_.isAllowDelivery)
        writer.name("refillable")
        booleanAdapter.toJson(writer, value_.isRefillable)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value_.isHidden)
        writer.name("deliveryDate")
        nullableStringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("deliveryWindow")
        nullableStringAdapter.toJson(writer, value_.deliveryWindow)
        writer.name("lastFillQuantity")
        nullableDoubleAdapter.toJson(writer, value_.lastFillQuantity)
        // Closes the object opened at the start of the method.
        writer.endObject()
    }
}
