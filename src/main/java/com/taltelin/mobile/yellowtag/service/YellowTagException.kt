/*
 * Application exception carrying the error message, the response path and the HTTP status code.
 */
package com.taltelin.mobile.yellowtag.service

import com.taltelin.mobile.util.app.ApplicationException

data class YellowTagException(
    val errorMessage: String,
    val path: String,
    val code: Int
) : ApplicationException(errorMessage)
