/*
 * Closes the error dialog, then either reloads the cards or finishes the activity, depending on
 * the stored error.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import androidx.compose.runtime.MutableState

internal class HandleStateDismissAction(
    private val openErrorDialog: MutableState<Boolean>,
    private val error: MutableState<PharmacySelectCardViewModel.SelectCardState.Error?>,
    private val fetchCards: () -> Unit,
    private val finishActivity: () -> Unit
) : () -> Unit {
    override fun invoke() {
        openErrorDialog.value = false
        // Only an error flagged as coming from a delete triggers a reload; a null error or any
        // other error finishes the activity.
        if (error.value?.fromDelete == true) {
            fetchCards()
        } else {
            finishActivity()
        }
    }
}
