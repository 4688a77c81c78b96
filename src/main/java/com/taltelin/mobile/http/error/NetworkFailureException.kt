package com.taltelin.mobile.http.error

import com.taltelin.mobile.util.app.ApplicationException

/** The backend could not be reached, or gave nothing to read; [cause] is the transport failure, if any. */
class NetworkFailureException(message: String?, cause: Throwable? = null) :
    ApplicationException(message, cause, userFacingMessage = null)
