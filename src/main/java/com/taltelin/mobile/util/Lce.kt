package com.taltelin.mobile.util

import com.taltelin.mobile.util.app.ApplicationException

/** The state of a load: loading, its content (data), or its error. */
class Lce<out T> private constructor(
    val isLoading: Boolean,
    val data: T?,
    private val failure: ApplicationException?,
) {
    /** The failure of an error state. */
    val error: ApplicationException
        get() = checkNotNull(failure) { "Not an error state" }

    fun hasData(): Boolean = data != null

    fun hasError(): Boolean = failure != null

    companion object {
        fun <T> loading(): Lce<T> = Lce(true, null, null)

        fun <T> data(data: T): Lce<T> = Lce(false, data, null)

        fun <T> error(error: ApplicationException): Lce<T> = Lce(false, null, error)
    }
}
