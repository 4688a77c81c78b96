package com.taltelin.mobile.tiprate.model

/**
 * @return true if any item within this order is a substitution
 */
fun TipRateOrderResponse.Data.PostOrder.SummarizedOrder.hasSubs(): Boolean = items.any { it.isSubstitution }
