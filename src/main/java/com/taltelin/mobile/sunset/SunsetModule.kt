/*
 * Excludes two activities from the sunset check, each through a different multibound set.
 */
package com.taltelin.mobile.sunset

import android.app.Activity
import com.taltelin.mobile.loading.LoadingActivity
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import kotlin.reflect.KClass

/**
 * Module providing dependencies related to the sunset feature.
 */
@Module(
    includes = [
        SunsetConfigurationModule::class
    ]
)
object SunsetModule {

    @SunsetNameExclusions
    @JvmSuppressWildcards
    @IntoSet
    @Provides
    fun excludeConfigEditorActivity(): String {
        // The editor is matched by its fully qualified name, so this module needs no compile-time
        // reference to its class.
        return "com.taltelin.mobile.configurationeditor.ConfigurationEditorActivity"
    }

    @SunsetExclusions
    @JvmSuppressWildcards
    @IntoSet
    @Provides
    fun excludeLoadingActivity(): KClass<out Activity> {
        // LoadingActivity is matched by its class.
        return LoadingActivity::class
    }
}
