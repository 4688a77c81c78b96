/*
 * Reads and writes OperationalHours as a JSON object with the wire names dayOfTheWeek,
 * pharmacyOpeningTime, pharmacyClosingTime, isOpen24Hours and closed. fromJson collects each value
 * into a local, requires the first four keys and treats closed as optional. An int mask records
 * whether closed was seen. The mask decides between calling the primary constructor directly and
 * calling, by reflection, Kotlin's default-argument constructor, which is looked up once and
 * cached in constructorRef. toJson always writes all five keys in that order.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class OperationalHoursJsonAdapter(moshi: Moshi) : JsonAdapter<OperationalHours>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "dayOfTheWeek",
        "pharmacyOpeningTime",
        "pharmacyClosingTime",
        "isOpen24Hours",
        "closed",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "day",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "openingTime",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "open24Hours",
    )

    @Volatile
    private var constructorRef: Constructor<OperationalHours>? = null

    override fun fromJson(reader: JsonReader): OperationalHours {
        var day: Int? = null
        var openingTime: String? = null
        var closingTime: String? = null
        var open24Hours: Boolean? = null
        // Starts at false so the local matches the class default even when "closed" is absent.
        var isClosed: Boolean = false
        // All bits start set. Bit 4 (0x10) stands for isClosed, the fifth parameter, and a set bit
        // means "use the default"; only reading "closed" clears it.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped with their values. A JSON null on any known key throws
            // instead of falling back to a default, even for the optional "closed".
            when (reader.selectName(options)) {
                0 -> day = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "day", "dayOfTheWeek", reader
                    )
                1 -> openingTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "openingTime", "pharmacyOpeningTime", reader
                    )
                2 -> closingTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "closingTime", "pharmacyClosingTime", reader
                    )
                3 -> open24Hours = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "open24Hours", "isOpen24Hours", reader
                    )
                4 -> {
                    isClosed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isClosed", "closed", reader
                        )
                    // Clearing bit 4 turns -1 into -17 (binary ...11101111).
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -17 means the only defaulted parameter ("closed") was present in the JSON
        return if (mask == -17) {
            // Missing required keys are detected only here, after endObject, and each error names
            // both the property and its JSON key.
            OperationalHours(
                day = day ?: throw Util.missingProperty(
                    "day", "dayOfTheWeek", reader
                ),
                openingTime = openingTime ?: throw Util.missingProperty(
                    "openingTime", "pharmacyOpeningTime", reader
                ),
                closingTime = closingTime ?: throw Util.missingProperty(
                    "closingTime", "pharmacyClosingTime", reader
                ),
                open24Hours = open24Hours ?: throw Util.missingProperty(
                    "open24Hours", "isOpen24Hours", reader
                ),
                isClosed = isClosed,
            )
        } else {
            // Use the synthetic defaults constructor so the default value is applied
            var constructor = constructorRef
            if (constructor == null) {
                // The parameter types must match the defaults constructor: the five properties as
                // primitives, then the int mask and the marker type.
                val cs = arrayOf(
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructor = OperationalHours::class.java.getDeclaredConstructor(*cs)
                constructorRef = constructor
            }
            // When the mask is still -1, the constructor replaces the passed isClosed with its
            // declared default of false; the trailing null fills the marker slot.
            constructor.newInstance(
                day ?: throw Util.missingProperty("day", "dayOfTheWeek", reader),
                openingTime ?: throw Util.missingProperty("openingTime", "pharmacyOpeningTime", reader),
                closingTime ?: throw Util.missingProperty("closingTime", "pharmacyClosingTime", reader),
                open24Hours ?: throw Util.missingProperty("open24Hours", "isOpen24Hours", reader),
                isClosed,
                mask,
                null,
            )
        }
    }

    /**
     * isClosed is written even when it is false, so the output always carries "closed" and reads
     * back through the direct-constructor branch.
     */
    override fun toJson(writer: JsonWriter, value: OperationalHours?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dayOfTheWeek")
        intAdapter.toJson(writer, value.day)
        writer.name("pharmacyOpeningTime")
        stringAdapter.toJson(writer, value.openingTime)
        writer.name("pharmacyClosingTime")
        stringAdapter.toJson(writer, value.closingTime)
        writer.name("isOpen24Hours")
        booleanAdapter.toJson(writer, value.open24Hours)
        writer.name("closed")
        booleanAdapter.toJson(writer, value.isClosed)
        writer.endObject()
    }

    /**
     * The capacity 38 is the length of "GeneratedJsonAdapter(OperationalHours)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OperationalHours").append(')')
    }
}
