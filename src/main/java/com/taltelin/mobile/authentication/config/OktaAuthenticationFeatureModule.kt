package com.taltelin.mobile.authentication.config

import android.content.Context
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.sunstone.Okta
import com.taltelin.mobile.sunstone.OktaSourceModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The Okta sign-in page, [AuthenticationActivity], which the app opens when the CIAM flow is off: it
 * hosts the web sign-in, so the Okta sources and their view model are bound for it, as
 * AmpActivityBinder binds them for the AMP preview.
 */
@Module
internal interface OktaAuthenticationFeatureModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [AuthenticationActivityBinder::class])
    fun contributeAuthenticationActivity(): AuthenticationActivity

    @Module(includes = [OktaSourceModule::class])
    interface AuthenticationActivityBinder {
        @Binds
        @Okta
        fun bindOktaContext(activity: AuthenticationActivity): Context
    }
}
