package com.taltelin.mobile.util.app

/**
 * A failure of a call to the backend: the message for the log, the one to show the user, and the
 * request's endpoint and HTTP status when there was a response.
 *
 * @param dimension the endpoint of the request
 * @param code the HTTP status of the response
 */
open class ApplicationException(
    errorMessage: String?,
    userMessage: String?,
    dimension: String?,
    code: String?,
    cause: Throwable? = null,
) : Exception(errorMessage, cause) {

    val userFacingMessage: String? = userMessage
    val endpoint: String? = dimension
    val httpStatus: String? = code

    constructor(message: String?, endpoint: String?, httpStatus: String?) : this(message, null, endpoint, httpStatus)

    constructor(message: String?, userFacingMessage: String? = null) : this(message, userFacingMessage, null, null)

    constructor(message: String?, cause: Throwable?, userFacingMessage: String?) :
        this(message, userFacingMessage, null, null, cause)
}
