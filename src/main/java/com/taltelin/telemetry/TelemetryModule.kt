/*
 * Adds relays to the Dagger set that Telemeter receives: the Dynatrace relay through a binding,
 * and a toast relay through a provider.
 */
package com.taltelin.telemetry

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.taltelin.telemetry.facet.Significance
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Registers the telemetry relays that every build has.
 */
@Module
abstract class TelemetryModule {
    @Binds
    @IntoSet
    abstract fun bindDynatraceRelay(relay: DynatraceRelay): Relay

    companion object {
        /**
         * Shows the description of each debug event on screen.
         */
        @Provides
        @IntoSet
        fun provideToastRelay(context: Context): Relay = object : Relay {
            private val main = Handler(Looper.getMainLooper())

            override suspend fun process(event: Event) {
                if (Significance.DEBUG in event.facets) {
                    // Telemeter runs relays on background coroutines, so the toast is posted to
                    // the main looper, where a Toast has to be shown.
                    main.post { Toast.makeText(context, event.description, Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }
}
