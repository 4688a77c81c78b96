/*
 * Chooses which onboarding feature to run next from five injected features plus any appended
 * later. getNextFeature keeps only the entries whose isEnabled returns true, then returns the
 * first HIGH one, else the first MEDIUM, else the first LOW, in list order.
 */
package com.taltelin.mobile.onboarding.impl

import com.taltelin.mobile.onboarding.OnboardingFeature
import com.taltelin.mobile.onboarding.OnboardingPriority
import com.taltelin.mobile.onboarding.OnboardingQueueContract
import com.taltelin.mobile.onboarding.impl.appupdate.AppUpdateOnboardingFeature
import com.taltelin.mobile.onboarding.impl.location.LocationOnboardingFeature
import com.taltelin.mobile.onboarding.impl.modality.DefaultedModalityFeature
import com.taltelin.mobile.onboarding.impl.modality.ModalityAwarenessFeature
import com.taltelin.mobile.onboarding.impl.nuro.NuroOnboardingFeature
import javax.inject.Inject

class OnboardingQueue @Inject constructor(
    appUpdateOnboardingFeature: AppUpdateOnboardingFeature,
    defaultedModalityFeature: DefaultedModalityFeature,
    modalityAwarenessFeature: ModalityAwarenessFeature,
    locationOnboardingFeature: LocationOnboardingFeature,
    nuroOnboardingFeature: NuroOnboardingFeature,
) : OnboardingQueueContract {

    /**
     * List order settles ties within a priority, so these injected features win over same-priority
     * features added later through addToQueue.
     */
    private val queue: MutableList<OnboardingFeature> = mutableListOf(
        appUpdateOnboardingFeature,
        defaultedModalityFeature,
        modalityAwarenessFeature,
        locationOnboardingFeature,
        nuroOnboardingFeature,
    )

    override fun addToQueue(onboardingFeatures: List<OnboardingFeature>) {
        queue.addAll(onboardingFeatures)
    }

    override fun getNextFeature(): OnboardingFeature? {
        // isEnabled is checked again on every call, so nothing about enabled state is cached
        // between calls.
        val onboardingFeatureList = queue.filter {
            it.isEnabled()
        }

        // Example: enabled [A LOW, B MEDIUM, C MEDIUM] gives B; an empty list, or one with no
        // matching priority, gives null.
        return onboardingFeatureList.find { it.priority == OnboardingPriority.HIGH }
            ?: onboardingFeatureList.find { it.priority == OnboardingPriority.MEDIUM }
            ?: onboardingFeatureList.find { it.priority == OnboardingPriority.LOW }
    }
}
