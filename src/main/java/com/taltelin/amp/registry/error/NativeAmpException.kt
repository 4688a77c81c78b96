/*
 * Exception that exposes a given message and cause through overridden properties.
 */
package com.taltelin.amp.registry.error

class NativeAmpException(override val message: String?, override val cause: Throwable?) : Exception()
