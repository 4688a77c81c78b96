/*
 * Adapts a coroutine scope and scaffold state into a no-argument callback that collapses the
 * bottom sheet.
 */
package com.taltelin.mobile.pdp.impl.ui.modalityselector

import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Class that collapses the bottom sheet
 */
private class ExpandSheetAction(
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        // Collapse suspends, so it runs in a coroutine launched on the given scope rather than in
        // the caller.
        scope.launch { state.bottomSheetState.collapse() }
    }
}
