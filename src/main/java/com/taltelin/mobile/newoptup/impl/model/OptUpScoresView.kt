/*
 * Describes one colored segment of a score bar: its weight, color resource and corner sizes.
 */
package com.taltelin.mobile.newoptup.impl.model

import androidx.annotation.ColorRes

data class OptUpScoresView(
    val weight: Float,
    @ColorRes val backGroundColor: Int,
    val startCorner: Int,
    val endCorner: Int,
) {
    companion object {
        const val CORNER_SIZE = 8
    }
}
