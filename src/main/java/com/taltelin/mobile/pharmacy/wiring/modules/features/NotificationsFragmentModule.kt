/*
 * Contributes a fragment-scoped injector for NotificationsFragment. Because it is installed under
 * the notifications activity, it resolves that activity's ViewModel map entry.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * NotificationsFragmentModule
 */
@Module
interface NotificationsFragmentModule {
    @ContributesAndroidInjector
    @FragmentScope
    fun contributeNotificationsFragment(): NotificationsFragment
}
