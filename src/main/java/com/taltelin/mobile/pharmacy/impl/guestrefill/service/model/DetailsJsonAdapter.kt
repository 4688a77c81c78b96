/*
 * Converts Details to and from JSON with Moshi, handing each field to an adapter obtained from the
 * Moshi instance at construction. fromJson accepts keys in any order, skips unknown ones, and
 * fails when pharmacy or prescriptions is null or absent. A bit mask records whether successful
 * was present: if so the public constructor is used, otherwise a reflectively found synthetic
 * constructor applies the default. toJson writes all four fields in a fixed order and refuses a
 * null Details.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DetailsJsonAdapter(moshi: Moshi) : JsonAdapter<Details>() {
    /**
     * The indexes 0 to 3 returned by selectName follow this order and must stay in step with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("storePromiseTimes", "pharmacy", "prescriptions", "successful")

    private val nullableStorePromiseTimesAdapter: JsonAdapter<StorePromiseTimes?> =
        moshi.adapter(StorePromiseTimes::class.java, emptySet(), "storePromiseTimes")

    private val pharmacyStoreDetailsResponseAdapter: JsonAdapter<PharmacyStoreDetailsResponse> =
        moshi.adapter(PharmacyStoreDetailsResponse::class.java, emptySet(), "pharmacy")

    private val listOfPrescriptionsItemAdapter: JsonAdapter<List<PrescriptionsItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PrescriptionsItem::class.java
            ),
            emptySet(),
            "prescriptions"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "successful")

    /**
     * Caches the synthetic constructor after its first reflective lookup; it is volatile so a
     * value written by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<Details>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Details)"

    override fun fromJson(reader: JsonReader): Details {
        var storePromiseTimes: StorePromiseTimes? = null
        var pharmacy: PharmacyStoreDetailsResponse? = null
        var prescriptions: List<PrescriptionsItem>? = null
        reader.beginObject()
        // False is only a placeholder: when the key is absent it goes to the synthetic
        // constructor, which ignores it because the mask selects the default.
        var successful: Boolean? = false
        // All bits set means no defaultable parameter has been read yet; the bit with value 8
        // belongs to successful, the fourth constructor parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> storePromiseTimes = nullableStorePromiseTimesAdapter.fromJson(reader)
                // An explicit JSON null for pharmacy fails here; a missing key is reported later
                // as a missing property.
                1 -> pharmacy = pharmacyStoreDetailsResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pharmacy", "pharmacy", reader)

                2 -> prescriptions = listOfPrescriptionsItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "prescriptions",
                        "prescriptions",
                        reader)
                3 -> {
                    successful = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("successful", "successful", reader)
                    // Clears bit 3: -1 and 0xfffffff7 gives 0xfffffff7, marking successful as
                    // supplied.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when successful was read, so the plain constructor can be used and successful
        // is non-null; an absent key leaves mask0 at -1 and takes the else branch.
        if (mask0 == 0xfffffff7.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Details(
                storePromiseTimes = storePromiseTimes,
                pharmacy = pharmacy ?: throw Util.missingProperty("pharmacy", "pharmacy", reader),
                prescriptions = prescriptions
                    ?: throw Util.missingProperty("prescriptions", "prescriptions", reader),
                successful = successful!!
            )
        } else {
            // Defaults are filled in through the synthetic constructor taking the mask
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            return run {
                // The parameter list mirrors the Kotlin default-argument constructor: the four
                // fields, the int mask and the marker type.
                val localConstructor: Constructor<Details> = this.constructorRef ?: Details::class.java.getDeclaredConstructor(
                    StorePromiseTimes::class.java, PharmacyStoreDetailsResponse::class.java, List::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
                // The trailing null fills the marker parameter; a missing pharmacy or
                // prescriptions still throws before the instance is built.
                localConstructor.newInstance(
                    storePromiseTimes,
                    pharmacy ?: throw Util.missingProperty("pharmacy", "pharmacy", reader),
                    prescriptions ?: throw Util.missingProperty("prescriptions", "prescriptions",
                            reader),
                    successful,
                    mask0,
                    null
                )
            }
        }
    }

    @Suppress("SpellCheckingInspection")
    override fun toJson(writer: JsonWriter, value_: Details?) {
        // A null Details is rejected rather than written as JSON null; callers that need null
        // output wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storePromiseTimes")
        nullableStorePromiseTimesAdapter.toJson(writer, value_.storePromiseTimes)
        writer.name("pharmacy")
        pharmacyStoreDetailsResponseAdapter.toJson(writer, value_.pharmacy)
        writer.name("prescriptions")
        listOfPrescriptionsItemAdapter.toJson(writer, value_.prescriptions)
        writer.name("successful")
        booleanAdapter.toJson(writer, value_.successful)
        writer.endObject()
    }
}
