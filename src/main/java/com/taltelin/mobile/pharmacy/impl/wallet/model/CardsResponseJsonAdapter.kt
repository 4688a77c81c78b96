/*
 * Converts CardsResponse to and from a JSON object with the keys addUrl, editUrl, authAmount and
 * cards. Each value goes through an adapter taken from the Moshi instance passed in. fromJson
 * matches keys against a prebuilt options table and keeps the last value seen for each key. It
 * builds the object only after the closing brace, so the two required strings are checked once, at
 * the end. toJson writes all four keys in a fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CardsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardsResponse>() {
    /**
     * selectName returns the position of a matched name in this list, and the when branches in
     * fromJson depend on that order. Adding or reordering names means updating both places
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addUrl", "editUrl", "authAmount",
        "cards")

    /**
     * addUrl and editUrl share this adapter. Moshi uses the trailing name only in its error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "addUrl")

    /**
     * Uses the boxed Double type so that a JSON null yields null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "authAmount")

    private val nullableListOfPharmacyPaymentCardResponseAdapter: JsonAdapter<List<PharmacyPaymentCardResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        PharmacyPaymentCardResponse::class.java), emptySet(), "cards")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CardsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CardsResponse {
        var addUrl: String? = null
        var editUrl: String? = null
        var authAmount: Double? = null
        var cards: List<PharmacyPaymentCardResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null here throws at once through unexpectedNull. An absent key
                // is caught later, when the object is built, through missingProperty.
                0 -> addUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addUrl",
                        "addUrl", reader)
                1 -> editUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editUrl",
                        "editUrl", reader)
                // A missing key and an explicit null both leave authAmount null. The same holds
                // for cards below.
                2 -> authAmount = nullableDoubleAdapter.fromJson(reader)

                3 -> cards =
                        nullableListOfPharmacyPaymentCardResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CardsResponse(
            addUrl = addUrl ?: throw Util.missingProperty("addUrl", "addUrl", reader),
            editUrl = editUrl ?: throw Util.missingProperty("editUrl", "editUrl", reader),
            authAmount = authAmount,
            cards = cards
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardsResponse?) {
        if (value_ == null) {
            // Null is rejected because the adapter only writes objects; callers who need a null
            // must wrap it with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addUrl")
        stringAdapter.toJson(writer, value_.addUrl)
        writer.name("editUrl")
        stringAdapter.toJson(writer, value_.editUrl)
        // The nullable fields are always named. Whether a null value is actually emitted depends
        // on the writer's serializeNulls setting.
        writer.name("authAmount")
        nullableDoubleAdapter.toJson(writer, value_.authAmount)
        writer.name("cards")
        nullableListOfPharmacyPaymentCardResponseAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }
}
