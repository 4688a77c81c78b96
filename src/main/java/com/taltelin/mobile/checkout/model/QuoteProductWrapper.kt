package com.taltelin.mobile.checkout.model

import com.google.gson.annotations.Expose

/**
 * What decides how a quoted product may be fulfilled: restricted, hazardous or heat-sensitive
 * goods, and its package size and weight for shipping.
 */
data class QuoteProductWrapper(
    @Expose val isAlcohol: Boolean? = null,
    @Expose val hazardous: Boolean? = null,
    @Expose val isHeatSensitive: Boolean? = null,
    @Expose val packageHeight: Double? = null,
    @Expose val packageWidth: Double? = null,
    @Expose val packageLength: Double? = null,
    @Expose val isProp65: Boolean? = null,
    @Expose val averageWeightPerUnit: Double? = null
)
