/*
 * Registers Android injectors for the B2C sign-in activity and, through a nested module, its
 * loading fragment. Each injector installs AuthenticationModule, so each subcomponent can map
 * AuthenticationViewModel.
 */
package com.taltelin.mobile.authentication.config

import com.taltelin.mobile.authentication.di.AuthModule
import com.taltelin.mobile.authentication.ui.B2CAuthenticationActivity
import com.taltelin.mobile.authentication.ui.B2CAuthenticationLoadingFragment
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.msalConfig.di.ProvideMSALConfigModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The B2C sign-in page and its loading page, with the navigator and the sign-in's MSAL configuration. */
@Module(includes = [AuthModule::class, ProvideMSALConfigModule::class])
interface AuthenticationFeatureModule {
    /**
     * Activity-scoped subcomponent; its modules include the nested one, so the fragment injector
     * becomes a child of this activity's subcomponent.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [B2CAuthenticationFragmentModule::class, AuthenticationModule::class])
    fun contributeB2CAuthenticationActivity(): B2CAuthenticationActivity

    @Module
    interface B2CAuthenticationFragmentModule {
        /**
         * Fragment-scoped; as a child, it also sees the activity subcomponent's bindings.
         */
        @FragmentScope
        @ContributesAndroidInjector(modules = [AuthenticationModule::class])
        fun contributeB2CAuthenticationSelectionFragment(): B2CAuthenticationLoadingFragment
    }
}
