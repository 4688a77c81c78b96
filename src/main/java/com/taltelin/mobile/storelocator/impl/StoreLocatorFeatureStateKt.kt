/*
 * Creates a StoreLocatorFeatureState inside composition and keeps it across recompositions. The
 * scaffold and list states get remembered defaults when the caller passes none, while
 * storeLocatorState must always be supplied.
 */
@file:JvmName("StoreLocatorFeatureStateKt")

package com.taltelin.mobile.storelocator.impl

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.taltelin.mobile.storelocator.StoreLocatorState

/**
 * Create and remember a [StoreLocatorFeatureState] in a composable context.
 */
@Composable
public fun rememberStoreLocatorFeatureState(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    storeLocatorState: State<StoreLocatorState>,
    listViewState: LazyListState = rememberLazyListState()
): StoreLocatorFeatureState = remember(scaffoldState) {
    // The remember key is only scaffoldState, so a different storeLocatorState or listViewState
    // passed later keeps the old holder. Values read through storeLocatorState still follow its
    // current value.
    StoreLocatorFeatureState(
        scaffoldState,
        storeLocatorState,
        listViewState
    )
}
