/*
 * Resolves a configuration's raw text into a non-null string map by delegating to
 * parseBoundaryDelimitedValue, which comes from a BoundaryDelimitedDecoder such as
 * OctothorpeDecoder.
 */
package com.taltelin.boundary_delimited_configuration_resolver

import android.text.InputType
import com.taltelin.configuration.resolver.ConfigurationResolver

interface BoundaryDelimitedConfigurationResolver : ConfigurationResolver<Map<String, String>>, BoundaryDelimitedDecoder {
    override val inputType: Int get() = InputType.TYPE_CLASS_TEXT

    override fun getValue(rawValue: String?): Map<String, String> =
        parseBoundaryDelimitedValue(rawValue)
}
