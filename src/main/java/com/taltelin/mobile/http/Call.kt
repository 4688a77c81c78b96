package com.taltelin.mobile.http

import java.io.IOException

/**
 * A Retrofit call made through [ErrorHandlingCallAdapter]: [T] is the body of a successful answer,
 * [E] the body of a failed one.
 */
interface Call<T, E> {
    /** Sends the request on this thread; an answer of any status returns, a transport failure throws. */
    @Throws(IOException::class)
    fun execute(): Response<T, E>
}
