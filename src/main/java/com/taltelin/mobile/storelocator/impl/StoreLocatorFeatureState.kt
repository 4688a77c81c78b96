package com.taltelin.mobile.storelocator.impl

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import com.taltelin.mobile.storelocator.StoreLocatorState

/**
 * Bundles the scaffold state, a read-only State holding the locator's StoreLocatorState and the
 * list scroll state so screens share one holder.
 */
public class StoreLocatorFeatureState(
    public val scaffoldState: ScaffoldState,
    public val storeLocatorState: State<StoreLocatorState>,
    public val listViewState: LazyListState
)
