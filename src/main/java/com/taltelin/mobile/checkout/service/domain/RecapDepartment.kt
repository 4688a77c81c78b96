package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Recap department is a checkout service leaf node data object. The purpose is to capture the
 * recap department information as part of the order details response.
 *
 * @property department the familytree department object of the recap.
 */
@Parcelize
data class RecapDepartment(
    @Expose val department: FamilyTreeDepartment?
) : Parcelable
