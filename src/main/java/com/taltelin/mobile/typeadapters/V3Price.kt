package com.taltelin.mobile.typeadapters

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention

/**
 * Custom annotation for [V3PriceAdapter]
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class V3Price
