package com.taltelin.mobile.util.app

/**
 * A failure of a call to the backend: the message for the log, the one to show the user, and the
 * request's endpoint and HTTP status when there was a response.
 */
open class ApplicationException(
    message: String?,
    val userFacingMessage: String?,
    val endpoint: String?,
    val httpStatus: String?,
) : Exception(message) {

    constructor(message: String?, endpoint: String?, httpStatus: String?) : this(message, null, endpoint, httpStatus)

    constructor(message: String?, userFacingMessage: String? = null) : this(message, userFacingMessage, null, null)
}
