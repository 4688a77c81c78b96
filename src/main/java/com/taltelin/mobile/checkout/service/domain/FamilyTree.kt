/*
 * Parcelable category path for a product, from primary department through commodity to
 * sub-commodity.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Every level defaults to null, so a tree can be built with any levels left out.
 */
@Parcelize
data class FamilyTree (
    @Expose val primaryDepartment: FamilyTreePrimaryDepartment? = null,
    @Expose val commodity: FamilyTreeCommodity? = null,
    @Expose val subCommodity: FamilyTreeSubCommodity? = null
): Parcelable
