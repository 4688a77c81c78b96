package com.taltelin.mobile.circular.view

import androidx.compose.runtime.Composable
import com.taltelin.mobile.circular.view.compose.errorScreens.LoadingState

/**
 * Composable lambda showing the loading state on the weekly ad screen.
 */
@JvmField
internal val shoppableWeeklyAdLoading = @Composable { LoadingState() }
