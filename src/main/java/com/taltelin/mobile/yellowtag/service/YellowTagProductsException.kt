package com.taltelin.mobile.yellowtag.service

import com.taltelin.mobile.util.app.ApplicationException

/**
 * Error message thrown when yellowtag products api response failed
 */
data class YellowTagProductsException(
    val errorMessage: String,
    val path: String,
    val code: Int
) : ApplicationException(errorMessage)
