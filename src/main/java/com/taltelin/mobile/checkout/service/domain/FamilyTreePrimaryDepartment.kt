/*
 * Parcelable top level of a FamilyTree, holding only an optional recap department.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class FamilyTreePrimaryDepartment (
    @Expose val recapDepartment: RecapDepartment?
): Parcelable
