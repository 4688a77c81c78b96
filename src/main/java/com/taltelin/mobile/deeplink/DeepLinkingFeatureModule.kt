package com.taltelin.mobile.deeplink

import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Lets the app component inject the activity that receives the app's own links. */
@Module
abstract class DeepLinkingFeatureModule {
    @ContributesAndroidInjector
    abstract fun contributeDeepLinkActivity(): DeepLinkActivity
}
