package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.banner.getVanityNumber

/**
 * Shows the site address on one line and the phone number on the next, both centred across the
 * full width.
 */
@Composable
fun ContactSection(url: String, phoneNumber: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "www.$url"
        )
        // Without a vanity number, the raw phone number is shown alone.
        val displayText = getVanityNumber(phoneNumber)?.let {
            "$it ($phoneNumber)"
        } ?: phoneNumber
        Text(text = displayText)
    }
}

@Preview
@Composable
private fun ContactSectionPreview() {
    KdsTheme {
        ContactSection(
            url = "store.example/",
            phoneNumber = "800-555-0100"
        )
    }
}
