package com.taltelin.mobile.registration.config

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.registration.ui.RegistrationLocationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The store step of creating an account (no checked-in injector exists for it: Dagger writes it). */
@Module
interface RegistrationLocationFragmentModule {
    @FragmentScope
    @ContributesAndroidInjector(modules = [RegistrationViewModelModule::class])
    fun contributeRegistrationLocationFragment(): RegistrationLocationFragment
}
