package com.taltelin.mobile.walletservice.domain

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter that reads and writes [PaymentCardType] by its type string.
 */
class PaymentCardTypeAdapter : TypeAdapter<PaymentCardType>() {

    /**
     * Writes the type string, so UNKNOWN serializes as the literal "UNKNOWN".
     */
    override fun write(out: JsonWriter?, value: PaymentCardType?) {
        out?.value(value?.typeString)
    }

    /**
     * Decoding goes through fromTypeString, so unrecognized codes become UNKNOWN.
     */
    override fun read(inReader: JsonReader?): PaymentCardType =
        PaymentCardType.fromTypeString(inReader?.nextString())
}
