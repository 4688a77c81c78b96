/*
 * Dependency-injection qualifier annotation, kept at runtime, for selecting a binding.
 */
package com.taltelin.mobile.analytics.app.mapper

import javax.inject.Qualifier

@Qualifier @Retention(AnnotationRetention.RUNTIME) internal annotation class AnalyticsMapper
