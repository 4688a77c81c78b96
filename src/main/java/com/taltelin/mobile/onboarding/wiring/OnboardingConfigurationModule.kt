/*
 * Contributes every Onboarding configuration object to the app-wide multibound set of
 * configurations in a single provider.
 */
package com.taltelin.mobile.onboarding.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.onboarding.OnboardingConfigurations
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Home for all configuration providers of Onboarding
 */
@Module
class OnboardingConfigurationModule {

    @Provides @ElementsIntoSet
    fun provideToggles(): Set<@JvmSuppressWildcards BaseConfiguration<*>> = hashSetOf(
        OnboardingConfigurations.DebugOnboarding,
        OnboardingConfigurations.BoostModalUrl,
        OnboardingConfigurations.LatestProdAppVersion,
        OnboardingConfigurations.AppUpdateNudge,
        OnboardingConfigurations.NuroDelivery,
        OnboardingConfigurations.ForceTwoFactorOnboarding,
        OnboardingConfigurations.HasDismissedNuro,
        OnboardingConfigurations.HasSeenLocationPrompt,
        OnboardingConfigurations.HasSeenBoostModal,
        OnboardingConfigurations.ShouldShowModalityAwareness,
        OnboardingConfigurations.DefaultModalityState,
    )
}
