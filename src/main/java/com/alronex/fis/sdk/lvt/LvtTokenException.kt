/*
 * Thrown by both token use cases for every unsuccessful token request.
 */
package com.alronex.fis.sdk.lvt

internal class LvtTokenException(message: String?, cause: Throwable? = null) : Exception(message, cause)
