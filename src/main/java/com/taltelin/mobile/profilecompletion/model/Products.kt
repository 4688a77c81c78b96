/*
 * Holds one product's name and whether it is checked, both defaulted.
 */
package com.taltelin.mobile.profilecompletion.model

data class Products (
    val name: String = "",
    val checkedStatus: Boolean = false
)
