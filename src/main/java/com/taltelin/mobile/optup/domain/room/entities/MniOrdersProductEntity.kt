/*
 * Room row for one product, keyed on the GTIN-13 column, so an insert of a matching code replaces
 * the row, while the other columns may be null.
 */
package com.taltelin.mobile.optup.domain.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
  tableName = MniOrdersProductEntity.TABLE_NAME,
  primaryKeys = ["product_getin13"],
)
data class MniOrdersProductEntity(

    @ColumnInfo(name = "product_getin13")
    val productGtin13: String,

    @ColumnInfo(name = "product_nutritional_rating")
    val productNutritionalRating: String?,

    @ColumnInfo(name = "product_classification")
    val productClassification: String?,

    @ColumnInfo(name = "product_quantity")
    val productQuantity: Double?,

    @ColumnInfo(name = "product_main_image")
    val productMainImage: String?,
  ) {

  companion object {
    /**
     * The DAO queries spell this table name out as text, so a rename here must also be made there.
     */
    const val TABLE_NAME = "mni_products"
  }
}
