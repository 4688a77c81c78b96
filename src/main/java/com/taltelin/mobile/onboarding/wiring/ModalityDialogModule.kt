/*
 * Adds two modality dialog view models to the view model map; OnboardingFeatureModule installs
 * this module in both modality fragments' subcomponents, so each fragment's map holds both
 * entries.
 */
package com.taltelin.mobile.onboarding.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.onboarding.impl.modality.DefaultedModalityDialogViewModel
import com.taltelin.mobile.onboarding.impl.modality.ModalityAwarenessDialogViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Provides modality awareness and defaulted modality view models.
 */
@Module
internal interface ModalityDialogModule {

    /**
     * Keyed by class, so a lookup for this class returns this view model.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ModalityAwarenessDialogViewModel::class)
    fun bindModalityAwarenessDialogViewModel(viewModel: ModalityAwarenessDialogViewModel): ViewModel

    /**
     * Same pattern, with a distinct key, so the two entries never collide.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DefaultedModalityDialogViewModel::class)
    fun bindDefaultedModalityDialogViewModel(viewModel: DefaultedModalityDialogViewModel): ViewModel
}
