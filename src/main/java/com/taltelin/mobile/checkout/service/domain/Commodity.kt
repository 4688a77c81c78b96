package com.taltelin.mobile.checkout.service.domain

/**
 * [Commodity] domain model
 */

data class Commodity(
    // The commodity code
    val code: String?,
    // The commodity name
    val name: String?
)
