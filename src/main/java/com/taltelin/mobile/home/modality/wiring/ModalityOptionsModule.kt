/*
 * Registers injectors for the modality card fragment and the store picker activity, and takes in
 * the sheet's injector through ModalityFragmentModule.
 */
package com.taltelin.mobile.home.modality.wiring

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.home.dagger.ModalityFragmentModule
import com.taltelin.mobile.home.modality.selector.ModalityOptionsSelectorActivity
import com.taltelin.mobile.home.modality.selector.fragments.ModalityCardFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The modality selector: the card, the bottom sheet and the store picker.
 */
@Module(includes = [ModalityFragmentModule::class])
abstract class ModalityOptionsModule {
    /**
     * UserModalityModule lets the card's factory build BottomModalityViewModel.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [UserModalityModule::class])
    abstract fun contributeModalityCardFragment(): ModalityCardFragment

    /**
     * No extra modules: the picker injects services only.
     */
    @ContributesAndroidInjector
    abstract fun contributeModalityOptionsSelectorActivity(): ModalityOptionsSelectorActivity
}
