/*
 * Draws one circular, numbered choice for a net promoter rating scale. The caller owns the
 * selection state and click handling, and this code only renders that state. Selection swaps the
 * brand color between the fill and the digit.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R

/**
 * Nothing here stores whether the button is selected, so tapping changes its look only if onClick
 * leads the caller to pass a new selected value.
 */
@Composable
internal fun NetPromoterNumberedButton(
    selected: Boolean,
    onClick: () -> Unit,
    number: Int
) {

    val contentDesc =
        stringResource(id = R.string.net_promoter_rating_btn_content_desc, number)
    // When unselected, the fill is transparent and only the 1 dp brand border outlines the circle.
    val backgroundColor = if (selected) {
        KdsTheme.colors.brandLessProminent
    } else {
        Color.Transparent
    }
    val contentColor = if (selected) {
        KdsTheme.colors.surfaceWhite
    } else {
        KdsTheme.colors.brandLessProminent
    }

    // The Badge's own background is transparent so it does not cover the circle fill drawn by the
    // modifier. The clickable area is the same 32 dp circle.
    Badge(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = KdsTheme.colors.brandLessProminent,
                shape = CircleShape
            )
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
            .size(32.dp)
            .clickable { onClick() }
            .semantics {
                // The formatted resource string, with the number filled in, is read by screen
                // readers instead of only the bare digit.
                contentDescription = contentDesc
            },
        backgroundColor = Color.Transparent,
        contentColor = contentColor,
        content = {
            Text(
                text = number.toString(),
                fontWeight = FontWeight.Bold,
                style = KdsTheme.typography.bodyLarge
            )
        }
    )
}

@Preview
@Composable
private fun NetPromoterNumberedButtonPreview() {
    KdsTheme {

    }
}
