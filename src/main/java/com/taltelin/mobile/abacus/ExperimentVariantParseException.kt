package com.taltelin.mobile.abacus

/** Thrown when a string names no [Variant]. */
class ExperimentVariantParseException(message: String, cause: Throwable) : Exception(message, cause)
