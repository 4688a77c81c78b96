/*
 * This module registers the card web login fragment with dagger-android. It also binds its view
 * model into the map that the ViewModel factory uses, so the fragment can be injected and get that
 * view model.
 */
package com.taltelin.mobile.wallet.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.wallet.ui.weblogin.AddEditWebLoginFragment
import com.taltelin.mobile.wallet.viewmodel.AddEditWebLoginViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The add/edit card web login screen that card management shows for pharmacy, with its view model.
 */
@Module
abstract class WalletModule {
    /**
     * Generates a fragment-scoped subcomponent that injects AddEditWebLoginFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLegacyAddEditWebLoginFragment(): AddEditWebLoginFragment

    /**
     * Internal, so the binding is visible only within this module of the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddEditWebLoginViewModel::class)
    internal abstract fun bindAddEditWebLoginViewModel(viewModel: AddEditWebLoginViewModel): ViewModel
}
