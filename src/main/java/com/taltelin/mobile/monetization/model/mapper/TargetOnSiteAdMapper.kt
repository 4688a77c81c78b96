/*
 * Maps targeted onsite ad contracts to TargetedOnsiteAd models, singly or as an order-preserving
 * list.
 */
package com.taltelin.mobile.monetization.model.mapper

import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.contracts.TargetedOnsiteAdContract

/**
 * Every new model gets a literal false as its last argument, whatever the contract holds.
 */
internal fun TargetedOnsiteAdContract.toTargetedOnSideAd() = TargetedOnsiteAd(
    id,
    impressionId,
    type,
    imageUrl,
    url,
    position,
    name,
    slotId,
    false
)

internal fun List<TargetedOnsiteAdContract>.toTargetedOnSiteAdContractList(): List<TargetedOnsiteAd> {
    return map { it.toTargetedOnSideAd() }
}
