/*
 * Parcelable name and code for the commodity level of a FamilyTree, where either may be null.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class FamilyTreeCommodity (
    @Expose val name: String?,
    @Expose val code: String?
): Parcelable
