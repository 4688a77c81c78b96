package com.taltelin.mobile.pdp.impl.ui.modalityselector

/**
 * Class that takes openEbtDialog lambda and invokes it with the button text
 */
private class CollapseOpenEbtDialogClick(
    private val openEbtDialog: (String) -> Unit,
    private val buttonText: String
) : () -> Unit {
    override fun invoke() {
        // buttonText is bound at construction, so the click itself needs no arguments.
        openEbtDialog(buttonText)
    }
}
