/*
 * Holds one composable lambda that renders NavigationCheckSteps at step 1.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNavigationCheckStepsKt {

    internal val lambda_1 = @Composable {
        NavigationCheckSteps(
            step = 1,
        )
    }
}
