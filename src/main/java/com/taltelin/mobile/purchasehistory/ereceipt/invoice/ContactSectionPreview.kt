/*
 * Renders ContactSection in the design-time preview, on a background, with sample link and phone
 * text.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    showBackground = true
)
@Composable
private fun ContactSectionPreview() {
    ContactSection(
        url = "dot.net",
        phoneNumber = "1234567890"
    )
}
