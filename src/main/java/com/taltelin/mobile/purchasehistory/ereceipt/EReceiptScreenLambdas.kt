/*
 * Holds two composable lambdas as internal values, so that code in this module can pass a close
 * icon and a share label wherever a composable slot is expected.
 */
package com.taltelin.mobile.purchasehistory.ereceipt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.taltelin.design.compose.theme.KdsTheme

/**
 * The dismiss string serves as the icon's content description, so accessibility services can
 * announce it.
 */
internal val closeIcon: (@Composable () -> Unit) = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.dismiss)
    )
}

/**
 * The RowScope receiver means this can only be invoked inside a row scope, such as a button's
 * content.
 */
internal val shareLabel: (@Composable RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.share),
        color = KdsTheme.colors.accentLessProminent
    )
}
