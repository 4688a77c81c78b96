/*
 * Exposes the view model's dialog reset as a no-argument callback that can be handed to a
 * composable.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose

import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryComposeViewModel

internal class ResetDialogAction(
    private val viewModel: ListLibraryComposeViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.resetDialog()
    }
}
