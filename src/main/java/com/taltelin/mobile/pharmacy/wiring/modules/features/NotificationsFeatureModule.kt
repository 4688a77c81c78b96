/*
 * Registers an activity-scoped injector for NotificationsActivity that installs the notifications
 * ViewModel binding and the notifications fragment injector.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * NotificationsFeatureModule
 */
@Module
interface NotificationsFeatureModule {
    /**
     * NotificationsFragment's injector becomes a child of this subcomponent.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [NotificationsModule::class, NotificationsFragmentModule::class])
    fun contributeNotificationsActivity(): NotificationsActivity
}
