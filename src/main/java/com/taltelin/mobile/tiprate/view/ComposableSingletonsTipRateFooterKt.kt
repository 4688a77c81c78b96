/*
 * Holds one shared composable that renders TipRateFooter with fixed arguments and a remembered
 * navigation controller.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

public object `ComposableSingletons$TipRateFooterKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    TipRateFooter(0, false, 20, false, false, rememberNavController())
  }
}
