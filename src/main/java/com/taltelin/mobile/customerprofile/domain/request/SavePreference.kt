/*
 * One preference id paired with the boolean value to store for it.
 */
package com.taltelin.mobile.customerprofile.domain.request

data class SavePreference(val id: String,
                          val value: Boolean)
