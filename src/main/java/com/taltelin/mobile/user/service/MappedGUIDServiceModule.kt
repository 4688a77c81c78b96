package com.taltelin.mobile.user.service

import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The injector of the service that answers the shopper's mapped GUID for push registration. */
@Module
interface MappedGUIDServiceModule {
    @ContributesAndroidInjector
    fun contributeMappedGUIDIntentService(): MappedGUIDIntentService
}
