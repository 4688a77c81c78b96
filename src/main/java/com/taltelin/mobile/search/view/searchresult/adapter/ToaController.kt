package com.taltelin.mobile.search.view.searchresult.adapter

import com.taltelin.mobile.monetization.model.TargetedOnsiteAd

/**
 * ToaController handles validation, store, delete
 * and management of Toa list.
 */
class ToaController(
    var toas: MutableList<TargetedOnsiteAd> = mutableListOf()
) {

    /**
     * @param position - product position
     * @return if position is Toa position then returns true else false
     */
    fun isToaPosition(position: Int): Boolean =
        toas.any { it.position == position }

    /**
     * @param position - position in the merged list
     * @return corresponding product position
     *
     *  main list is productList, toaList gets merged to productList at current position.
     *  Every toa placed before the given position shifts the products after it,
     *  so the product position is the given position minus the number of
     *  toas located before it.
     */
    fun translateToProductPosition(position: Int): Int {
        // With toas at 2 and 5, position 7 has offset 2 and maps to product 5. A toa's own
        // position counts only earlier toas.
        var toaOffset = 0
        toas.forEach {
            if (it.position < position) {
                toaOffset++
            }
        }
        return position - toaOffset
    }

    fun getToaCount(): Int {
        return toas.size
    }

    /**
     * If several toas share a position, the first in the list wins.
     */
    fun toaForPosition(position: Int): TargetedOnsiteAd? =
        toas.find { it.position == position }

    /**
     * @param espot - espot that needs to be removed
     * removes and returns if toa is removed.
     */
    fun removeToa(espot: TargetedOnsiteAd): Boolean {
        // Removes the first equal element. Returns false when none is present.
        return toas.remove(espot)
    }

    /**
     * Gives new list for toas which will be inserted in list.
     */
    companion object {
        fun filterInvalidToas(
            productSize: Int,
            ads: List<TargetedOnsiteAd>
        ): List<TargetedOnsiteAd> {
            val validToas = mutableListOf<TargetedOnsiteAd>()
            ads.forEach { toa ->
                val toasBefore = ads.count { towa -> towa.position < toa.position }
                val totalSpaceRequired = toasBefore + productSize
                // Keep a toa only if its slot exists in the merged list. With productSize 3, a toa
                // at 1 is kept (1 < 0 + 3). A toa at 4 with one earlier toa is dropped (4 < 1 + 3
                // fails).
                if (toa.position < totalSpaceRequired) {
                    validToas.add(toa)
                }
            }
            return validToas
        }
    }
}
