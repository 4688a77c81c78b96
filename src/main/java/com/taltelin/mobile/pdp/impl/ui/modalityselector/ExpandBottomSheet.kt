package com.taltelin.mobile.pdp.impl.ui.modalityselector

import androidx.compose.material.BottomSheetScaffoldState

/**
 * Function that expands the bottom sheet
 */
internal suspend fun expandBottomSheet(scaffoldState: BottomSheetScaffoldState) {
    // Suspends until the sheet animation finishes, so it must be called from a coroutine.
    scaffoldState.bottomSheetState.expand()
}
