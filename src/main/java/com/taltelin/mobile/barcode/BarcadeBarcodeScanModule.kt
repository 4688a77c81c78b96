/*
 * Dagger module that generates an Android injector subcomponent for BarcadeBarcodeScanActivity.
 */
package com.taltelin.mobile.barcode

import com.taltelin.mobile.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal interface BarcadeBarcodeScanModule {

    /**
     * The generated subcomponent carries ActivityScope, tying scoped bindings to each activity
     * instance.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeBarcadeBarcodeScanActivity(): BarcadeBarcodeScanActivity
}
