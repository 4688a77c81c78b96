/*
 * Keeps three composable lambdas in one object so each is created once: two show icons, and the
 * third wraps an AppBarSearchField in a TopAppBar inside a Column, passing the first two as its
 * navigation and trailing icons.
 */
package com.taltelin.mobile.storelocator.impl.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme

object ComposableSingletonsAppBarSearchFieldKt {
    internal var lambda_1: @Composable () -> Unit = {
        SearchIcon()
    }
    /**
     * LocationIcon gets an empty lambda, so its argument does nothing here.
     */
    internal var lambda_2: @Composable () -> Unit = {
        LocationIcon({ })
    }
    /**
     * Weight can only be called in the Column's scope; fill false caps the field at its share of
     * the free height without stretching it, and the background is rounded at 32dp.
     */
    internal var lambda_3: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            content = {
                val modifier = Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = 8.dp,
                    )
                    .weight(
                        weight = 1f,
                        fill = false,
                    )
                    .background(color = KdsTheme.colors.appBackground, shape = RoundedCornerShape(32.dp))
                TopAppBar {
                    AppBarSearchField(
                        modifier = modifier,
                        navigationIcon = ComposableSingletonsAppBarSearchFieldKt.lambda_1,
                        trailingIcon = ComposableSingletonsAppBarSearchFieldKt.lambda_2,
                        hint = "",
                    )
                }
            }
        )
    }
}
