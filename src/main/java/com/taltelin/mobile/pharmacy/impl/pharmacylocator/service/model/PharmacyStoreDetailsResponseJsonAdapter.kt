/*
 * Converts PharmacyStoreDetailsResponse to and from JSON with Moshi, delegating each property to a
 * type-specific adapter obtained once when the adapter is built. fromJson walks the object's keys
 * through a fixed options table and holds each value in a local. For each of eleven properties it
 * also clears one bit in a mask when that key is read. After the object ends, a mask showing that
 * all eleven keys were present lets the primary constructor be called directly. Any other mask
 * goes through Kotlin's synthetic default constructor, which is looked up by reflection and
 * cached. toJson writes all seventeen keys back in the same order under the same JSON names.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
@Suppress("UNCHECKED_CAST")
class PharmacyStoreDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PharmacyStoreDetailsResponse>() {
    /**
     * The position of each name here is the index selectName returns, and each when branch in
     * fromJson depends on it, so inserting or reordering a name means renumbering those branches.
     * The JSON names pharmacyTimeZone, pharmacySchedule, retail and delivery feed the properties
     * timeZone, schedule, isRetail and isDeliveryEnabled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "facilityId", "facilityType", "pharmacyType", "legalName",
        "pharmacyLegalName", "vanityName", "brand", "phone", "phoneNumber",
        "address", "onlineOrderingEnabled", "onlinePaymentsEnabled",
        "pharmacyTimeZone", "timeZoneId", "pharmacySchedule", "retail",
        "delivery"
    )

    /**
     * Used only for facilityId; fromJson still checks its result for null and throws
     * unexpectedNull instead of accepting it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "facilityId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "facilityType"
    )
    /**
     * Shared by both the phone and phoneNumber keys.
     */
    private val nullablePhoneNumberAdapter: JsonAdapter<PhoneNumber?> =
        moshi.adapter<PhoneNumber?>(
            PhoneNumber::class.java, emptySet(), "phone"
        )
    private val storeAddressResponseAdapter: JsonAdapter<StoreAddressResponse> =
        moshi.adapter<StoreAddressResponse>(
            StoreAddressResponse::class.java, emptySet(), "address"
        )
    /**
     * Shared by all four Boolean keys; fromJson rejects a JSON null for any of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java, emptySet(), "onlineOrderingEnabled"
        )
    private val nullablePharmacyScheduleAdapter: JsonAdapter<PharmacySchedule?> =
        moshi.adapter<PharmacySchedule?>(
            PharmacySchedule::class.java, emptySet(), "schedule"
        )

    /**
     * Filled lazily with the synthetic default constructor the first time the reflective path
     * runs; volatile so a lookup stored by one thread is seen by others. Two racing threads may
     * each look it up, and either stored value is the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PharmacyStoreDetailsResponse>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PharmacyStoreDetailsResponse").append(')')
    }

    /**
     * Throws unexpectedNull when a non-nullable key holds JSON null, and missingProperty when
     * facilityId, address, onlineOrderingEnabled or onlinePaymentsEnabled is absent. A key
     * repeated in the input overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): PharmacyStoreDetailsResponse {
        var facilityId: String? = null
        var facilityType: String? = null
        var pharmacyType: String? = null
        var legalName: String? = null
        var pharmacyLegalName: String? = null
        var vanityName: String? = null
        var brand: String? = null
        var phone: PhoneNumber? = null
        var phoneNumber: PhoneNumber? = null
        var address: StoreAddressResponse? = null
        var onlineOrderingEnabled: Boolean? = null
        var onlinePaymentsEnabled: Boolean? = null
        var timeZone: String? = null
        var timeZoneId: String? = null
        var schedule: PharmacySchedule? = null
        // These two start as false so they are never null when passed on; if the key is absent
        // their mask bit stays set and the synthetic constructor uses the parameter's default
        // instead of this placeholder.
        var isRetail: Boolean? = false
        var isDeliveryEnabled: Boolean? = false
        // Starts with all 32 bits set; bit n corresponds to constructor parameter n, and a bit
        // still set when the synthetic constructor runs tells it to use that parameter's default.
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching options entry, or -1 for a key not in
            // the table.
            when (reader.selectName(options)) {
                // Keys that must be non-null clear no mask bit; a JSON null here is rejected at
                // once rather than at construction.
                0 -> facilityId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "facilityId", "facilityId",
                    reader
                )

                1 -> {
                    facilityType = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (0xfffffffd is all ones except bit 1), marking facilityType as
                    // supplied even when its value is null, so an explicit null takes the place of
                    // the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    pharmacyType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    legalName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    pharmacyLegalName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    vanityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    phone = nullablePhoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                // Unlike phone, this key clears no bit; bit 8 is among the bits the expected mask
                // 0xfffe1f01 keeps set, so phoneNumber has no effect on which constructor is
                // chosen.
                8 -> phoneNumber = nullablePhoneNumberAdapter.fromJson(reader)

                // A present-but-null address throws here; an absent address is caught later by
                // missingProperty.
                9 -> address = storeAddressResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "address", "address",
                    reader
                )

                10 -> onlineOrderingEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "onlineOrderingEnabled", "onlineOrderingEnabled",
                    reader
                )

                11 -> onlinePaymentsEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "onlinePaymentsEnabled", "onlinePaymentsEnabled",
                    reader
                )

                // Like phoneNumber, pharmacyTimeZone leaves its bit (12) set and does not
                // influence the constructor choice.
                12 -> timeZone = nullableStringAdapter.fromJson(reader)
                13 -> {
                    timeZoneId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    schedule = nullablePharmacyScheduleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    // The error names both the property isRetail and the JSON key retail; bit 15
                    // is cleared only after a non-null value is read, since the throw exits the
                    // method first.
                    isRetail = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isRetail", "retail", reader
                    )
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    isDeliveryEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isDeliveryEnabled", "delivery",
                        reader
                    )
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                -1 -> {
                    // Both the unknown name and its whole value are consumed, so the next hasNext
                    // call sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just after this object, for example
        // when an enclosing array is being read.
        reader.endObject()
        // 0xfffe1f01 is the mask with bits 1–7 and 13–16 cleared, that is, all eleven mask-tracked
        // keys were present. Example: an input lacking only brand keeps bit 6 set, giving
        // 0xfffe1f41, so it takes the reflective branch.
        if (mask0 == 0xfffe1f01.toInt()) {
            // The required-field checks still run here, because those keys clear no bit and can be
            // absent even when the mask matches.
            return PharmacyStoreDetailsResponse(
                facilityId = facilityId ?: throw missingProperty("facilityId", "facilityId", reader),
                facilityType = facilityType,
                pharmacyType = pharmacyType,
                legalName = legalName,
                pharmacyLegalName = pharmacyLegalName,
                vanityName = vanityName,
                brand = brand,
                phone = phone,
                phoneNumber = phoneNumber,
                address = address ?: throw missingProperty("address", "address", reader),
                onlineOrderingEnabled = onlineOrderingEnabled ?: throw missingProperty(
                    "onlineOrderingEnabled",
                    "onlineOrderingEnabled",
                    reader
                ),
                onlinePaymentsEnabled = onlinePaymentsEnabled ?: throw missingProperty(
                    "onlinePaymentsEnabled",
                    "onlinePaymentsEnabled",
                    reader
                ),
                timeZone = timeZone,
                timeZoneId = timeZoneId,
                schedule = schedule,
                isRetail = isRetail as Boolean,
                isDeliveryEnabled = isDeliveryEnabled as Boolean
            )
        } else {
            // Reads the volatile field once into a local so the null check and the later call use
            // the same reference.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the primary constructor, followed by an Int mask and
                // Kotlin's marker type; Booleans use the primitive type to match the compiled
                // signature. If the data class's parameters change, this list must change too, or
                // getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = PharmacyStoreDetailsResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PhoneNumber::class.java,
                    PhoneNumber::class.java,
                    StoreAddressResponse::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    PharmacySchedule::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }

            // facilityId is checked before newInstance because it must be present on this path
            // too.
            if (facilityId == null) {
                throw missingProperty("facilityId", "facilityId", reader)
            }

            // Passes mask0 so each parameter whose bit is still set takes its default, and passes
            // null for the marker argument; when retail or delivery was absent, the false
            // placeholders are overridden this way.
            return localConstructor.newInstance(
                facilityId,
                facilityType,
                pharmacyType,
                legalName,
                pharmacyLegalName,
                vanityName,
                brand,
                phone,
                phoneNumber,
                address ?: throw missingProperty("address", "address", reader),
                onlineOrderingEnabled ?: throw missingProperty(
                    "onlineOrderingEnabled",
                    "onlineOrderingEnabled",
                    reader
                ),
                onlinePaymentsEnabled ?: throw missingProperty(
                    "onlinePaymentsEnabled",
                    "onlinePaymentsEnabled",
                    reader
                ),
                timeZone,
                timeZoneId,
                schedule,
                isRetail,
                isDeliveryEnabled,
                mask0,
                null
            )
        }
    }

    /**
     * Hands every value, null or not, to its adapter under its key; whether null-valued keys
     * appear in the output is left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PharmacyStoreDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("facilityId")
        stringAdapter.toJson(writer, value_.facilityId)
        writer.name("facilityType")
        nullableStringAdapter.toJson(writer, value_.facilityType)
        writer.name("pharmacyType")
        nullableStringAdapter.toJson(writer, value_.pharmacyType)
        writer.name("legalName")
        nullableStringAdapter.toJson(writer, value_.legalName)
        writer.name("pharmacyLegalName")
        nullableStringAdapter.toJson(writer, value_.pharmacyLegalName)
        writer.name("vanityName")
        nullableStringAdapter.toJson(writer, value_.vanityName)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("phone")
        nullablePhoneNumberAdapter.toJson(writer, value_.phone)
        writer.name("phoneNumber")
        nullablePhoneNumberAdapter.toJson(writer, value_.phoneNumber)
        writer.name("address")
        storeAddressResponseAdapter.toJson(writer, value_.address)
        writer.name("onlineOrderingEnabled")
        booleanAdapter.toJson(writer, value_.onlineOrderingEnabled)
        writer.name("onlinePaymentsEnabled")
        booleanAdapter.toJson(writer, value_.onlinePaymentsEnabled)
        // Each key is written under the JSON name that fromJson maps back to the same property.
        writer.name("pharmacyTimeZone")
        nullableStringAdapter.toJson(writer, value_.timeZone)
        writer.name("timeZoneId")
        nullableStringAdapter.toJson(writer, value_.timeZoneId)
        writer.name("pharmacySchedule")
        nullablePharmacyScheduleAdapter.toJson(writer, value_.schedule)
        writer.name("retail")
        booleanAdapter.toJson(writer, value_.isRetail)
        writer.name("delivery")
        booleanAdapter.toJson(writer, value_.isDeliveryEnabled)
        writer.endObject()
    }
}
