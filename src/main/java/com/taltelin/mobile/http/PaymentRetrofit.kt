package com.taltelin.mobile.http

import javax.inject.Qualifier

/**
 * Qualifies the Retrofit of the payment services.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PaymentRetrofit
