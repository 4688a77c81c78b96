/*
 * Generates a Dagger Android injector subcomponent for each onboarding dialog or sheet fragment,
 * each with its own listed module. Bindings from a listed module exist only inside that fragment's
 * subcomponent, so a fragment can inject only the presenter or view model its module provides.
 * Both modality fragments reuse ModalityDialogModule.
 */
package com.taltelin.mobile.onboarding.wiring

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.onboarding.impl.appupdate.AppUpdateAvailableDialogFragment
import com.taltelin.mobile.onboarding.impl.boost.BoostModalBottomSheet
import com.taltelin.mobile.onboarding.impl.location.LocationServicesDialogFragment
import com.taltelin.mobile.onboarding.impl.modality.DefaultedModalityDialogFragment
import com.taltelin.mobile.onboarding.impl.modality.ModalityAwarenessDialogFragment
import com.taltelin.mobile.onboarding.impl.nuro.NuroDeliveryModalDialogFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The dagger module implementation for the Onboarding feature
 */
@Module
internal interface OnboardingFeatureModule {

    /**
     * Each injector is fragment-scoped, so scoped objects live as long as one fragment's
     * subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            AppUpdateOnboardingModule::class
        ]
    )
    /**
     * Its subcomponent gets the app update presenter binding.
     */
    fun contributeAppUpdateAvailableDialogFragment(): AppUpdateAvailableDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            BoostModalViewModelModule::class
        ]
    )
    /**
     * Its subcomponent gets the boost view model.
     */
    fun contributeBoostModalBottomSheet(): BoostModalBottomSheet

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            OnboardingModule::class
        ]
    )
    /**
     * Uses OnboardingModule for the Nuro presenter binding.
     */
    fun contributeNuroDeliveryModalDialogFragment(): NuroDeliveryModalDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            ModalityDialogModule::class
        ]
    )
    /**
     * Shares ModalityDialogModule with the defaulted modality fragment.
     */
    fun contributeModalityAwarenessDialogFragment(): ModalityAwarenessDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            ModalityDialogModule::class
        ]
    )
    /**
     * Gets its own subcomponent with the same two modality view models.
     */
    fun contributeDefaultedModalityDialogFragment(): DefaultedModalityDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            LocationServicesModule::class
        ]
    )
    /**
     * Its subcomponent gets the location services view model.
     */
    fun contributeLocationServicesDialogFragment(): LocationServicesDialogFragment
}
