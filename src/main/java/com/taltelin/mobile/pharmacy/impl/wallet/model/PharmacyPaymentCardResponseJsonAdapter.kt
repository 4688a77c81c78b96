/*
 * Converts card JSON objects to PharmacyPaymentCardResponse and back with Moshi. fromJson matches
 * each key against options by index and hands its value to a per-type adapter. It rejects an
 * explicit null for every field except billingAddress. mask0 records whether billingAddress
 * appeared, and once the object closes that record selects either the primary constructor or a
 * reflective defaults constructor cached in constructorRef, so an absent billingAddress takes the
 * class's default. toJson writes all ten keys in a fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class PharmacyPaymentCardResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PharmacyPaymentCardResponse>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed on
     * those positions, so reordering or inserting a name means renumbering the branches. JSON keys
     * differ from property names in two places: cardId fills id, and default fills isDefault.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardId",
        "maskedCardNumber", "cardExpirationMonth", "cardExpirationYear", "status", "default",
        "billingZipCode", "isExpired", "extendedDetails", "billingAddress")

    /**
     * Shared by all four String fields: cardId, maskedCardNumber, status and billingZipCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Serves both cardExpirationMonth and cardExpirationYear.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "cardExpirationMonth")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isDefault")

    private val extendedDetailsAdapter: JsonAdapter<ExtendedDetails> =
        moshi.adapter(ExtendedDetails::class.java, emptySet(), "extendedDetails")

    /**
     * Typed nullable because billingAddress is the only field whose JSON null is accepted and
     * stored.
     */
    private val nullableBillingAddressAdapter: JsonAdapter<BillingAddress?> =
        moshi.adapter(BillingAddress::class.java, emptySet(), "billingAddress")

    @Volatile
    private var constructorRef: Constructor<PharmacyPaymentCardResponse>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PharmacyPaymentCardResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PharmacyPaymentCardResponse {
        var id: String? = null
        var maskedCardNumber: String? = null
        var cardExpirationMonth: Int? = null
        var cardExpirationYear: Int? = null
        var status: String? = null
        var isDefault: Boolean? = null
        var billingZipCode: String? = null
        var isExpired: Boolean? = null
        var extendedDetails: ExtendedDetails? = null
        var billingAddress: BillingAddress? = null
        // Bit i stands for constructor parameter i, and a set bit tells the synthetic constructor
        // to use that parameter's default. It starts with every bit set, and only bit 9 (0x200,
        // billingAddress) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that appears twice keeps its last value, and an explicit null throws
                    // at once rather than leaving id unset.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "cardId", reader)
                }
                1 -> {
                    maskedCardNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("maskedCardNumber", "maskedCardNumber", reader)
                }
                2 -> {
                    cardExpirationMonth = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardExpirationMonth", "cardExpirationMonth", reader)
                }
                3 -> {
                    cardExpirationYear = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardExpirationYear", "cardExpirationYear", reader)
                }
                4 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                5 -> {
                    isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "default", reader)
                }
                6 -> {
                    billingZipCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("billingZipCode", "billingZipCode", reader)
                }
                7 -> {
                    isExpired = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isExpired", "isExpired", reader)
                }
                8 -> {
                    extendedDetails = extendedDetailsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("extendedDetails", "extendedDetails", reader)
                }
                9 -> {
                    billingAddress = nullableBillingAddressAdapter.fromJson(reader)
                    // null value is allowed for billingAddress, thus no exception is thrown here.
                    // Clearing the bit marks billingAddress as present in the JSON.
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unknown key and skipValue
                    // consumes its value, including any nested object, so the next hasNext sees
                    // the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFDFF is -1 with only bit 9 cleared, so this branch runs exactly when
        // billingAddress was present. For example, "billingAddress": null gives mask0 =
        // 0xFFFFFDFF, and the primary constructor receives null. With the key missing, mask0 stays
        // -1 and the else branch runs. In either branch, a missing key among the other nine throws
        // missingProperty.
        if (mask0 == 0xFFFFFDFF.toInt()) {
            // All parameters are available, invoke the primary constructor.
            return PharmacyPaymentCardResponse(
                id = id ?: throw Util.missingProperty("id", "cardId", reader),
                maskedCardNumber = maskedCardNumber ?: throw
                        Util.missingProperty("maskedCardNumber", "maskedCardNumber", reader),
                cardExpirationMonth = cardExpirationMonth ?: throw
                        Util.missingProperty("cardExpirationMonth", "cardExpirationMonth", reader),
                cardExpirationYear = cardExpirationYear ?: throw
                        Util.missingProperty("cardExpirationYear", "cardExpirationYear", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                isDefault = isDefault ?: throw Util.missingProperty("isDefault", "default", reader),
                billingZipCode = billingZipCode ?: throw
                        Util.missingProperty("billingZipCode", "billingZipCode", reader),
                isExpired = isExpired ?: throw Util.missingProperty("isExpired", "isExpired", reader),
                extendedDetails = extendedDetails ?: throw Util.missingProperty("extendedDetails",
                        "extendedDetails", reader),
                billingAddress = billingAddress
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<PharmacyPaymentCardResponse> =
                this.constructorRef
                    ?: PharmacyPaymentCardResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                        Boolean::class.javaPrimitiveType, ExtendedDetails::class.java,
                        BillingAddress::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the reflected signature: the ten properties in declaration order,
            // then mask0, then null for the default-constructor marker. With bit 9 set, the
            // constructor discards the null billingAddress passed here and evaluates the
            // property's declared default.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "cardId", reader),
                maskedCardNumber ?: throw
                        Util.missingProperty("maskedCardNumber", "maskedCardNumber", reader),
                cardExpirationMonth ?: throw Util.missingProperty("cardExpirationMonth",
                        "cardExpirationMonth", reader),
                cardExpirationYear ?: throw Util.missingProperty("cardExpirationYear",
                        "cardExpirationYear", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                isDefault ?: throw Util.missingProperty("isDefault", "default", reader),
                billingZipCode ?: throw Util.missingProperty("billingZipCode", "billingZipCode",
                        reader),
                isExpired ?: throw Util.missingProperty("isExpired", "isExpired", reader),
                extendedDetails ?: throw Util.missingProperty("extendedDetails", "extendedDetails",
                        reader),
                billingAddress,
                mask0,
                null
            )
        }
    }

    /**
     * The key names written here must stay in step with options, so that output read back by
     * fromJson lands in the same properties.
     */
    override fun toJson(writer: JsonWriter, value_: PharmacyPaymentCardResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("maskedCardNumber")
        stringAdapter.toJson(writer, value_.maskedCardNumber)
        writer.name("cardExpirationMonth")
        intAdapter.toJson(writer, value_.cardExpirationMonth)
        writer.name("cardExpirationYear")
        intAdapter.toJson(writer, value_.cardExpirationYear)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        // The JSON key is default, not isDefault, matching options index 5.
        writer.name("default")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("billingZipCode")
        stringAdapter.toJson(writer, value_.billingZipCode)
        writer.name("isExpired")
        booleanAdapter.toJson(writer, value_.isExpired)
        writer.name("extendedDetails")
        extendedDetailsAdapter.toJson(writer, value_.extendedDetails)
        writer.name("billingAddress")
        // When billingAddress is null the adapter writes a JSON null, and whether the key then
        // appears depends on the writer's serializeNulls setting.
        nullableBillingAddressAdapter.toJson(writer, value_.billingAddress)
        writer.endObject()
    }
}
