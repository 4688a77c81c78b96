package com.taltelin.mobile.analytics.wiring

import com.taltelin.mobile.analytics.app.AnalyticsServiceErrorSender
import com.taltelin.mobile.http.error.ErrorInterceptorCallback
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * A module to bind the analytics error sender into the error interceptor callbacks.
 */
@Module
abstract class AnalyticsManagerModule {

    /**
     * Adds the sender to the set of error interceptor callbacks, so other modules can contribute
     * their own alongside it.
     */
    @Binds
    @IntoSet
    abstract fun bindAnalyticsServiceErrorSender(
        sender: AnalyticsServiceErrorSender
    ): ErrorInterceptorCallback
}
