/*
 * Converts between the store's own espot model and the targeted onsite ad model, in both
 * directions.
 */
package com.taltelin.mobile.espot.model

import com.taltelin.mobile.monetization.model.AdType
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd

/**
 * An espot (an ad spot of the store's own) as a page shows it.
 */
data class Espot(
    val impressionId: String,
    val type: ESpotType,
    val imageUrl: String,
    val url: String,
    val position: Int,
    val espotId: String,
    val name: String?,
    val relevantItemsShown: Boolean,
    val attributes: Map<String, String>,
    val slotId: String
)

/**
 * Any ESpotType other than CARD becomes BANNER, and a null name becomes an empty string.
 * relevantItemsShown and attributes are not carried over, so a round trip back through toEspot
 * yields false and an empty map for them.
 */
fun Espot.toTargetedOnsiteAd() = TargetedOnsiteAd(
    id = this.espotId,
    impressionId = this.impressionId,
    type = if (this.type == ESpotType.CARD) AdType.CARD else AdType.BANNER,
    imageUrl = this.imageUrl,
    url = this.url,
    position = this.position,
    name = this.name.orEmpty(),
    slotId = this.slotId,
    isShoppable = false
    )

/**
 * Arguments are positional in Espot's declared order. The ad's id fills espotId, and any ad type
 * other than CARD maps to BANNER.
 */
fun TargetedOnsiteAd.toEspot() = Espot(
    this.impressionId,
    if (this.type == AdType.CARD) ESpotType.CARD else ESpotType.BANNER,
    this.imageUrl,
    this.url,
    this.position,
    this.id,
    this.name,
    false,
    emptyMap(),
    this.slotId
)
