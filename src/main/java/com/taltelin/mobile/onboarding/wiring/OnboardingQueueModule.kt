package com.taltelin.mobile.onboarding.wiring

import com.taltelin.mobile.onboarding.OnboardingQueueContract
import com.taltelin.mobile.onboarding.impl.OnboardingQueue
import dagger.Binds
import dagger.Module

/**
 * The onboarding queue that home (the main navigation activity) asks for the next modal due.
 */
@Module
interface OnboardingQueueModule {

    @Binds
    fun bindOnboardingQueue(queue: OnboardingQueue): OnboardingQueueContract
}
