/*
 * Turns the maintain, moderate and minimize scores into bar segments in that order, leaving out
 * any score at or below zero. Each weight is the score divided by 100, so 50 gives 0.5. The three
 * private helpers read the other scores to decide corners: a side at an outer end of the drawn bar
 * gets CORNER_SIZE, and a side that joins a neighbor gets 0. overallScore is not read here.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.taltelin.mobile.newoptup.impl.R

data class OptUpScoresWrapper(
    val overallScore: Int,
    val maintainScore: Int,
    val moderateScore: Int,
    val minimizeScore: Int,
) {
    /**
     * Example: scores 50, 0, 30 give two segments, maintain with corners 8 and 0, then minimize
     * with corners 0 and 8.
     */
    fun toOptUpScoresView(): List<OptUpScoresView> = buildList {
        if (maintainScore > 0) {
            add(
                OptUpScoresView(
                    weight = maintainScore.toFloat() / 100,
                    backGroundColor = R.color.color_maintain,
                    startCorner = OptUpScoresView.CORNER_SIZE,
                    endCorner = maintainEnd(),
                ),
            )
        }
        if (moderateScore > 0) {
            val (startCorner, endCorner) = moderateStartAndEnd()
            add(
                OptUpScoresView(
                    weight = moderateScore.toFloat() / 100,
                    backGroundColor = R.color.color_moderate,
                    startCorner = startCorner,
                    endCorner = endCorner,
                ),
            )
        }
        if (minimizeScore > 0) {
            add(
                OptUpScoresView(
                    weight = minimizeScore.toFloat() / 100,
                    backGroundColor = R.color.color_minimize,
                    startCorner = minimizeStart(),
                    endCorner = OptUpScoresView.CORNER_SIZE,
                ),
            )
        }
    }

    /**
     * The maintain segment is round at its end only when it is the sole segment drawn.
     */
    private fun maintainEnd(): Int {
        val isMaintainScoreOnly = moderateScore <= 0 && minimizeScore <= 0
        return if (isMaintainScoreOnly) {
            OptUpScoresView.CORNER_SIZE
        } else {
            0
        }
    }

    private fun moderateStartAndEnd(): Pair<Int, Int> {
        // A drawn maintain segment sits before this one, so the start stays square; likewise a
        // drawn minimize segment squares the end.
        val startCorner = if (maintainScore > 0) 0 else OptUpScoresView.CORNER_SIZE
        val endCorner = if (minimizeScore > 0) 0 else OptUpScoresView.CORNER_SIZE
        return startCorner to endCorner
    }

    private fun minimizeStart(): Int {
        // The minimize segment is round at its start only when no other segment comes before it.
        val isMinimizeScoreOnly = maintainScore <= 0 && moderateScore <= 0
        return if (isMinimizeScoreOnly) {
            OptUpScoresView.CORNER_SIZE
        } else {
            0
        }
    }
}
