/*
 * Function object that asks the view model to open the disable-all dialog.
 */
package com.taltelin.cuckoo.ui

internal class EnabledMockListOpenDisableAllMocksDialog(
    private val viewModel: SettingsScreenViewModel
) : () -> Unit {
    override fun invoke() = viewModel.openDisableAllMocksDialog()
}
