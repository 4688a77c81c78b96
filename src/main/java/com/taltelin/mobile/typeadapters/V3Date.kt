package com.taltelin.mobile.typeadapters

import com.squareup.moshi.JsonQualifier

/**
 * Marks a ZonedDateTime that the API sends as an ISO-8601 date-time with offset, see
 * [V3DateAdapter].
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class V3Date
