/*
 * Adds the Sunset and ForceSunset flags to the multibound set of BaseConfiguration and puts
 * SunsetCaptureActivity into the SunsetExclusions set. It also declares an injector for the
 * capture activity, built with AppUpdateModule.
 */
package com.taltelin.mobile.sunset

import android.app.Activity
import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoSet
import kotlin.reflect.KClass

/**
 * Module providing sunset configuration.
 *
 * Description: Sunset configurations
 */
@Module
interface SunsetConfigurationModule {
    companion object {

        @Provides
        @IntoSet
        fun provideSunsetConfiguration(): BaseConfiguration<*> {
            return Sunset
        }

        @Provides
        @IntoSet
        fun provideForcedSunsetConfiguration(): BaseConfiguration<*> {
            return ForceSunset
        }

        /**
         * Without this exclusion, SunsetManager would launch the capture activity again every time
         * the capture activity itself is created.
         */
        @SunsetExclusions
        @Provides
        @IntoSet
        fun bindSunsetCaptureActivity(): KClass<out Activity> {
            return SunsetCaptureActivity::class
        }
    }

    /**
     * Capture activity.
     */
    @ContributesAndroidInjector(modules = [AppUpdateModule::class])
    fun sunsetCaptureActivity(): SunsetCaptureActivity
}
