package com.taltelin.mobile.circular.view

import androidx.compose.runtime.Composable
import com.taltelin.mobile.circular.view.compose.errorScreens.LoadingState

/**
 * Composable lambda showing the loading state on the weekly ad detail screen.
 */
@JvmField
internal val shoppableWeeklyAdDetailLoading = @Composable { LoadingState() }
