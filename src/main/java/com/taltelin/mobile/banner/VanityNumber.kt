package com.taltelin.mobile.banner

/**
 * The spelled-out form of a support number (letters for digits) that a banner prints beside it.
 * No banner in this app has one, so every number is shown as it is dialled.
 */
@Suppress("UNUSED_PARAMETER")
fun getVanityNumber(phoneNumber: String): String? = null
