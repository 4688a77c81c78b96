package com.taltelin.mobile.payments.wiring

import com.taltelin.mobile.payments.impl.ui.SelectPaymentBottomSheetFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contains classes that are exposed to Dagger as a view model or a fragment
 */
@Module(includes = [PaymentsViewModelModule::class])
public interface PaymentsFragmentModule {

    /**
     * Dagger generates a subcomponent so this bottom sheet fragment can be member-injected through
     * dagger.android.
     */
    @ContributesAndroidInjector
    public fun contributeSelectCardBottomSheetFragment(): SelectPaymentBottomSheetFragment
}
