/*
 * Lets Dagger's Android injection build a subcomponent that injects ProfileCompletionActivity.
 */
package com.taltelin.mobile.profilecompletion.di

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The host of the profile completion steps. */
@Module
interface ProfileCompletionActivityModule {

    /**
     * Bindings with this scope live once per activity subcomponent.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionActivity(): ProfileCompletionActivity
}
