/*
 * Dagger qualifier tagging the Retrofit instance built for directions requests.
 */
package com.taltelin.mobile.googleapis.directions.wiring

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GoogleApi
