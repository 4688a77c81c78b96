package com.taltelin.mobile.googleapis.directions.impl.dto

import com.google.gson.annotations.Expose

/**
 * A holder for a text description and its numeric value (e.g. a duration in seconds)
 */
data class TextValueObject(@Expose val text: String, @Expose val value: Int)
