/*
 * Converts UpcDetail to and from JSON with Moshi. The constructor builds one key-name table and
 * four delegate adapters from the given Moshi instance. fromJson matches each key against that
 * table, reads its value with the matching delegate and clears one bit of a mask. toJson writes
 * all nine keys in a fixed order. When some keys are missing, fromJson finds UpcDetail's defaults
 * constructor by reflection and caches it in a volatile field shared across calls, so the Kotlin
 * defaults fill the gaps.
 */
package com.taltelin.mobile.substitutions.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public final class UpcDetailJsonAdapter : JsonAdapter<UpcDetail> {
    /**
     * Key names listed in the order of the when branches in fromJson; selectName returns an index
     * into this list, or -1 for an unknown key.
     */
    private val options : JsonReader.Options
    private val nullableStringAdapter : JsonAdapter<String?>
    private val booleanAdapter : JsonAdapter<Boolean>
    private val nullableDoubleAdapter : JsonAdapter<Double?>
    private val listOfStringAdapter : JsonAdapter<List<String>>
    /**
     * Filled by the first fromJson call that lacks a key; the field is volatile so other threads
     * see the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef : Constructor<UpcDetail>? = null
    override fun toString() : String {
        return "GeneratedJsonAdapter(UpcDetail)"
    }
    override fun fromJson(reader : JsonReader) : UpcDetail {
        // Each bit still set marks a field that was absent and takes its default value
        var _mask0 = -1
        var customerFacingSize : String? = null
        var description : String? = null
        var imageUri : String? = null
        // These start as false, not null, because newInstance unboxes them into primitive boolean
        // parameters; when a key is absent, its mask bit stays set and the Kotlin default replaces
        // this value.
        var deliveryEligible : Boolean? = false
        var pickupEligible : Boolean? = false
        var shipEligible : Boolean? = false
        // If the key is absent, the mask makes the constructor use the default 0.0; an explicit
        // JSON null leaves promoPrice null.
        var promoPrice : Double? = null
        var modalityType : String? = null
        var categoryCodes : List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customerFacingSize = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    imageUri = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 4.inv()
                }
                3 -> {
                    // A null from the delegate throws here rather than being stored, because the
                    // property is non-nullable.
                    deliveryEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryEligible", "deliveryEligible", reader)
                    _mask0 = _mask0 and 8.inv()
                }
                4 -> {
                    pickupEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupEligible", "pickupEligible", reader)
                    _mask0 = _mask0 and 16.inv()
                }
                5 -> {
                    shipEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipEligible", "shipEligible", reader)
                    _mask0 = _mask0 and 32.inv()
                }
                6 -> {
                    promoPrice = nullableDoubleAdapter.fromJson(reader)
                    _mask0 = _mask0 and 64.inv()
                }
                7 -> {
                    modalityType = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 128.inv()
                }
                8 -> {
                    // A JSON null list throws instead of falling back to the empty default.
                    categoryCodes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryCodes", "categoryCodes", reader)
                    _mask0 = _mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        // The nine keys clear bits 0 to 8, so with every key present the mask is 0xfffffe00. If
        // shipEligible (bit 5, value 32) were missing, the mask would be 0xfffffe20 and the else
        // branch would run. A repeated key clears the same bit again, and its last value wins.
        if (_mask0 == 0xfffffe00.toInt()) {
            // Every field was present, so the primary constructor can be used directly
            return UpcDetail(customerFacingSize , description , imageUri , deliveryEligible !! , pickupEligible !! , shipEligible !! , promoPrice , modalityType , categoryCodes !!)
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the mask
            val localConstructor : Constructor<UpcDetail>? = constructorRef
            val tmp_constructorRef = if (localConstructor == null){
                val tmp_clazz = UpcDetail::class.java
                // The parameters are the nine properties, followed by the int mask and the marker
                // type that Kotlin appends to a defaults constructor; promoPrice is looked up as
                // the boxed Double class because it is nullable.
                val tmp_init_constructorRef = tmp_clazz.getDeclaredConstructor(java.lang.String::class.java , java.lang.String::class.java , java.lang.String::class.java , java.lang.Boolean.TYPE , java.lang.Boolean.TYPE , java.lang.Boolean.TYPE , java.lang.Double::class.java , java.lang.String::class.java , java.util.List::class.java , java.lang.Integer.TYPE , Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = tmp_init_constructorRef
                tmp_init_constructorRef
            } else {
                localConstructor
            }!!
            // Each bit still set in the mask makes the constructor substitute that property's
            // default; the trailing null fills the marker slot.
            return tmp_constructorRef.newInstance(customerFacingSize , description , imageUri , deliveryEligible , pickupEligible , shipEligible , promoPrice , modalityType , categoryCodes , _mask0 , null)
        }
    }
    override fun toJson(writer : JsonWriter , nullable_value_ : UpcDetail?) {
        // A null value throws instead of being written as JSON null; wrapping the adapter with
        // nullSafe() handles null values.
        val value_ = nullable_value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Keys are written in the same order as options; whether null values appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("customerFacingSize")
        nullableStringAdapter.toJson(writer , value_.customerFacingSize)
        writer.name("description")
        nullableStringAdapter.toJson(writer , value_.description)
        writer.name("imageUri")
        nullableStringAdapter.toJson(writer , value_.imageUri)
        writer.name("deliveryEligible")
        booleanAdapter.toJson(writer , value_.deliveryEligible)
        writer.name("pickupEligible")
        booleanAdapter.toJson(writer , value_.pickupEligible)
        writer.name("shipEligible")
        booleanAdapter.toJson(writer , value_.shipEligible)
        writer.name("promoPrice")
        nullableDoubleAdapter.toJson(writer , value_.promoPrice)
        writer.name("modalityType")
        nullableStringAdapter.toJson(writer , value_.modalityType)
        writer.name("categoryCodes")
        listOfStringAdapter.toJson(writer , value_.categoryCodes)
        writer.endObject()
    }
    public constructor(moshi : Moshi) : super() {
        // The order of these names fixes the indexes 0 to 8 used in fromJson, so adding or
        // reordering a key means changing both places.
        this.options = JsonReader.Options.of("customerFacingSize" , "description" , "imageUri" , "deliveryEligible" , "pickupEligible" , "shipEligible" , "promoPrice" , "modalityType" , "categoryCodes")
        this.nullableStringAdapter = moshi.adapter<String?>(String::class.java , emptySet() , "customerFacingSize")
        this.booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java , emptySet() , "deliveryEligible")
        // javaObjectType requests the adapter for the boxed Double, which accepts JSON null,
        // unlike the adapter for the primitive double.
        this.nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType , emptySet() , "promoPrice")
        // Builds the parameterized List<String> type so Moshi supplies a collection adapter with
        // String elements.
        this.listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java , String::class.java) , emptySet() , "categoryCodes")
    }
}
