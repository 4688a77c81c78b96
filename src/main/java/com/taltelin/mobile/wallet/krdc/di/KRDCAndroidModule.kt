/*
 * Registers Dagger Android subcomponents that inject KRDCEnrollmentActivity and
 * EnrollmentResultBottomSheet. The activity's subcomponent installs KRDCFeatureModule and
 * KRDCModule, so their bindings exist only inside that activity scope.
 */
package com.taltelin.mobile.wallet.krdc.di

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.wallet.krdc.ui.EnrollmentResultBottomSheet
import com.taltelin.mobile.wallet.krdc.ui.KRDCEnrollmentActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class KRDCAndroidModule {
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [KRDCFeatureModule::class, KRDCModule::class]
    )
    abstract fun contributeKRDCEnrollmentActivityInjector(): KRDCEnrollmentActivity

    /**
     * The sheet's subcomponent lists no modules, so it sees only bindings visible where this
     * module is installed, not those from the activity's modules.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeEnrollmentResultFragment(): EnrollmentResultBottomSheet

}
