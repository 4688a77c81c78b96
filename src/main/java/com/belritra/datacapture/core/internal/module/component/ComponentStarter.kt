/*
 * Defines a private lambda that calls a() on whichever c it receives.
 */
package com.belritra.datacapture.core.internal.module.component

private val ComponentStarter: (c) -> Unit = { it.a() }
