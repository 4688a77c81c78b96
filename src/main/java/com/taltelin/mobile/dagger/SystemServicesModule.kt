/*
 * Looks up platform and Play location services from the injected Context, which AppModule binds to
 * the Application. No provider therefore holds on to an activity.
 */
package com.taltelin.mobile.dagger

import android.content.Context
import android.location.LocationManager
import android.view.accessibility.AccessibilityManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides

/** The system services that classes inject. */
@Module
object SystemServicesModule {
    /**
     * The method is unscoped, so every injection repeats the lookup.
     */
    @Provides
    fun provideLocationManager(context: Context): LocationManager =
        context.getSystemService(LocationManager::class.java)

    @Provides
    fun provideAccessibilityManager(context: Context): AccessibilityManager =
        context.getSystemService(AccessibilityManager::class.java)

    /**
     * The method is unscoped, so each injection calls LocationServices again.
     */
    @Provides
    fun provideFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
}
