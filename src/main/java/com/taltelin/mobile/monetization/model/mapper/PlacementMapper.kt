/*
 * Maps placement contracts to Placement models, singly or as a list that keeps input order and
 * size.
 */
package com.taltelin.mobile.monetization.model.mapper

import com.taltelin.mobile.monetization.model.Placement
import com.taltelin.mobile.monetization.model.contracts.PlacementContract

internal fun PlacementContract.toPlacement(): Placement {
    return Placement(
        assetId, id, position, slotId, versionKey
    )
}

internal fun List<PlacementContract>.toPlacementList(): List<Placement> {
    return map { it.toPlacement() }
}
