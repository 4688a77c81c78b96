/*
 * Renders the bottom bar in the Failed state; both button callbacks are empty lambdas.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.runtime.Composable

public val ReturnsResultBottomBarPreview: @Composable () -> Unit =
    @Composable {
        ReturnsResultBottomBar(
            state = ReturnsResultScreenState.Failed,
            onExitButtonClicked = { },
            onCustomerSupportButtonClicked = { }
        )
    }
