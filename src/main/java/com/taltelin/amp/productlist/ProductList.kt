/*
 * Models a product list asset read from a dynamic asset payload, and turns its string fields into
 * service types. The companion object registers the asset schema and supplies a hand-written
 * deserializer. That deserializer maps the short payload keys onto the constructor fields and
 * gives any absent key an empty string, zero or an empty list. The helper methods then read those
 * strings: they split brands and fulfillment methods on commas, map the modality "NONE" to null,
 * and check exact monetization values.
 */
package com.taltelin.amp.productlist

import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.modality.ModalityType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

@Serializable
data class ProductList(
    val fulfillmentMethods: String,
    val modalityType: String,
    val monetization: String,
    val mode: String,
    val personalization: String,
    val count: Int,
    val feedType: String,
    val title: String,
    val query: String,
    val tax: String,
    val brand: String,
    val nutritionFilters: List<String>
) : Asset {
    /**
     * Excluded from serialization; every instance points at the companion object as its AssetMeta.
     */
    @Transient
    override val assetMeta: AssetMeta = ProductList

    /**
     * A query holding only spaces still counts as non-empty here.
     */
    internal fun isCuratedSearch(): Boolean {
        return this.monetization == "CURATED" && this.query.isNotEmpty()
    }

    internal fun getBrands(): List<Brand> {
        // For example, " Acme, ,Bolt" splits into three pieces and trims them to "Acme", "" and
        // "Bolt". The filter then drops the empty name, leaving two brands with count 0. An empty
        // brand string gives an empty list.
        return this.brand.split(",").map { s -> s.trim() }.map { s -> Brand(s, 0) }.filter { x -> x.name.isNotEmpty() }.ifEmpty { ArrayList() }.toMutableList()
    }

    /**
     * Pieces are neither trimmed nor filtered, so "A, B" passes " B" with its leading space, and
     * an empty string yields one entry built from "".
     */
    internal fun getWaysToShop(): List<WaysToShop> = fulfillmentMethods.split(",").map { s -> WaysToShop(ModalityType.getModalityTypeFromALayerString(s)) }.toMutableList()

    internal fun buildModalityType(): ModalityType? {
        // Only the exact value "NONE" becomes null; every other value, including an empty string,
        // goes to the lookup.
        return if (modalityType == "NONE") {
            null
        } else {
            ModalityType.getModalityTypeFromALayerString(modalityType)
        }
    }
    /**
     * Case-sensitive: only the exact value "PROMO" counts.
     */
    internal fun isMonetized() = this.monetization == "PROMO"
    /**
     * Keeps the filter order, giving each name a count of 0.
     */
    fun mapNutritionFilters(): List<Nutrition> = this.nutritionFilters.map{Nutrition(it, 0)}.toMutableList()

    companion object : AssetMeta {
        override val schema: Schema = Schema("nativeproductlist", "1.0.0")

        // The serializer argument is ignored, and each call builds a new deserializer.
        override val deserializationStrategy: (serializer: DynamicAssetSerializer) -> DeserializationStrategy<out Asset> = {
            ProductListDeserializer()
        }
    }

    // Reads the dynamic asset payload, which uses the short keys "monet", "pzn" and "q".
    private class ProductListDeserializer : DeserializationStrategy<ProductList> {
        /**
         * The order of these elements fixes indices 0 to 11 in deserialize, so reordering them
         * breaks the mapping there. "monet", "pzn" and "q" fill monetization, personalization and
         * query.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ProductList") {
            element<String>("fulfillmentMethods")
            element<String>("modalityType")
            element<String>("monet")
            element<String>("mode")
            element<String>("pzn")
            element<Int>("count")
            element<String>("feedType")
            element<String>("title")
            element<String>("q")
            element<String>("tax")
            element<String>("brand")
            element<List<String>>("nutritionFilters")
        }

        override fun deserialize(decoder: Decoder): ProductList {
            decoder.beginStructure(descriptor).run {
                // These defaults remain for any key the payload leaves out.
                var fulfillmentMethods = ""
                var modalityType = ""
                var monetization = ""
                var mode = ""
                var personalization = ""
                var count = 0
                var feedType = ""
                var title = ""
                var query = ""
                var tax = ""
                var brand = ""
                var nutritionFilters = emptyList<String>()

                @Suppress("LoopWithTooManyJumpStatements")
                loop@ while (true) {
                    // Indices can arrive in any order; DECODE_DONE ends the loop, and any index
                    // outside 0 to 11 throws IllegalStateException.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> fulfillmentMethods = decodeStringElement(descriptor, index)
                        1 -> modalityType = decodeStringElement(descriptor, index)
                        2 -> monetization = decodeStringElement(descriptor, index)
                        3 -> mode = decodeStringElement(descriptor, index)
                        4 -> personalization = decodeStringElement(descriptor, index)
                        5 -> count = decodeIntElement(descriptor, index)
                        6 -> feedType = decodeStringElement(descriptor, index)
                        7 -> title = decodeStringElement(descriptor, index)
                        8 -> query = decodeStringElement(descriptor, index)
                        9 -> tax = decodeStringElement(descriptor, index)
                        10 -> brand = decodeStringElement(descriptor, index)
                        11 -> nutritionFilters = decodeSerializableElement(descriptor, index, ListSerializer(String.serializer()))
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> error("Unexpected index: $index")
                    }
                }

                // Closes the structure after the loop so the decoder finishes the object before
                // the result is built.
                endStructure(descriptor)
                return ProductList(fulfillmentMethods, modalityType, monetization, mode, personalization, count, feedType, title, query, tax, brand, nutritionFilters)
            }
        }
    }
}
