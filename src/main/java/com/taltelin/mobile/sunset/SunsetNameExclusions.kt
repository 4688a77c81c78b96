/*
 * Defines a runtime-retained javax.inject qualifier that tells apart injected bindings of one
 * type.
 */
package com.taltelin.mobile.sunset

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class SunsetNameExclusions
