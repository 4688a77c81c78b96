/*
 * This module wires the wallet feature into dagger-android: the card management activity and the
 * select payment sheet get generated injectors. The eProtect and add/edit login view models are
 * bound into the ViewModel map by class. The included modules bring in the wallet service and the
 * bank-account enrollment screens.
 */
package com.taltelin.mobile.wallet.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.wallet.krdc.di.KRDCAndroidModule
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import com.taltelin.mobile.wallet.ui.addeditcard.LoginAddEditViewModel
import com.taltelin.mobile.wallet.ui.eprotect.EProtectViewModel
import com.taltelin.mobile.wallet.ui.selectpayment.SelectPaymentBottomSheetFragment
import com.taltelin.mobile.walletservice.dagger.WalletServiceModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The wallet's screens and view models, the bank-account enrollment screens, and the wallet
 * service that they use.
 */
@Module(includes = [WalletServiceModule::class, KRDCAndroidModule::class])
interface WalletFeatureModule {
    /**
     * Activity-scoped injector for card management, which fills its WalletServiceManager field.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeCardManagementActivity(): CardManagementActivity

    /**
     * Fragment-scoped injector for the select payment bottom sheet.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeSelectPaymentBottomSheetFragment(): SelectPaymentBottomSheetFragment

    /**
     * Lets a ViewModel factory that reads this map build EProtectViewModel when asked for its
     * class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EProtectViewModel::class)
    fun bindEProtectViewModel(viewModel: EProtectViewModel): ViewModel

    /**
     * Lets a ViewModel factory that reads this map build LoginAddEditViewModel when asked for its
     * class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginAddEditViewModel::class)
    fun bindLoginAddEditViewModel(viewModel: LoginAddEditViewModel): ViewModel
}
