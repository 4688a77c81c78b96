/*
 * The successful branch of Result, which carries the returned value.
 */
package com.alronex.fis.sdk.api

class Success<out R, out E : Error>(val value: R) : Result<R, E>()
