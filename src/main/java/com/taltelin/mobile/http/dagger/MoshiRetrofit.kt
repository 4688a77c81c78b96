package com.taltelin.mobile.http.dagger

import javax.inject.Qualifier

/** The Retrofit whose converter is Moshi. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MoshiRetrofit
