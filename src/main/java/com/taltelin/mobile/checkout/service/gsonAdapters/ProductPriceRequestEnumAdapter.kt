package com.taltelin.mobile.checkout.service.gsonAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.taltelin.mobile.checkout.service.domain.ProductPriceRequest
import java.io.IOException

/**
 * Deserializes json string product price request response value to [ProductPriceRequest] enum
 * and serializes [ProductPriceRequest] enum to corresponding json string value
 */
class ProductPriceRequestEnumAdapter : TypeAdapter<ProductPriceRequest>() {

    /**
     * Writes whatever toString returns, and a null value becomes JSON null; fromString must accept
     * the same text for a round trip.
     */
    @Throws(IOException::class)
    override fun write(
        out: JsonWriter?,
        value: ProductPriceRequest?
    ) {
        out?.value(value?.toString())
    }

    /**
     * A JSON null token makes nextString throw, and a null reader passes null to fromString.
     */
    @Throws(IOException::class)
    override fun read(inReader: JsonReader?): ProductPriceRequest {
        return ProductPriceRequest.fromString(inReader?.nextString())
    }
}
