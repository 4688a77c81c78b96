package com.taltelin.mobile.myaccount.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.myaccount.ui.AccountNoKrojiOnBoardingFragment
import com.taltelin.mobile.myaccount.ui.AccountOnBoardingInitialFragment
import com.taltelin.mobile.myaccount.ui.AccountOnBoardingLastFragment
import com.taltelin.mobile.myaccount.ui.AccountProductPreferencesFragment
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The my-account screens. The app component installs [MyAccountFragmentModule], whose injectors are
 * the checked-in MyAccountFeatureModule_MyAccountFragmentModule_Contribute... modules.
 */
interface MyAccountFeatureModule {

    @Module
    interface MyAccountFragmentModule {

        /**
         * The onboarding and preference screens share the host's view model through the app's
         * factory, so it is keyed here (MyAccountViewModelModule waits on purchase history's
         * provider module).
         */
        @Binds
        @IntoMap
        @ViewModelKey(MyNewAccountViewModel::class)
        fun bindMyNewAccountViewModel(viewModel: MyNewAccountViewModel): ViewModel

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
    }
}
