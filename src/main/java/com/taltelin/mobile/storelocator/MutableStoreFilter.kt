package com.taltelin.mobile.storelocator

import androidx.compose.runtime.MutableState

/**
 * A mutable data structure for store filters
 */
data class MutableStoreFilter(
    var name: String,
    val value: String,
    val type: String,
    val popular: Boolean,
    var isChecked: MutableState<Boolean>
)
