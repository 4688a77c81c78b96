package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.returns.impl.R

/**
 * Header shown above the ineligible items in the refund selection list: a divider followed by
 * the ineligible items message.
 */
@Composable
internal fun IneligibleItemHeader() {
    // 8.dp / 2 gives a 4 dp gap before the divider.
    Spacer(Modifier.height(8.dp / 2))
    // 16 dp above and below separates the divider from the message; 20 dp insets each end.
    Divider(Modifier.padding(horizontal = 20.dp, vertical = 16.dp).fillMaxWidth())

    // 12 dp inset is narrower than the divider's 20 dp, so text extends past it.
    Text(
        text = stringResource(R.string.ineligible_items_message),
        modifier = Modifier.padding(horizontal = 12.dp)
    )
}
