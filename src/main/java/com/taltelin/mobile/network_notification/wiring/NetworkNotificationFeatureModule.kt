package com.taltelin.mobile.network_notification.wiring

import dagger.Module

/**
 * The app component's module for the network notification; NetworkMonitor is injected through its
 * own constructor, so it adds no bindings yet.
 */
@Module
object NetworkNotificationFeatureModule
