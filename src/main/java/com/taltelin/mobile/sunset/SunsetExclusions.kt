package com.taltelin.mobile.sunset

import javax.inject.Qualifier

/**
 * Activities excluded from sunset request.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SunsetExclusions
