package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

/**
 * Represents a single message returned by the Guest Refill service.
 *
 * @property message Message text.
 * @property messageType Type of message (success, alert, or error).
 */
data class Message(val message: String, val messageType: MessageType)
