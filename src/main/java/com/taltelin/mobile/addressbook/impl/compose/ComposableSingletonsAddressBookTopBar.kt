/*
 * Stores the address book top bar's back and close icons, plus a sample top bar, as composable
 * lambdas in one object. Both icons use the theme's less prominent accent tint. Each icon also
 * carries a test tag that UI tests can match on.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.impl.R

object `ComposableSingletons$AddressBookTopBarKt` {
    /**
     * Size is applied before padding, so the 15 dp start padding and 2 dp top padding come out of
     * the 40 dp box. That leaves about 25 by 38 dp for the caret drawable.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.kds_icons_caret_left),
            contentDescription = stringResource(R.string.app_bar_back_description),
            modifier = Modifier
                .size(40.dp)
                .padding(start = 15.dp, top = 2.dp)
                .testTag("ab_topbar_back"),
            tint = KdsTheme.colors.accentLessProminent
        )
    }

    /**
     * This icon uses the stock Close vector and has no size modifier, so the Icon's default size
     * applies.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.app_bar_close_description),
            modifier = Modifier.testTag("ab_topbar_close"),
            tint = KdsTheme.colors.accentLessProminent
        )
    }

    /**
     * Renders AddressBookTopBar with the text "Back" and two no-op lambdas, so any callback the
     * bar forwards does nothing.
     */
    internal var lambda_3: @Composable () -> Unit = {
        AddressBookTopBar("Back", {}, {})
    }
}
