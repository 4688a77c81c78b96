package com.taltelin.mobile.wallet.di

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.wallet.ui.addeditcard.LoginAddEditCardFragment
import com.taltelin.mobile.wallet.ui.eprotect.EProtectBottomSheetFragment
import com.taltelin.mobile.wallet.ui.snapebt.SnapEbtAlertBottomSheetFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The wallet's fragments that other features show (the EBT PIN sheet, the add/edit card web view,
 * the SNAP EBT alert).
 */
@Module
interface WalletSharedFragmentsModule {
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeEProtectBottomSheetFragment(): EProtectBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeLoginAddEditCardFragment(): LoginAddEditCardFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeSnapEbtBottomSheetFragment(): SnapEbtAlertBottomSheetFragment
}
