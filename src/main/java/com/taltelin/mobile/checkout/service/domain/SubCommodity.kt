package com.taltelin.mobile.checkout.service.domain

/**
 * Sub commodity is a checkout service leaf node data object. The purpose
 * is to capture a sub category of an item.
 *
 * @property code of the sku.
 * @property name of the sku
 */
data class SubCommodity(
    val code: String?,
    val name: String?
)
