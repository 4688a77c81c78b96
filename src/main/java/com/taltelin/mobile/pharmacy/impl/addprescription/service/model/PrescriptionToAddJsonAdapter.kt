/*
 * Converts a PrescriptionToAdd to and from a JSON object, storing the rxNumber property under the
 * key "prescriptionNumber". fromJson reads each known key into a local nullable and skips unknown
 * keys. It throws at once if one of the five required fields holds an explicit JSON null, and
 * throws after the loop if any of them was never seen. A bitmask records whether
 * prescriptionNumber appeared. If it did, the normal constructor is called; if not, a reflected
 * Kotlin default-argument constructor is used so the class applies its own default for rxNumber.
 * toJson writes the six keys in a fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrescriptionToAddJsonAdapter(moshi: Moshi) : JsonAdapter<PrescriptionToAdd>() {
    @Volatile
    private var constructorRef: Constructor<PrescriptionToAdd>? = null
    /**
     * The index of each name is the value selectName returns: 0 is addAction and 5 is
     * prescriptionNumber. The order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("addAction", "contactName", "contactPhone", "fillImmediately", "medName", "prescriptionNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addAction")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "fillImmediately")
    /**
     * This is the only adapter that allows null, so prescriptionNumber may hold JSON null while
     * the other string fields may not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rxNumber")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PrescriptionToAdd").append(')')
    }

    override fun fromJson(reader: JsonReader): PrescriptionToAdd {
        return reader.run {
            beginObject()
            var addAction: String? = null
            var contactName: String? = null
            var contactPhone: String? = null
            var fillImmediately: Boolean? = null
            var medName: String? = null
            var rxNumber: String? = null
            // Every bit starts set (-1). Bit 5 (0x20) stays set while rxNumber still needs its
            // constructor default.
            var mask0 = -1
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        addAction = stringAdapter.fromJson(this)
                        // An explicit null for a required key fails here through unexpectedNull,
                        // with the reader's path. This is a separate error from the
                        // missing-property check made after the loop.
                        if (addAction == null) throw Util.unexpectedNull(
                            "addAction",
                            "addAction",
                            this
                        )
                    }
                    1 -> {
                        contactName = stringAdapter.fromJson(this)
                        if (contactName == null) throw Util.unexpectedNull(
                            "contactName",
                            "contactName",
                            this
                        )
                    }
                    2 -> {
                        contactPhone = stringAdapter.fromJson(this)
                        if (contactPhone == null) throw Util.unexpectedNull(
                            "contactPhone",
                            "contactPhone",
                            this
                        )
                    }
                    3 -> {
                        fillImmediately = booleanAdapter.fromJson(this)
                        if (fillImmediately == null) throw Util.unexpectedNull(
                            "fillImmediately",
                            "fillImmediately",
                            this
                        )
                    }
                    4 -> {
                        medName = stringAdapter.fromJson(this)
                        if (medName == null) throw Util.unexpectedNull("medName", "medName", this)
                    }
                    5 -> {
                        rxNumber = nullableStringAdapter.fromJson(this)
                        // Clearing bit 5 gives -1 and 0x20.inv() = -33. This marks rxNumber as
                        // supplied, even when the value read was JSON null.
                        mask0 = mask0 and 0x00000020.inv()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // A value of -33 means the prescriptionNumber key was present, so every argument is
            // known and the ordinary constructor is called directly.
            if (mask0 == -33) {
                return PrescriptionToAdd(
                        addAction = addAction ?: throw Util.missingProperty(
                                "addAction",
                                "addAction",
                                this),
                        contactName = contactName ?: throw Util.missingProperty(
                                "contactName",
                                "contactName",
                                this),
                        contactPhone = contactPhone ?: throw Util.missingProperty(
                                "contactPhone",
                                "contactPhone",
                                this),
                        fillImmediately = fillImmediately ?: throw Util.missingProperty(
                                "fillImmediately",
                                "fillImmediately",
                                this),
                        medName = medName ?: throw Util.missingProperty("medName", "medName", this),
                        rxNumber = rxNumber
                )
            } else {
                // When prescriptionNumber is absent, the constructor is looked up that takes the
                // six fields plus an int mask and the DEFAULT_CONSTRUCTOR_MARKER. It is then
                // stored in constructorRef for later calls.
                val localConstructor = constructorRef ?: PrescriptionToAdd::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, kotlin.Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                // rxNumber is null at this point. Because bit 5 of mask0 is still set, the
                // constructor ignores that null and uses the property's default. The required
                // fields are still checked for absence first.
                localConstructor.newInstance(
                        addAction ?: throw Util.missingProperty(
                                "addAction",
                                "addAction",
                                this),
                        contactName ?: throw Util.missingProperty(
                                "contactName",
                                "contactName",
                                this),
                        contactPhone ?: throw Util.missingProperty(
                                "contactPhone",
                                "contactPhone",
                                this),
                        fillImmediately ?: throw Util.missingProperty(
                                "fillImmediately",
                                "fillImmediately",
                                this),
                        medName ?: throw Util.missingProperty("medName", "medName", this),
                        rxNumber,
                        mask0,
                        null
                )

            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrescriptionToAdd?) {
        // Writing a null PrescriptionToAdd throws instead of emitting JSON null. A nullSafe
        // wrapper is needed for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("addAction")
            stringAdapter.toJson(this, value_.addAction)
            name("contactName")
            stringAdapter.toJson(this, value_.contactName)
            name("contactPhone")
            stringAdapter.toJson(this, value_.contactPhone)
            name("fillImmediately")
            booleanAdapter.toJson(this, value_.fillImmediately)
            name("medName")
            stringAdapter.toJson(this, value_.medName)
            // The property rxNumber is written under its JSON name "prescriptionNumber", which
            // matches the key fromJson reads.
            name("prescriptionNumber")
            nullableStringAdapter.toJson(this, value_.rxNumber)
            endObject()
        }
    }
}
