/*
 * Holds two shared composables that take a navigation back stack entry, ignore it, and show either
 * LoadingScreen or ErrorScreen.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

public object `ComposableSingletons$TipRateRootScreenKt` {
  internal val `lambda-1`: @Composable (NavBackStackEntry) -> Unit = {
    LoadingScreen()
  }

  internal val `lambda-2`: @Composable (NavBackStackEntry) -> Unit = {
    ErrorScreen()
  }
}
