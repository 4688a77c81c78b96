package com.taltelin.mobile.pharmacy.networking

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Qualifier used to provide components for pharmacy track
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Pharmacy
