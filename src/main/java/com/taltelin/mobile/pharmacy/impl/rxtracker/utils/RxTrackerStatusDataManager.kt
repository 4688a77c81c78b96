package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.dagger.ActivityScope
import javax.inject.Inject

/**
 * RxTrackerStatusDataManager is used to save and fetch RxTrackerWrapper data held in this class.
 */
@ActivityScope
@StabilityInferred(parameters = 0)
class RxTrackerStatusDataManager @Inject constructor() {

    /**
     * Null until the first setRxTrackerData call; each later call replaces the stored value, and
     * nothing here clears it.
     */
    private var rxTrackerStatusDataWrapper: RxTrackerManager.RxTrackerWrapper? = null

    fun setRxTrackerData(data: RxTrackerManager.RxTrackerWrapper) {
        rxTrackerStatusDataWrapper = data
    }

    fun getRxTrackerData(): RxTrackerManager.RxTrackerWrapper? = rxTrackerStatusDataWrapper
}
