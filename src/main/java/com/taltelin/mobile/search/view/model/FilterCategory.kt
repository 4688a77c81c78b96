package com.taltelin.mobile.search.view.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One entry of a category filter list: a category ([isCategory]), the "select all" entry
 * ([isSelectAll]) or an item under a category; [isChecked] holds whether the shopper picked it.
 */
@Parcelize
data class FilterCategory(
    val name: String,
    var isChecked: Boolean = false,
    val isCategory: Boolean = false,
    val isSelectAll: Boolean = false,
) : Parcelable
