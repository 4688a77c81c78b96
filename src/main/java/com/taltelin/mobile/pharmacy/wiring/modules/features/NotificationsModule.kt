/*
 * Adds NotificationsViewModel to the multibound ViewModel map under its own class and includes
 * NotificationsApiModule in the same subcomponent.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.NotificationsApiModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * NotificationsModule
 */
@Module(includes = [NotificationsApiModule::class])
interface NotificationsModule {
    /**
     * Dagger builds NotificationsViewModel from its own binding, which must exist in this
     * subcomponent or a parent.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NotificationsViewModel::class)
    fun bindNotificationsViewModel(notificationsViewModel: NotificationsViewModel): ViewModel
}
