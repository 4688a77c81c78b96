/*
 * Contract for turning a delimited raw string, possibly null, into key-value pairs.
 */
package com.taltelin.boundary_delimited_configuration_resolver

interface BoundaryDelimitedDecoder {
    fun parseBoundaryDelimitedValue(rawValue: String?): Map<String, String>
}
