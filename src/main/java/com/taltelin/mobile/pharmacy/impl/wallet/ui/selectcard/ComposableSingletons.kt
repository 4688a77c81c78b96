/*
 * Holds two fixed composable lambdas for menu items, each showing one localized label in a Text.
 * As object fields, the same lambda instances are shared by every caller instead of being built
 * anew each time.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.taltelin.mobile.pharmacy.impl.R

// Contents of the select card screen's dropdown menu items
internal object ComposableSingletons {
    internal val editMenuText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.edit_menu_text))
    }

    internal val deleteMenuText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.delete_menu_text))
    }
}
