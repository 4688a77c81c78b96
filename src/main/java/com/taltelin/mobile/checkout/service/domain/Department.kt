/*
 * Holds a department's code and name; either may be null.
 */
package com.taltelin.mobile.checkout.service.domain

data class Department(
    val code: String?,
    val name: String?
)
