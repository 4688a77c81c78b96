/*
 * Gson model of a product image. Each property is filled from the JSON key named in its
 * SerializedName. @Expose marks the field for Gson builders that exclude fields without that
 * annotation. The sizes list is where MniProduct looks for a medium image URL.
 */
package com.taltelin.mobile.optup.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Image (

	@Expose
	@SerializedName("approvalStatusCode")
	val approvalStatusCode : String,
	@Expose
	@SerializedName("approvalStatusName")
	val approvalStatusName : String,
	@Expose
	@SerializedName("backgroundCode")
	val backgroundCode : String,
	@Expose
	@SerializedName("backgroundName")
	val backgroundName : String,
	@Expose
	@SerializedName("impIdentifier")
	val impIdentifier : String,
	@Expose
	@SerializedName("mainImage")
	val mainImage : Boolean,
	@Expose
	@SerializedName("orientationCode")
	val orientationCode : String,
	@Expose
	@SerializedName("orientationKey")
	val orientationKey : String,
	@Expose
	@SerializedName("orientationName")
	val orientationName : String,
	@Expose
	@SerializedName("sizes")
	val sizes : List<Size>,
)
