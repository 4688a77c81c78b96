package com.taltelin.mobile.typeadapters

import com.squareup.moshi.JsonQualifier

/** Marks a ZonedDateTime that the API sends as a plain date ("2019-05-31"), see [DateStringAdapter]. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DateString
