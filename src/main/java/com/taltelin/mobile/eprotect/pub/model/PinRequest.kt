package com.taltelin.mobile.eprotect.pub.model

/** Request data for getting a token based on a user pin.  */
data class PinRequest(val pin: String)
