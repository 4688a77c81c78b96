/*
 * Registers the substitutions activity with dagger.android; the activity's subcomponent also
 * carries the bindings of SubstitutionsViewModelModule.
 */
package com.taltelin.mobile.substitutions.di

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.postorder.di.SubstitutionsViewModelModule
import com.taltelin.mobile.substitutions.SubstitutionsActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The substitutions review activity, with its view model and service. */
@Module(includes = [SubstitutionsViewModelModule::class])
abstract class SubstitutionsAndroidModule {
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSubstitutionsActivity(): SubstitutionsActivity
}
