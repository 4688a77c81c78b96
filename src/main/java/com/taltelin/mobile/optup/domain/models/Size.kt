/*
 * Pairs an image path with a descriptor, and the two checks match that descriptor exactly against
 * fixed labels.
 */
package com.taltelin.mobile.optup.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Size(
  @Expose @SerializedName("descriptor") val descriptor: String,
  @Expose @SerializedName("resourcePath") val resourcePath: String
) {
  fun isThumbnail(): Boolean {
    return descriptor == "thumbnail"
  }
  fun isMedium(): Boolean {
    return descriptor == "medium"
  }

}
