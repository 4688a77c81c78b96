package com.taltelin.mobile.http

import javax.inject.Qualifier

/**
 * Qualifies the Retrofit instance that will be making e-protect calls.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EProtectRetrofit
