/*
 * Function object that forwards a call to the view model's dismissDialog.
 */
package com.taltelin.cuckoo.ui

internal class EnabledMockListDismissDialog(
    private val viewModel: SettingsScreenViewModel
) : () -> Unit {
    override fun invoke() = viewModel.dismissDialog()
}
