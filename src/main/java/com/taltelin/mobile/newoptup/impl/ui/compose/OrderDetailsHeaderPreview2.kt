/*
 * Second preview of OrderDetailsHeader. Like OrderDetailsHeaderPreview1, it calls the header with
 * no arguments, so both previews render the same thing.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun OrderDetailsHeaderPreview2() {
    OrderDetailsHeader()
}
