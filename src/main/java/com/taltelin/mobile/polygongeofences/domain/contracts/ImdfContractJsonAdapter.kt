/*
 * Reads and writes an ImdfContract as a JSON object with nineteen keys: eighteen optional
 * GeoJsonContract values and a required manifest. fromJson scans the object once, picks each key
 * by its index in options and keeps the last value seen for each key. It builds the contract after
 * endObject and fails only when manifest is null or absent. toJson writes all nineteen keys in the
 * fixed options order, whatever order the input used. A single shared adapter reads and writes all
 * eighteen GeoJsonContract fields, so a change to how GeoJsonContract maps to JSON reaches every
 * one of them.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImdfContractJsonAdapter(moshi: Moshi) : JsonAdapter<ImdfContract>() {
    /**
     * Each name's position here is its branch number in fromJson. Inserting a name shifts every
     * later index. For example, a new name placed before manifest would move manifest from 12 to
     * 13, and the branches would then fill the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
            "aislemarker",
            "amenity",
            "anchor",
            "bay",
            "building",
            "detail",
            "fixture",
            "footprint",
            "geofence",
            "kiosk",
            "level",
            "manifest",
            "occupant",
            "opening",
            "relationship",
            "section",
            "unit",
            "venue")

    /**
     * The nullable type lets the eighteen branches below store a null result instead of throwing.
     * The "address" label only names the field in Moshi's lookup errors, even though this one
     * instance serves every GeoJsonContract field.
     */
    private val nullableGeoJsonContractAdapter: JsonAdapter<GeoJsonContract?> =
            moshi.adapter(GeoJsonContract::class.java, emptySet(), "address")

    /**
     * The non-null type means fromJson has to turn a null result from this adapter into an error
     * itself.
     */
    private val manifestContractAdapter: JsonAdapter<ManifestContract> =
            moshi.adapter(ManifestContract::class.java, emptySet(), "manifest")

    /**
     * The capacity of 34 is the exact length of the result: 21 characters for the prefix, 12 for
     * ImdfContract and 1 for the closing parenthesis.
     */
    override fun toString(): String  = buildString(34) {
        append("GeneratedJsonAdapter(").append("ImdfContract").append(')') }

    override fun fromJson(reader: JsonReader): ImdfContract {
        // Every holder starts as null, so a key missing from the input leaves its optional field
        // null rather than causing a failure.
        var address: GeoJsonContract? = null
        var aislemarker: GeoJsonContract? = null
        var amenity: GeoJsonContract? = null
        var anchor: GeoJsonContract? = null
        var bay: GeoJsonContract? = null
        var building: GeoJsonContract? = null
        var detail: GeoJsonContract? = null
        var fixture: GeoJsonContract? = null
        var footprint: GeoJsonContract? = null
        var geofence: GeoJsonContract? = null
        var kiosk: GeoJsonContract? = null
        var level: GeoJsonContract? = null
        var manifest: ManifestContract? = null
        var occupant: GeoJsonContract? = null
        var opening: GeoJsonContract? = null
        var relationship: GeoJsonContract? = null
        var section: GeoJsonContract? = null
        var unit: GeoJsonContract? = null
        var venue: GeoJsonContract? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = nullableGeoJsonContractAdapter.fromJson(reader)
                1 -> aislemarker = nullableGeoJsonContractAdapter.fromJson(reader)
                2 -> amenity = nullableGeoJsonContractAdapter.fromJson(reader)
                3 -> anchor = nullableGeoJsonContractAdapter.fromJson(reader)
                4 -> bay = nullableGeoJsonContractAdapter.fromJson(reader)
                5 -> building = nullableGeoJsonContractAdapter.fromJson(reader)
                6 -> detail = nullableGeoJsonContractAdapter.fromJson(reader)
                7 -> fixture = nullableGeoJsonContractAdapter.fromJson(reader)
                8 -> footprint = nullableGeoJsonContractAdapter.fromJson(reader)
                9 -> geofence = nullableGeoJsonContractAdapter.fromJson(reader)
                10 -> kiosk = nullableGeoJsonContractAdapter.fromJson(reader)
                11 -> level = nullableGeoJsonContractAdapter.fromJson(reader)
                // manifest is the only required key. A JSON null here fails immediately, and the
                // error names both the property and its JSON key.
                12 -> manifest = manifestContractAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("manifest", "manifest", reader)

                13 -> occupant = nullableGeoJsonContractAdapter.fromJson(reader)
                14 -> opening = nullableGeoJsonContractAdapter.fromJson(reader)
                15 -> relationship = nullableGeoJsonContractAdapter.fromJson(reader)
                16 -> section = nullableGeoJsonContractAdapter.fromJson(reader)
                17 -> unit = nullableGeoJsonContractAdapter.fromJson(reader)
                18 -> venue = nullableGeoJsonContractAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue passes over a nested object or array in full, so unknown keys of
                    // any shape are dropped without error and do not come back on a later toJson.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent manifest key fails here with missingProperty, after the object is closed.
        // Absent optional keys simply stay null.
        return ImdfContract(
            address = address,
            aislemarker = aislemarker,
            amenity = amenity,
            anchor = anchor,
            bay = bay,
            building = building,
            detail = detail,
            fixture = fixture,
            footprint = footprint,
            geofence = geofence,
            kiosk = kiosk,
            level = level,
            manifest = manifest ?: throw Util.missingProperty("manifest", "manifest", reader),
            occupant = occupant,
            opening = opening,
            relationship = relationship,
            section = section,
            unit = unit,
            venue = venue
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImdfContract?) {
        // Only the contract itself must be non-null. Its eighteen optional fields may be null and
        // are handed to the nullable adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null. Whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("address")
        nullableGeoJsonContractAdapter.toJson(writer, value_.address)
        writer.name("aislemarker")
        nullableGeoJsonContractAdapter.toJson(writer, value_.aislemarker)
        writer.name("amenity")
        nullableGeoJsonContractAdapter.toJson(writer, value_.amenity)
        writer.name("anchor")
        nullableGeoJsonContractAdapter.toJson(writer, value_.anchor)
        writer.name("bay")
        nullableGeoJsonContractAdapter.toJson(writer, value_.bay)
        writer.name("building")
        nullableGeoJsonContractAdapter.toJson(writer, value_.building)
        writer.name("detail")
        nullableGeoJsonContractAdapter.toJson(writer, value_.detail)
        writer.name("fixture")
        nullableGeoJsonContractAdapter.toJson(writer, value_.fixture)
        writer.name("footprint")
        nullableGeoJsonContractAdapter.toJson(writer, value_.footprint)
        writer.name("geofence")
        nullableGeoJsonContractAdapter.toJson(writer, value_.geofence)
        writer.name("kiosk")
        nullableGeoJsonContractAdapter.toJson(writer, value_.kiosk)
        writer.name("level")
        nullableGeoJsonContractAdapter.toJson(writer, value_.level)
        writer.name("manifest")
        // The model's manifest field is non-null, so this key never carries a null.
        manifestContractAdapter.toJson(writer, value_.manifest)
        writer.name("occupant")
        nullableGeoJsonContractAdapter.toJson(writer, value_.occupant)
        writer.name("opening")
        nullableGeoJsonContractAdapter.toJson(writer, value_.opening)
        writer.name("relationship")
        nullableGeoJsonContractAdapter.toJson(writer, value_.relationship)
        writer.name("section")
        nullableGeoJsonContractAdapter.toJson(writer, value_.section)
        writer.name("unit")
        nullableGeoJsonContractAdapter.toJson(writer, value_.unit)
        writer.name("venue")
        nullableGeoJsonContractAdapter.toJson(writer, value_.venue)
        writer.endObject()
    }
}
