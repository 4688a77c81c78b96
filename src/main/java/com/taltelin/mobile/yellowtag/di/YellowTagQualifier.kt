/*
 * Dagger qualifier for the yellow tag fetcher binding, kept in bytecode but hidden from
 * reflection.
 */
package com.taltelin.mobile.yellowtag.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class YellowTagQualifier
