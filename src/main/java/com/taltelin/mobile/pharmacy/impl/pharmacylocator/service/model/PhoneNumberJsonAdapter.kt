/*
 * Converts PhoneNumber objects to and from JSON objects with the keys "areaCode", "phoneNumber"
 * and "phone", where "phone" holds a nested PhoneNumber stored as autoRefillPhone. Reading matches
 * each name against a fixed options table and hands its value to a nullable String adapter or a
 * nullable PhoneNumber adapter taken from the Moshi instance. A bitmask records whether "phone"
 * was present: if it was, the plain constructor is called, and if not, a cached reflective
 * constructor that takes the mask lets PhoneNumber apply its own default. Writing emits all three
 * keys in that order, nulls included.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PhoneNumberJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneNumber>() {

    /**
     * The option indexes 0, 1 and 2 are the branch values matched in fromJson, so the order of
     * these names must stay in step with that when.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("areaCode", "phoneNumber", "phone")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "areaCode")

    /**
     * This resolves an adapter for the same type, so nested "phone" objects are read and written
     * recursively.
     */
    private val nullablePhoneNumberAdapter: JsonAdapter<PhoneNumber?> =
        moshi.adapter(PhoneNumber::class.java, emptySet(), "autoRefillPhone")

    @Volatile
    private var constructorRef: Constructor<PhoneNumber>? = null

    override fun toString(): String {
        return StringBuilder(33)
        .append("GeneratedJsonAdapter(").append("PhoneNumber").append(')')
        .toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PhoneNumber {
        var areaCode: String? = null
        var phoneNumber: String? = null
        var autoRefillPhone: PhoneNumber? = null
        // All bits start set; bit 2 (value 4) stands for the third constructor argument and is
        // cleared only when "phone" is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> areaCode = nullableStringAdapter.fromJson(reader)
                1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                2 -> {
                    autoRefillPhone = nullablePhoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "phone" was seen, -1 and not 4 equals -5, so the direct constructor is used.
        // Otherwise the mask stays at -1.
        if (mask0 == -5) {
            return PhoneNumber(areaCode, phoneNumber, autoRefillPhone)
        } else {
            // The lookup is cached in a volatile field; concurrent callers may each resolve it,
            // and the last write is kept.
            var localConstructorRef: Constructor<PhoneNumber>? = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = PhoneNumber::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java, PhoneNumber::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructorRef
            }
            // The mask and a null marker fill the two extra parameters of the default-argument
            // constructor.
            return localConstructorRef!!.newInstance(areaCode, phoneNumber, autoRefillPhone, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PhoneNumber?) {
        if (value_ == null) {
            // Null is rejected here, so nullable values must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("areaCode")
        nullableStringAdapter.toJson(writer, value_.areaCode)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("phone")
        nullablePhoneNumberAdapter.toJson(writer, value_.autoRefillPhone)
        writer.endObject()
    }
}
