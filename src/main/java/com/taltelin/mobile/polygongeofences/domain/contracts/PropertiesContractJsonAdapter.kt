/*
 * Converts between a JSON object of place properties and PropertiesContract using Moshi, mapping
 * snake_case keys on the wire to camelCase properties in Kotlin. The constructor fetches one Moshi
 * adapter per value type, and each adapter is shared by every property of that type. Reading
 * matches each key against a fixed list of options, and the position of the match picks the branch
 * in fromJson. Values collect in locals, and the contract is built once the object closes. Writing
 * emits the same 31 keys in the same order as the option list.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Holds no state beyond the option list and the delegate adapters, which are built once in the
 * constructor and reused on every call.
 */
class PropertiesContractJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PropertiesContract>() {

    /**
     * The position of a name in this list is the index that selectName returns, so "category" is 0
     * and "website" is 30. Inserting or reordering a name shifts every later index, and the
     * branches in fromJson must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category",
        "alt_name",
        "level_id",
        "restriction",
        "accessibility",
        "address_id",
        "aisle",
        "building_ids",
        "access_control",
        "address",
        "anchor_id",
        "bay",
        "correlation_id",
        "country",
        "display_point",
        "door",
        "hours",
        "locality",
        "name",
        "ordinal",
        "outdoor",
        "parents",
        "phone",
        "postal_code_ext",
        "postal_code_vanity",
        "postal_code",
        "province",
        "short_name",
        "side",
        "unit",
        "website"
    )

    /**
     * The trailing name is only a label passed to Moshi for the lookup. This single String adapter
     * serves every String property, not just category.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(),
        "category"
    )
    /**
     * Shared by alt_name, name and short_name, despite the label.
     */
    private val localizedNameContractAdapter: JsonAdapter<LocalizedNameContract> =
        moshi.adapter(
            LocalizedNameContract::class.java,
            kotlin.collections.emptySet(),
            "altName"
        )
    /**
     * Moshi's adapter for Any reads JSON into maps, lists, strings, booleans or doubles, so a key
     * such as anchor_id with the value 5 comes back as 5.0.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(
        Any::class.java, kotlin.collections.emptySet(),
        "accessibility"
    )
    /**
     * Reads building_ids as a List of String and fails if an element is not a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            kotlin.collections.emptySet(),
            "buildingIds"
        )
    private val displayPointContractAdapter: JsonAdapter<DisplayPointContract> =
        moshi.adapter(
            DisplayPointContract::class.java, kotlin.collections.emptySet(),
            "displayPoint",
        )

    /**
     * Uses the boxed Integer type so that a JSON null can land in the nullable ordinal instead of
     * failing as a primitive.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType, kotlin.collections.emptySet(),
        "ordinal"
    )

    /**
     * Uses the boxed type for the same reason as intAdapter, so that outdoor may be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            kotlin.collections.emptySet(),
            "outdoor"
        )

    /**
     * Expects the reader to sit just before a JSON object and leaves it just after the closing
     * brace. A value of the wrong type makes the delegate adapter throw, and no partial contract
     * is returned.
     */
    override fun fromJson(reader: JsonReader): PropertiesContract {
        reader.beginObject()
        // Every local starts as null and no key is checked for presence, so an empty object {}
        // yields a contract with all 31 properties null.
        var category: String? = null
        var altName: LocalizedNameContract? = null
        var levelId: String? = null
        var restriction: String? = null
        var accessibility: Any? = null
        var addressId: String? = null
        var aisle: String? = null
        var buildingIds: List<String>? = null
        var accessControl: Any? = null
        var address: String? = null
        var anchorId: Any? = null
        var bay: String? = null
        var correlationId: Any? = null
        var country: String? = null
        var displayPoint: DisplayPointContract? = null
        var door: Any? = null
        var hours: Any? = null
        var locality: String? = null
        var name: LocalizedNameContract? = null
        var ordinal: Int? = null
        var outdoor: Boolean? = null
        var parents: Any? = null
        var phone: Any? = null
        var postalCodeExt: String? = null
        var postalCodeVanity: String? = null
        var postalCode: String? = null
        var province: String? = null
        var shortName: LocalizedNameContract? = null
        var side: String? = null
        var unit: Any? = null
        var website: String? = null

        while (reader.hasNext()) {
            // A repeated key is read again and simply overwrites the earlier value, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> category = stringAdapter.fromJson(reader)
                1 -> altName = localizedNameContractAdapter.fromJson(reader)
                2 -> levelId = stringAdapter.fromJson(reader)
                3 -> restriction = stringAdapter.fromJson(reader)
                // The raw structure is kept untyped, so callers must cast whatever map, list or
                // scalar arrives here.
                4 -> accessibility = anyAdapter.fromJson(reader)
                5 -> addressId = stringAdapter.fromJson(reader)
                6 -> aisle = stringAdapter.fromJson(reader)
                7 -> buildingIds = listOfStringAdapter.fromJson(reader)
                8 -> accessControl = anyAdapter.fromJson(reader)
                9 -> address = stringAdapter.fromJson(reader)
                10 -> anchorId = anyAdapter.fromJson(reader)
                11 -> bay = stringAdapter.fromJson(reader)
                12 -> correlationId = anyAdapter.fromJson(reader)
                13 -> country = stringAdapter.fromJson(reader)
                14 -> displayPoint = displayPointContractAdapter.fromJson(reader)
                15 -> door = anyAdapter.fromJson(reader)
                16 -> hours = anyAdapter.fromJson(reader)
                17 -> locality = stringAdapter.fromJson(reader)
                18 -> name = localizedNameContractAdapter.fromJson(reader)
                19 -> ordinal = intAdapter.fromJson(reader)
                20 -> outdoor = booleanAdapter.fromJson(reader)
                21 -> parents = anyAdapter.fromJson(reader)
                22 -> phone = anyAdapter.fromJson(reader)
                23 -> postalCodeExt = stringAdapter.fromJson(reader)
                24 -> postalCodeVanity = stringAdapter.fromJson(reader)
                25 -> postalCode = stringAdapter.fromJson(reader)
                26 -> province = stringAdapter.fromJson(reader)
                27 -> shortName = localizedNameContractAdapter.fromJson(reader)
                28 -> side = stringAdapter.fromJson(reader)
                29 -> unit = anyAdapter.fromJson(reader)
                30 -> website = stringAdapter.fromJson(reader)
                -1 -> {
                    // When selectName returns -1 it leaves the unknown name unconsumed, so the
                    // name must be skipped before its value. Otherwise skipValue would consume the
                    // name and the next read would be misaligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace so that an enclosing adapter can continue with the next
        // sibling value.
        reader.endObject()

        // The arguments are positional, so they must stay in the same order as the
        // PropertiesContract constructor parameters. Two adjacent parameters of the same type
        // could be swapped without any compile error.
        return PropertiesContract(category, altName, levelId, restriction,
            accessibility, addressId, aisle, buildingIds, accessControl, address, anchorId, bay,
            correlationId, country, displayPoint, door, hours, locality, name, ordinal, outdoor,
            parents, phone, postalCodeExt, postalCodeVanity, postalCode, province, shortName,
            side, unit, website
        )
    }

    /**
     * Writes the keys in the same order as the option list, which lets a round trip through
     * fromJson read each key by the same index.
     */
    override fun toJson(writer: JsonWriter, value_: PropertiesContract?) {
        // A null contract is rejected here instead of being written as JSON null. Callers that
        // need null must wrap this adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written even when its value is null. With the writer's serializeNulls left
        // off, Moshi drops the name of a null value, so null properties are omitted from the
        // output.
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("alt_name")
        localizedNameContractAdapter.toJson(writer, value_.altName)
        writer.name("level_id")
        stringAdapter.toJson(writer, value_.levelId)
        writer.name("restriction")
        stringAdapter.toJson(writer, value_.restriction)
        writer.name("accessibility")
        anyAdapter.toJson(writer, value_.accessibility)
        writer.name("address_id")
        stringAdapter.toJson(writer, value_.addressId)
        writer.name("aisle")
        stringAdapter.toJson(writer, value_.aisle)
        writer.name("building_ids")
        listOfStringAdapter.toJson(writer, value_.buildingIds)
        writer.name("access_control")
        anyAdapter.toJson(writer, value_.accessControl)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("anchor_id")
        anyAdapter.toJson(writer, value_.anchorId)
        writer.name("bay")
        stringAdapter.toJson(writer, value_.bay)
        writer.name("correlation_id")
        anyAdapter.toJson(writer, value_.correlationId)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("display_point")
        displayPointContractAdapter.toJson(writer, value_.displayPoint)
        writer.name("door")
        anyAdapter.toJson(writer, value_.door)
        writer.name("hours")
        anyAdapter.toJson(writer, value_.hours)
        writer.name("locality")
        stringAdapter.toJson(writer, value_.locality)
        writer.name("name")
        localizedNameContractAdapter.toJson(writer, value_.name)
        writer.name("ordinal")
        intAdapter.toJson(writer, value_.ordinal)
        writer.name("outdoor")
        booleanAdapter.toJson(writer, value_.outdoor)
        writer.name("parents")
        anyAdapter.toJson(writer, value_.parents)
        writer.name("phone")
        anyAdapter.toJson(writer, value_.phone)
        writer.name("postal_code_ext")
        stringAdapter.toJson(writer, value_.postalCodeExt)
        writer.name("postal_code_vanity")
        stringAdapter.toJson(writer, value_.postalCodeVanity)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("province")
        stringAdapter.toJson(writer, value_.province)
        writer.name("short_name")
        localizedNameContractAdapter.toJson(writer, value_.shortName)
        writer.name("side")
        stringAdapter.toJson(writer, value_.side)
        writer.name("unit")
        anyAdapter.toJson(writer, value_.unit)
        writer.name("website")
        stringAdapter.toJson(writer, value_.website)
        writer.endObject()
    }

    /**
     * Builds a fixed label of the form GeneratedJsonAdapter(PropertiesContract) for logs and error
     * messages. The 40 passed to buildString is only the initial buffer capacity.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("PropertiesContract")
            append(')')
        }
    }
}
