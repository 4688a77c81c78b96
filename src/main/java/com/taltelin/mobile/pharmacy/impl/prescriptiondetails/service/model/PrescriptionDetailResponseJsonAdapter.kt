/*
 * Converts JSON objects to and from PrescriptionDetailResponse with Moshi, sending each field to a
 * per-type adapter built once in the constructor. Reading matches keys by index against a fixed
 * name list, collects values in locals and records in a bit mask which defaultable fields
 * appeared. If every such field appeared, it calls the primary constructor directly; otherwise it
 * calls the synthetic defaults constructor through reflection, which it caches. Writing emits all
 * thirteen keys in a fixed order. Two JSON keys differ from their property names: fillLocation
 * feeds pharmacyFillLocation and refillEvents feeds refillHistory.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.PrescriberDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PrescriptionDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrescriptionDetailResponse>() {
    /**
     * selectName returns a key's index in this list, and the when branches and mask bits in
     * fromJson are keyed to those positions, so inserting or reordering a name shifts every
     * branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("patientName", "prescriber", "drugName", "rxNumber",
            "drugDirections", "prescribedDate", "expirationDate", "refillsRemainingCount",
            "nextRefillDueDate", "fillLocation", "refillEvents", "isRetail", "success")

    /**
     * Shared by patientName, drugName and rxNumber; fromJson rejects a null result for each of
     * them because the properties are non-null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "patientName")

    private val nullablePrescriberDetailsAdapter: JsonAdapter<PrescriberDetails?> =
        moshi.adapter(PrescriberDetails::class.java, emptySet(), "prescriber")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "drugDirections")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "refillsRemainingCount")

    private val nullablePharmacyStoreDetailsResponseAdapter:
        JsonAdapter<PharmacyStoreDetailsResponse?> =
            moshi.adapter(PharmacyStoreDetailsResponse::class.java, emptySet(), "pharmacyFillLocation")

    private val nullableListOfRefillHistoryAdapter: JsonAdapter<List<RefillHistory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RefillHistory::class.java),
            emptySet(), "refillHistory")

    /**
     * Primitive boolean adapter, used only for isRetail, while success goes through the boxed
     * nullable adapter below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isRetail")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    @Volatile
    private var constructorRef: Constructor<PrescriptionDetailResponse>? = null

    override fun toString(): String =
            buildString(48) {
                append("GeneratedJsonAdapter(").append("PrescriptionDetailResponse")
                        .append(')')
            }

    /**
     * Reads one JSON object and never returns null. Unknown keys are skipped, and a repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): PrescriptionDetailResponse {
        var patientName: String? = null
        var prescriber: PrescriberDetails? = null
        var drugName: String? = null
        var rxNumber: String? = null
        var drugDirections: String? = null
        var prescribedDate: String? = null
        var expirationDate: String? = null
        var refillsRemainingCount: Int? = null
        var nextRefillDueDate: String? = null
        var pharmacyFillLocation: PharmacyStoreDetailsResponse? = null
        var refillEvents: List<RefillHistory>? = null
        // Starts as false rather than null so that, when isRetail is absent, the reflective call
        // still has a value for the primitive boolean parameter; its still-set mask bit leaves the
        // value to the constructor's default handling.
        var isRetail: Boolean? = false
        var success: Boolean? = null
        // All bits start set, and each tracked key clears bit n for constructor parameter n when
        // it is read, so a set bit marks a parameter the defaults constructor should fill itself.
        // Bits for positions 5, 6, 8 and 12 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its whole value, nested or not, must be consumed to keep
                    // the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    patientName = this.stringAdapter.fromJson(reader)
                    if (patientName == null) {
                        // A key that is present but null is an error here, while a missing key is
                        // not checked and instead leaves bit 0x1 set, which sends the read down
                        // the reflective path.
                        throw Util.unexpectedNull("patientName", "patientName", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    prescriber = this.nullablePrescriberDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    drugName = this.stringAdapter.fromJson(reader)
                    if (drugName == null) {
                        throw Util.unexpectedNull("drugName", "drugName", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    rxNumber = this.stringAdapter.fromJson(reader)
                    if (rxNumber == null) {
                        throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    drugDirections = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                // No mask bit is cleared for prescribedDate, expirationDate, nextRefillDueDate or
                // success, so reading them never changes which constructor path is taken.
                5 -> prescribedDate = this.nullableStringAdapter.fromJson(reader)
                6 -> expirationDate = this.nullableStringAdapter.fromJson(reader)
                7 -> {
                    refillsRemainingCount = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> nextRefillDueDate = this.nullableStringAdapter.fromJson(reader)
                9 -> {
                    pharmacyFillLocation = this.nullablePharmacyStoreDetailsResponseAdapter
                        .fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    refillEvents = this.nullableListOfRefillHistoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    isRetail = this.booleanAdapter.fromJson(reader)
                    if (isRetail == null) {
                        throw Util.unexpectedNull("isRetail", "isRetail", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> success = this.nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -3744 is -1 with bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x80, 0x200, 0x400 and 0x800 cleared
        // (sum 3743), meaning every tracked key appeared and the primary constructor can be called
        // directly. If one key is missing, such as prescriber, 0x2 stays set, the mask is -3742,
        // and the reflective branch runs.
        if (mask0 == -3744) {
            @Suppress("UNCHECKED_CAST")
            return PrescriptionDetailResponse(
                patientName = patientName as String,
                prescriber = prescriber,
                drugName = drugName as String,
                rxNumber = rxNumber as String,
                drugDirections = drugDirections,
                prescribedDate = prescribedDate,
                expirationDate = expirationDate,
                refillsRemainingCount = refillsRemainingCount,
                nextRefillDueDate = nextRefillDueDate,
                pharmacyFillLocation = pharmacyFillLocation,
                refillHistory = refillEvents,
                isRetail = isRetail as Boolean,
                success = success
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<PrescriptionDetailResponse>? = this.constructorRef
            if (localConstructor == null) {
                // Looks up the defaults constructor by its exact signature: the thirteen property
                // types, then an int for the mask and the DefaultConstructorMarker. Boolean
                // appears once as primitive for isRetail and once boxed for success to match the
                // declared parameters.
                localConstructor = PrescriptionDetailResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    PrescriberDetails::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    PharmacyStoreDetailsResponse::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // mask0 tells the constructor which arguments to replace with their declared defaults,
            // so the nulls passed for absent tracked keys are not kept in those positions. The
            // trailing null fills the marker slot.
            return localConstructor.newInstance(patientName, prescriber, drugName, rxNumber, drugDirections,
                prescribedDate, expirationDate, refillsRemainingCount, nextRefillDueDate, pharmacyFillLocation,
                refillEvents, isRetail, success, mask0, null)
        }
    }

    /**
     * Writes keys in the same order as options and with the same JSON names, so its output reads
     * back through fromJson. Whether keys holding null appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PrescriptionDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patientName")
        this.stringAdapter.toJson(writer, value_.patientName)
        writer.name("prescriber")
        this.nullablePrescriberDetailsAdapter.toJson(writer, value_.prescriber)
        writer.name("drugName")
        this.stringAdapter.toJson(writer, value_.drugName)
        writer.name("rxNumber")
        this.stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("drugDirections")
        this.nullableStringAdapter.toJson(writer, value_.drugDirections)
        writer.name("prescribedDate")
        this.nullableStringAdapter.toJson(writer, value_.prescribedDate)
        writer.name("expirationDate")
        this.nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.name("refillsRemainingCount")
        this.nullableIntAdapter.toJson(writer, value_.refillsRemainingCount)
        writer.name("nextRefillDueDate")
        this.nullableStringAdapter.toJson(writer, value_.nextRefillDueDate)
        // The JSON name here must match the fillLocation entry in options, not the property name,
        // or written data would be skipped as an unknown key when read back.
        writer.name("fillLocation")
        this.nullablePharmacyStoreDetailsResponseAdapter.toJson(writer, value_.pharmacyFillLocation)
        writer.name("refillEvents")
        this.nullableListOfRefillHistoryAdapter.toJson(writer, value_.refillHistory)
        writer.name("isRetail")
        this.booleanAdapter.toJson(writer, value_.isRetail)
        writer.name("success")
        this.nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
