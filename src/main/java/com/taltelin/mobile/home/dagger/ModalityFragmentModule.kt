/*
 * Has Dagger generate an injector for ModalitySheetFragment, with UserModalityModule's view model
 * bindings.
 */
package com.taltelin.mobile.home.dagger

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.home.modality.wiring.UserModalityModule
import com.taltelin.mobile.modality.impl.ModalitySheetFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injector of the modality bottom sheet.
 */
@Module
abstract class ModalityFragmentModule {
    /**
     * FragmentScope ties scoped bindings to each injected sheet.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [UserModalityModule::class])
    abstract fun contributeModalitySheetFragment(): ModalitySheetFragment
}
