/*
 * Gson adapter converting MembershipType to and from a JSON string.
 */
package com.taltelin.mobile.checkout.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class TypeEnumAdapter : TypeAdapter<MembershipType>() {

    override fun write(out: JsonWriter?, value: MembershipType?) {
        // A null writer skips the call entirely.
        out?.value(value?.toString())
    }

    override fun read(inReader: JsonReader?): MembershipType {
        // Conversion of the read string, including a null reader's result, is left to
        // MembershipType.fromString.
        return MembershipType.fromString(inReader?.nextString())
    }
}
