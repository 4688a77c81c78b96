package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

/**
 * Class that represents a sealed class used in context of two step modal flow
 */
internal sealed class SchedulingStep() {
    /**
     * Represents the first step.
     *
     * @property forceReload Boolean flag that indicates whether the app should attempt to re-populate the apps
     * cached quote window data on re-entry into Scheduling Modal flow
     */
    data class StepOne(val forceReload: Boolean = false) : SchedulingStep()
    /**
     * Represents the second step.
     *
     * @property supportsNonCatalogItemInstructions Indicates whether the current quote option supports
     * non-catalog item instructions.
     */
    data class StepTwo(val supportsNonCatalogItemInstructions: Boolean = false) : SchedulingStep()
}
