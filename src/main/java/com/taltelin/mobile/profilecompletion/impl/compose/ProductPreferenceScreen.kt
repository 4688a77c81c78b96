/*
 * Shows a profile-completion step that lists product options as checkboxes, two per row, under two
 * bold headings, followed by a next button and a skip button. ProductPreferenceScreen splits the
 * list into pairs and passes each product to ProductPreferenceListItem with a width of half the
 * screen minus a margin. The screen leaves only through the PageNavigationHandler callbacks. A
 * preview renders the screen with an empty list.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.KdsCheckbox
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler
import com.taltelin.mobile.profilecompletion.impl.R
import com.taltelin.mobile.profilecompletion.model.Products

@Composable
@Suppress("LongMethod")
fun ProductPreferenceScreen(
    avoidProducts: List<Products>,
    pageNavigationHandler: PageNavigationHandler
) {
    // Half of the current screen width, so two items fit side by side in a row.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp / 2
    // Worked example: a 400dp-wide screen gives 200dp, minus 24dp, so each item is 176dp wide.
    val width = screenWidthDp - 24.dp
    // chunked(2) yields pairs, and an odd count leaves a single item last: 5 products give chunks
    // of 2, 2 and 1. An empty list gives no chunks, so no rows are drawn.
    val avoidProductsChunked = avoidProducts.chunked(2)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(
                R.string.product_preferences_avoid_product
            ),
            modifier = Modifier.padding(start = 24.dp),
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.bodyMedium
        )
        // Each chunk becomes one Row, and Arrangement.Start keeps a lone final item on the left
        // half.
        avoidProductsChunked.forEach { products ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                products.forEach { product ->
                    ProductPreferenceListItem(width, product, onCheckUpdate = {})
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(
                R.string.product_preferences_interested_product
            ),
            modifier = Modifier.padding(start = 24.dp),
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.bodyMedium
        )
        avoidProductsChunked.forEach { products ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                products.forEach { product ->
                    ProductPreferenceListItem(width, product, onCheckUpdate = {})
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // This button is always enabled, whatever the checkbox states are.
        KdsButton(
            onClick = { pageNavigationHandler.onNextBtnTapped("") },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            text = stringResource(R.string.product_preferences_next),
            enabled = true
        )

        Spacer(modifier = Modifier.height(8.dp))
        KdsButton(
            onClick = { pageNavigationHandler.onSkipTapped() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            text = stringResource(R.string.product_preferences_skip_step),
            style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun ProductPreferenceListItem(size: Dp, item: Products, onCheckUpdate: (Boolean) -> Unit) {
    // Width is applied before padding, so the 12dp start padding sits inside the given size and
    // does not add to it.
    val modifier = Modifier.width(size).padding(start = 12.dp)

    // The box shows item.checkedStatus, and any change is only reported through onCheckUpdate.
    KdsCheckbox(
        checked = item.checkedStatus,
        onCheckedChange = onCheckUpdate,
        modifier = modifier,
        label = item.name
    )
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun AccountProductPreferencesPreview() {
    KdsTheme {
        // With an empty list, the preview shows only the headings, spacers and the two buttons.
        ProductPreferenceScreen(avoidProducts = listOf(), pageNavigationHandler = PageNavigationHandler())
    }
}
