package com.taltelin.mobile.myaccount.di

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.myaccount.ui.AccountNoKrojiOnBoardingFragment
import com.taltelin.mobile.myaccount.ui.AccountOnBoardingInitialFragment
import com.taltelin.mobile.myaccount.ui.AccountOnBoardingLastFragment
import com.taltelin.mobile.myaccount.ui.AccountProductPreferencesFragment
import com.taltelin.mobile.myaccount.ui.WebViewBioMetricSignInFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInChangePasswordFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInEmailAddressFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInInformationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The my-account screens. The app component installs [MyAccountFragmentModule], whose injectors are
 * the checked-in MyAccountFeatureModule_MyAccountFragmentModule_Contribute... modules.
 */
interface MyAccountFeatureModule {

    @Module
    interface MyAccountFragmentModule {

        /*
         * As the checked-in injectors install them: the sign-in screens' own subcomponents install
         * MyAccountViewModelModule, which keys MyNewAccountViewModel for their factory; the onboarding
         * and preference screens install nothing and share the activity's instance, which one of
         * those screens made (keyed here too, the map key would be bound twice).
         */

        @FragmentScope
        @ContributesAndroidInjector
        fun contributeAccountOnBoardingInitialFragment(): AccountOnBoardingInitialFragment

        @FragmentScope
        @ContributesAndroidInjector
        fun contributeAccountOnBoardingLastFragment(): AccountOnBoardingLastFragment

        @FragmentScope
        @ContributesAndroidInjector
        fun contributeAccountNoKrojiOnBoardingFragment(): AccountNoKrojiOnBoardingFragment

        @FragmentScope
        @ContributesAndroidInjector
        fun contributeAccountProductPreferencesFragment(): AccountProductPreferencesFragment

        @FragmentScope
        @ContributesAndroidInjector(modules = [MyAccountViewModelModule::class])
        fun contributeWebViewSignInInformationFragment(): WebViewSignInInformationFragment

        @FragmentScope
        @ContributesAndroidInjector(modules = [MyAccountViewModelModule::class])
        fun contributeWebViewSignInEmailAddressFragment(): WebViewSignInEmailAddressFragment

        @FragmentScope
        @ContributesAndroidInjector(modules = [MyAccountViewModelModule::class])
        fun contributeWebViewSignInChangePasswordFragment(): WebViewSignInChangePasswordFragment

        @FragmentScope
        @ContributesAndroidInjector(modules = [MyAccountViewModelModule::class])
        fun contributeWebViewSignInBiometricFragment(): WebViewBioMetricSignInFragment
    }
}
