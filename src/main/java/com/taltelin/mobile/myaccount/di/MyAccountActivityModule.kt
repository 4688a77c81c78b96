package com.taltelin.mobile.myaccount.di

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import com.taltelin.mobile.myaccount.ui.MyAccountLandingFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The host of the my-account screens, whose MyNewAccountViewModel is the one that its screens share,
 * and its landing page.
 */
@Module
interface MyAccountActivityModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [MyAccountViewModelModule::class])
    fun contributeMyAccountActivity(): MyAccountActivity

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeMyAccountLandingFragment(): MyAccountLandingFragment
}
