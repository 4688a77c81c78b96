/*
 * Creates the activity-scoped injector for RxDeliveryActivity. Its subcomponent installs the
 * delivery fragment and ViewModel modules, so the delivery fragments nested under it resolve those
 * bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.delivery.ui.RxDeliveryActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface RxDeliveryFeatureModule {
    @ContributesAndroidInjector(
        modules = [
            RxDeliveryFragmentModule::class,
            RxDeliveryModule::class,
        ]
    )
    @ActivityScope
    fun contributeRxDeliveryActivity(): RxDeliveryActivity
}
