package com.taltelin.mobile.dagger

import javax.inject.Qualifier

/** Qualifies the CoroutineDispatcher meant for blocking I/O work. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
