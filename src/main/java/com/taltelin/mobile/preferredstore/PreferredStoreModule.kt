package com.taltelin.mobile.preferredstore

import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The injector of the preferred store screen. */
@Module
abstract class PreferredStoreModule {
    @ContributesAndroidInjector
    abstract fun contributePreferredStoreActivity(): PreferredStoreActivity
}
