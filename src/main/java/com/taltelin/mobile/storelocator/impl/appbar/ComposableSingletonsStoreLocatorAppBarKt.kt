/*
 * Keeps five composable lambdas in one object so each is created once: a back-arrow icon, a search
 * icon, a current-location icon, and two identical calls rendering StoreLocatorTopAppBar with
 * SearchBarInterfaceStub and 0.
 */
package com.taltelin.mobile.storelocator.impl.appbar

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.storelocator.impl.R

object ComposableSingletonsStoreLocatorAppBarKt {
    /**
     * Sized to 24dp and tinted with the theme's primary text color, like the location icon below;
     * the description comes from a string resource so accessibility services can read it.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_left_arrow),
            contentDescription = stringResource(id = R.string.back_button_description),
            modifier = Modifier.size(24.dp),
            tint = KdsTheme.colors.textColorPrimary,
        )
    }
    internal var lambda_2: @Composable () -> Unit = {
        SearchIcon()
    }
    internal var lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_current_location_android),
            contentDescription = stringResource(id = R.string.app_bar_location_icon_contentDesc),
            modifier = Modifier.size(24.dp),
            tint = KdsTheme.colors.textColorPrimary,
        )
    }
    /**
     * Same call as lambda_5; changing one leaves the other as it is.
     */
    internal var lambda_4: @Composable () -> Unit = {
        StoreLocatorTopAppBar(SearchBarInterfaceStub, 0)
    }
    internal var lambda_5: @Composable () -> Unit = {
        StoreLocatorTopAppBar(SearchBarInterfaceStub, 0)
    }
}
