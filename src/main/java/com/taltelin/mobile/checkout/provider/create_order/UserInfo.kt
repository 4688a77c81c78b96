package com.taltelin.mobile.checkout.provider.create_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.util.app.RelevantEntity

/**
 * UserInfo model to present the user info
 */
data class UserInfo(
        @Expose @SerializedName("problemArea") val problemArea: String? = null,
        @Expose @SerializedName("code") val code: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("message") val message: String? = null,
        @Expose @SerializedName("relevantEntities") var relevantEntities: ArrayList<RelevantEntity>? = null
)
