package com.taltelin.mobile.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

/**
 * The nested scroll connection that lets a composable list inside a View hierarchy (a ComposeView
 * in a coordinator or an app bar layout) scroll together with the Views around it.
 */
@Composable
fun rememberViewInteropNestedScrollConnection(): NestedScrollConnection =
    rememberNestedScrollInteropConnection()
