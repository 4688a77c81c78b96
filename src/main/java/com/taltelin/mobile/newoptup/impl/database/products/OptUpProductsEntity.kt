/*
 * Room entity that caches one product's UPC, nutrition rating, image URL and description, with a
 * companion builder that maps a network response into it.
 */
package com.taltelin.mobile.newoptup.impl.database.products

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.taltelin.mobile.newoptup.impl.model.OptUpProductsResponse

@Entity(tableName = OptUpProductsEntity.OptUpProductsTable)
internal data class OptUpProductsEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_UPC) val upc: String,
    @ColumnInfo(name = COLUMN_NUTRITION_RATING) val nutritionRating: Int,
    @ColumnInfo(name = COLUMN_IMG_URL) val imgUrl: String?,
    @ColumnInfo(name = COLUMN_DESCRIPTION) val description: String = ""
) {
    companion object {
        const val OptUpProductsTable = "OptUpProductsTable"
        private const val COLUMN_UPC = "upc"
        private const val COLUMN_NUTRITION_RATING = "nutritional-rating"
        private const val COLUMN_IMG_URL = "image-url"
        private const val COLUMN_DESCRIPTION = "description"
        private const val SELECTED_DESCRIPTOR = "medium"

        // The image URL is the resource path of the size whose descriptor is SELECTED_DESCRIPTOR.
        fun build(productResponse: OptUpProductsResponse): OptUpProductsEntity {
            return OptUpProductsEntity(
                productResponse.upc,
                productResponse.nutritionalRating.toIntOrNull() ?: 0,
                productResponse.image.sizes.map { it.descriptor to it.resourcePath }.toMap()[SELECTED_DESCRIPTOR],
                productResponse.description
            )
        }
    }
}
