/*
 * Dagger qualifier that keeps the Okta-specific OkHttp client and Retrofit bindings apart from
 * unqualified ones of the same type.
 */
package com.taltelin.mobile.sunstone

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class Okta
