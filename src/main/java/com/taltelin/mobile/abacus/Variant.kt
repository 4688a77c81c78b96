package com.taltelin.mobile.abacus

import java.util.Locale

// Because enum.valueOf is case sensitive, especially when strings are downcased somehow
@Throws(ExperimentVariantParseException::class)
internal fun String.toVariant() = try {
    // Locale.ROOT keeps upper-casing independent of the device locale, so lowercase input such as
    // "b" still matches.
    this.toUpperCase(Locale.ROOT).let(Variant::valueOf)
} catch (e: Throwable) {
    throw ExperimentVariantParseException(
        String.format(
            "Unable to parse unknown variant %s, returning variant \"A\" instead", this.toUpperCase(
                Locale.ROOT
            )
        ), e
    )
}
