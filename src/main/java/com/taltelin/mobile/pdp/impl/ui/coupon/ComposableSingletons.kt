/*
 * Holds an empty composable lambda that renders nothing when invoked.
 */
package com.taltelin.mobile.pdp.impl.ui.coupon

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = {}
