package com.taltelin.boundary_delimited_configuration_resolver

import kotlin.text.Regex
import kotlin.text.RegexOption

interface OctothorpeDecoder : BoundaryDelimitedDecoder {
    override fun parseBoundaryDelimitedValue(rawValue: String?): Map<String, String> =
        runCatching {
            getRegex()
                .findAll(rawValue!!)
                .map {
                    // "#a#1#b#2" gives {a=1, b=2}.
                    val key = it.groupValues[2]
                    val value = it.groupValues[3]
                    key to value
                }.toMap()
        }.getOrElse { emptyMap() }

    // Matches "#key#value" segments, each value running up to the next '#' or the line end
    private fun getRegex(): Regex =
        Regex("(\\#(.*?)\\#)(.*?(?=\\#|$))(\\\\g1)?", setOf(RegexOption.MULTILINE))
}
