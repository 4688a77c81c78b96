package com.taltelin.mobile.onboarding.impl.modality

/**
 * Interface to listen to when user select on opening modality drawer
 */
interface ExpandModalityDrawerListener {

    /**
     * This will notify our listeners the user want to navigate modality drawer
     */
    fun onExpandModalityDrawer()
}
