/*
 * Generates a fragment-scoped injector for OptUpFragment. OptUpModule installs it inside the
 * activity's subcomponent.
 */
package com.taltelin.mobile.newoptup.wiring

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.newoptup.impl.ui.OptUpFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface OptUpFragmentModule {
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeOptUpFragment(): OptUpFragment
}
