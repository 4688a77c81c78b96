package com.taltelin.mobile.commons.service

/**
 * A product source that asks the catalog for the sections every product card needs, plus those
 * that its caller names.
 */
abstract class BaseInclusionsAdapter {

    /** [BASE_INCLUSIONS] then [additional], each once. */
    protected fun buildInclusions(additional: List<String>?): List<String> =
        (BASE_INCLUSIONS + additional.orEmpty()).distinct()

    companion object {
        val BASE_INCLUSIONS = listOf("price", "fulfillmentDetails", "mostRelevantCoupon")
    }
}
