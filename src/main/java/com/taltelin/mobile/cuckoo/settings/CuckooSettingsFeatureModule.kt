package com.taltelin.mobile.cuckoo.settings

import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Lets the app component inject the network mocks' screen. */
@Module
abstract class CuckooSettingsFeatureModule {
    @ContributesAndroidInjector
    abstract fun contributeCuckooSettingsActivity(): CuckooSettingsActivity
}
