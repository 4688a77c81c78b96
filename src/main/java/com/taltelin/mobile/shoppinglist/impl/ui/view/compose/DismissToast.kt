/*
 * Wraps the two steps of closing a toast into one no-argument callback.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarData
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryComposeViewModel

internal class DismissToast(
    private val listLibraryComposeViewModel: ListLibraryComposeViewModel,
    private val scaffoldState: ScaffoldState
) : () -> Unit {

    override fun invoke() {
        listLibraryComposeViewModel.resetToast()
        // Null when no snackbar is showing, in which case only the view model is reset.
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    }
}
