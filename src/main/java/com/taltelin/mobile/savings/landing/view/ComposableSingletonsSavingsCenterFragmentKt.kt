package com.taltelin.mobile.savings.landing.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.taltelin.mobile.savings.landing.view.compose.WeeklyAdBanner

/**
 * Holds the composable lambda that renders the weekly ad banner in the savings center.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$SavingsCenterFragmentKt` {
    /**
     * One shared instance, so the banner lambda is not recreated on every recomposition.
     */
    internal val `lambda-1`: @Composable () -> Unit =
        composableLambdaInstance(-985544190, false, @Composable { WeeklyAdBanner() }) as @Composable () -> Unit
}
