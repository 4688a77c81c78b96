/*
 * Holds the test tags and semantics keys for the auto-rotator. Tests can use them to find its
 * pager and pause/play icon, and to read whether it rotates and which page shows.
 */
package com.taltelin.amp.autorotator

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// AutoRotator -------------------------------------------------------------

object AutoRotatorKeys {
    // AutoRotatorAsset ID Test Tag
    const val PAGER_TEST_TAG = "AUTO_ROTATOR_PAGER"
    const val PAUSE_PLAY_ICON_TEST_TAG = "AUTO_ROTATOR_PAUSE_PLAY_ICON"

    // Semantics Key-Value Pairs
    val IsRotatingKey = SemanticsPropertyKey<Boolean>("IsRotating")
    /**
     * Assigning isRotating inside a semantics block stores the Boolean under IsRotatingKey, and
     * currentPage does the same with CurrentPageKey.
     */
    var SemanticsPropertyReceiver.isRotating by IsRotatingKey
    val CurrentPageKey = SemanticsPropertyKey<Int>("CurrentPage")
    var SemanticsPropertyReceiver.currentPage by CurrentPageKey
}
