/*
 * Parses raw configuration strings into Variant values, falling back to A on null or unknown text.
 */
package com.taltelin.mobile.abacus

import android.text.InputType
import com.taltelin.configuration.resolver.ConfigurationResolver

/**
 * Resolving class for experiment variants.
 */
public interface AbacusConfigurationResolver: ConfigurationResolver<Variant> {
    override val inputType: Int get() = InputType.TYPE_TEXT_FLAG_MULTI_LINE

    override fun getValue(rawValue: String?): Variant = try {
        // Matching is case-sensitive, so "b" also falls back to A.
        Variant.valueOf(rawValue!!)
    } catch (e: Exception) {
        Variant.A
    }
}
