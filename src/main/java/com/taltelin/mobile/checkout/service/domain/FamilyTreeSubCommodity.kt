/*
 * Carries a nullable name and code, both marked @Expose for Gson, as a Parcelable.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class FamilyTreeSubCommodity(
    @Expose
    val name: String?,
    @Expose
    val code: String?
) : Parcelable
