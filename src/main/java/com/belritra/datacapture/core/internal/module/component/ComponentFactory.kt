/*
 * Defines a private lambda that builds a new c on every call.
 */
package com.belritra.datacapture.core.internal.module.component

/**
 * Each invocation runs the c constructor, so callers never share an instance.
 */
private val ComponentFactory: () -> c = { c() }
