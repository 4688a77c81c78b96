package com.taltelin.mobile.newoptup.impl.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * A class representing opt up order details.
 *
 * @param id Order Id
 * @param optUpScoresWrapper Score details.
 * @param orderDate Date of the OptUp Order
 * @param receiptKey Receipt Id
 * @param itemCount Opt in order product count
 * @param products List of products part of opt in orderd products
 */
@StabilityInferred(parameters = 0)
data class OptUpOrderDetails(
    val id: String,
    val optUpScoresWrapper: OptUpScoresWrapper,
    val orderDate: String,
    val receiptKey: String,
    val itemCount: Int,
    val products: List<OptUpProductWrapper>
)
