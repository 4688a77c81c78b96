/*
 * Parcelable name and code pair for a department, where either value may be null.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class FamilyTreeDepartment(
    @Expose val name: String?,
    @Expose val code: String?
): Parcelable
