package com.taltelin.mobile.onboarding

/**
 * How urgently an onboarding modal asks to be shown; the queue shows the most urgent enabled one.
 */
enum class OnboardingPriority {
    HIGH,
    MEDIUM,
    LOW
}
