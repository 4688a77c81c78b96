/*
 * Resets the stored swipe DismissState, returning that row to its unswiped position; it does
 * nothing when no state is stored.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import androidx.compose.material.DismissState
import androidx.compose.runtime.MutableState

internal suspend fun resetDismissState(dismissState: MutableState<DismissState?>) {
    dismissState.value?.reset()
}
