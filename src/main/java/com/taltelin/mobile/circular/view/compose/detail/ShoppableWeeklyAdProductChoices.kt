/*
 * Builds a product-choices section as a vertical column: a header text followed by choice rows,
 * each given the same image resource and the same clip callback from the caller. The caller owns
 * clipItem, so the rows only forward taps to it.
 */
package com.taltelin.mobile.circular.view.compose.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R

@Composable
fun ShoppableWeeklyAdProductChoices(
    productImage: Int,
    clipItem: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProductChoiceHeader()
        // Three rows come from this loop; with the call after it, the column holds four.
        repeat(times = 3) {
            ShoppableWeeklyAdProductChoice(
                productImage = productImage,
                clipItem = clipItem,
            )
        }
        // This fourth row also gets productImage. Every row shares the same
        // clipItem, so a tap cannot tell which row was chosen.
        ShoppableWeeklyAdProductChoice(
            productImage = productImage,
            clipItem = clipItem,
        )
    }
}

@Composable
fun ProductChoiceHeader() {
    // The header text comes from a string resource, and its bottom padding of 8dp sets the gap
    // before the first row.
    Text(
        text = stringResource(R.string.product_choices),
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 43.dp,
                bottom = 8.dp,
            ),
        style = KdsTheme.typography.headerMedium,
    )
}
