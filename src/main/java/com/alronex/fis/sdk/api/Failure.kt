/*
 * The failed branch of Result, which carries an Error and no value.
 */
package com.alronex.fis.sdk.api

class Failure<R, out E : Error>(val error: E) : Result<R, E>()
