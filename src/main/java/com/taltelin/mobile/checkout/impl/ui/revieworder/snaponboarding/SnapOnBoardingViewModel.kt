package com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.stringresult.Resource
import javax.inject.Inject

class SnapOnBoardingViewModel @Inject constructor(
    private val preferenceManager: TaltelinPreferencesManager,
    private val snapOnBoardingAnalyticsManager: SnapOnBoardingAnalyticsManager
) : ViewModel() {

    /**
     * Save to preferences that the SnapOnBoarding slide-sheet
     * has been shown once.
     */
    fun setSnapOnBoardingAlreadyShown() {
        // The flag is stored under this literal key, so any code that checks whether the sheet was
        // shown must read the same string.
        preferenceManager.setBoolean("SNAP_ONBOARDING_ALREADY_SHOWN", true)
    }

    /**
     * Fire app event that the SnapOnBoarding slide sheet was shown.
     */
    fun fireSnapOnBoardingShownEvent() {
        // The event is tagged with the sheet's header string resource.
        snapOnBoardingAnalyticsManager
            .fireSnapOnBoardingShownAnalytics(
                Resource(
                    R.string.snap_onboarding_header
                )
            )
    }
}
