package com.taltelin.mobile.commons.util

/**
 * True when the text is missing or empty.
 */
@get:JvmName("isNullText")
val String?.isNull: Boolean
    get() = isNullOrEmpty()

fun String?.isNull(): Boolean = isNullOrEmpty()

/**
 * The text of this value, or "" for null.
 */
fun Any?.toStringOrEmpty(): String = this?.toString() ?: ""
