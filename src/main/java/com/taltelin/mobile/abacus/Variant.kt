package com.taltelin.mobile.abacus

import java.util.Locale

/**
 * The variants that an experiment can assign; EXCLUDED_FROM_EXPERIMENT marks a client that takes
 * no part in it.
 */
enum class Variant { A, B, C, EXCLUDED_FROM_EXPERIMENT }

// Because enum.valueOf is case sensitive, especially when strings are downcased somehow
@Throws(ExperimentVariantParseException::class)
internal fun String.toVariant() = try {
    // Locale.ROOT keeps upper-casing independent of the device locale, so lowercase input such as
    // "b" still matches.
    this.uppercase(Locale.ROOT).let(Variant::valueOf)
} catch (e: Throwable) {
    throw ExperimentVariantParseException(
        String.format(
            "Unable to parse unknown variant %s, returning the fallback variant instead", this.uppercase(
                Locale.ROOT
            )
        ), e
    )
}
