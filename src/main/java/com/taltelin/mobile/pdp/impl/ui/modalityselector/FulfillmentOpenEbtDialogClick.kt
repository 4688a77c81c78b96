package com.taltelin.mobile.pdp.impl.ui.modalityselector

/**
 * Class that takes openEbtDialog lambda and invokes it with the button text
 */
private class FulfillmentOpenEbtDialogClick(
    private val openEbtDialog: (String) -> Unit,
    private val buttonText: String
) : () -> Unit {
    override fun invoke() {
        // buttonText is captured at construction, so every click sends that same text.
        openEbtDialog(buttonText)
    }
}
