/*
 * Sealed base for request outcomes, which are either Success with a value or Failure with an
 * Error.
 */
package com.alronex.fis.sdk.api

sealed class Result<out R, out E : Error>
