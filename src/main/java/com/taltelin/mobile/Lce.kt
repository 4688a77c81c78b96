package com.taltelin.mobile

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The state of a load: under way, done with its content, or failed.
 */
sealed class Lce<out T>

object Loading : Lce<Nothing>()

data class Content<out T>(val data: T) : Lce<T>()

data class Error(val applicationException: ApplicationException) : Lce<Nothing>()
