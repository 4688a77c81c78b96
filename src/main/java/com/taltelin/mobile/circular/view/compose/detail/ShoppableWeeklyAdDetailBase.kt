/*
 * Stacks the product detail display above the product choices in one vertically scrolling column
 * inside a Surface. Both get the same image resource, which defaults to a cereal icon, and the
 * same clip callback.
 */
package com.taltelin.mobile.circular.view.compose.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltelin.mobile.R

@Composable
fun ShoppableWeeklyAdDetailBase(
    productImage: Int = R.drawable.kds_accent_icons_cereal,
    clipItem: () -> Unit
) {
    Surface {
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            Modifier.verticalScroll(rememberScrollState()),
            Arrangement.Top
        ) {
            ShoppableWeeklyAdDetailDisplay(productImage = productImage, clipItem = clipItem)
            ShoppableWeeklyAdProductChoices(productImage = productImage, clipItem = clipItem)
        }
    }
}
