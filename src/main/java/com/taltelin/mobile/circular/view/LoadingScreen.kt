package com.taltelin.mobile.circular.view

import androidx.compose.runtime.Composable

/** What the shoppable weekly ad shows while it waits to show its deals. */
@Composable
internal fun LoadingScreen() = shoppableWeeklyAdLoading()

/** What a shoppable weekly ad deal's details show while they wait to be shown. */
@Composable
internal fun WeeklyAdSplashShowPlaceholder() = shoppableWeeklyAdDetailLoading()
