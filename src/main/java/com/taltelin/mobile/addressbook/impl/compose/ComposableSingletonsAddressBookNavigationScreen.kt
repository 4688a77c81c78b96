/*
 * Keeps two composable lambdas in internal, reassignable fields of one object for the address book
 * navigation screen. One draws the screen title in the theme's medium header style, and the other
 * draws an arrow-back icon with a localized content description.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.impl.R

object `ComposableSingletons$AddressBookNavigationScreenKt` {
    /**
     * The title comes from stringResource when the lambda is composed, so it follows the current
     * locale and configuration.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.address_book_title),
            style = KdsTheme.typography.headerMedium
        )
    }

    /**
     * Tagged "ab_topbar_back", as the top bar's back caret is.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(R.string.app_bar_back_description),
            modifier = Modifier.testTag("ab_topbar_back")
        )
    }
}
