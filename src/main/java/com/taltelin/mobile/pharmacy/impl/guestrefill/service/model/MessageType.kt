package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

/**
 * Message type returned from Guest Refill service.
 */
enum class MessageType(val typeString: String) {
  /**
   * typeString is the text the service sends. Lookup ignores case and maps any unrecognised string
   * to Success.
   */
  Success("success"), Alert("alert"), Error("error");

  companion object{

    /**
     * Infer the [MessageType] from a string. uses equalsIgnoreCase so string case doesn't matter.
     *
     * @param type String representing the type of the message.
     * @return [MessageType] of the string, defaulting to [Success] if string is unknown.
     */
    fun getMessageType(type: String): MessageType =
        values().find { it.typeString.equals(type, ignoreCase = true) } ?: Success

  }
}
