/*
 * Carries a page offset and page size as plain Ints, unchecked.
 */
package com.taltelin.mobile.krogerpay.data

data class Page(
    val pageOffset: Int,
    val pagesize: Int
)
