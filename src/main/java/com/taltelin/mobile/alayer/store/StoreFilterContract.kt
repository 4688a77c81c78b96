/*
 * Holds one selectable store filter option that can be passed as a Parcelable, with its checked
 * state kept on the object.
 */
package com.taltelin.mobile.alayer.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreFilterContract(
    var name: String,
    val value: String,
    val type: String,
    val popular: Boolean,
    var isChecked: Boolean = false
) : Parcelable {
    companion object {
        /**
         * These are the expected type strings, but the constructor accepts any type without
         * checking it against them.
         */
        const val TYPE_DEPARTMENTS = "departments"
        const val TYPE_STORE = "storeType"
        const val TYPE_CUSTOM = "custom"
    }
}
