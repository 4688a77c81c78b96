/*
 * Gson model of one ordered product, with a mapper into the Room entity MniOrdersProductEntity.
 */
package com.taltelin.mobile.optup.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.optup.domain.room.entities.MniOrdersProductEntity

data class MniProduct (
	@Expose
	@SerializedName("classification")
	val classification : String,
	@Expose
	@SerializedName("gtin13")
	val gtin13 : String,
	@Expose
	@SerializedName("image")
	val image : Image,
	@Expose
	@SerializedName("isWeighted")
	val isWeighted : Boolean,
	@Expose
	@SerializedName("nutritionalRating")
	val nutritionalRating : String,
	@Expose
	@SerializedName("quantity")
	val quantity : Double
) {
	/**
	 * Renames fields for storage: gtin13 becomes productId and quantity becomes quantityOrdered.
	 * imgUrl is the resourcePath of the first size whose isMedium() is true. It is null when sizes
	 * is empty or no size matches.
	 */
	fun toMniOrdersProduct() = MniOrdersProductEntity(
		productId = gtin13,
		nutritionalRating = nutritionalRating,
		classification = classification,
		quantityOrdered = quantity,
		imgUrl = image.sizes.firstOrNull { it.isMedium() }?.resourcePath
	)
}
