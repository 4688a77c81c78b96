package com.taltelin.mobile.onboarding

/**
 * The onboarding modals waiting to be shown, of which the next one is taken.
 */
interface OnboardingQueueContract {
    fun addToQueue(onboardingFeatures: List<OnboardingFeature>)

    fun getNextFeature(): OnboardingFeature?
}
