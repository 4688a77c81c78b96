package com.taltelin.mobile.http

import javax.inject.Qualifier

/**
 * Qualifies the e-protect base URL.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EProtectBaseUrl
