/*
 * Shows a fixed buy-one-get-one price label: a small caption above a large bold word, both from
 * string resources. It takes no parameters, so every call looks the same.
 */
package com.taltelin.mobile.circular.view.compose.omnicard.costDisplays

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R

@Composable
fun OmniCardBogoCostDisplay() {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Column places the large 45sp text under the small label, both aligned to the start edge.
        Column(horizontalAlignment = Alignment.Start) {
            // The caption takes its size from the extra-small body style and its weight from the
            // medium body style.
            Text(
                text = stringResource(id = R.string.buy_one_get_one),
                fontSize = KdsTheme.typography.bodyExtraSmall.fontSize,
                fontWeight = KdsTheme.typography.bodyMedium.fontWeight,
            )
            // The 45sp size is hard-coded, so it does not follow the theme's type scale.
            Text(
                text = stringResource(id = R.string.free_capitalized),
                fontSize = 45.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }
    }
}
