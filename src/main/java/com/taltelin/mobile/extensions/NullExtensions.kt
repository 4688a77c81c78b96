package com.taltelin.mobile.extensions

/** This value, or [default] when it is null. */
fun <T> T?.orElse(default: T): T = this ?: default

/** [value], or [default] when it is null. */
@JvmName("orElseValue")
fun <T> orElse(value: T?, default: T): T = value ?: default
