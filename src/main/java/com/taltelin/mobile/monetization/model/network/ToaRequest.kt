/*
 * Holds request parameters where source, target and adType are required, while gtin13, taxonomies,
 * brand and query are optional and stay null unless given.
 */
package com.taltelin.mobile.monetization.model.network

import com.taltelin.mobile.monetization.model.AdType
import com.taltelin.mobile.monetization.model.ToaSource
import com.taltelin.mobile.monetization.model.ToaTarget

data class ToaRequest(
    val source: ToaSource,
    val target: ToaTarget,
    val adType: AdType,
    val gtin13: List<String>? = null,
    val taxonomies: List<String>? = null,
    val brand: List<String>? = null,
    val query: String? = null
)
