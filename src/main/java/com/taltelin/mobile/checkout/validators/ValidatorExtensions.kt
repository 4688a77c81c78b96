package com.taltelin.mobile.checkout.validators

/**
 *  Patterns matching the characters that are not allowed in special instructions.
 */
object ValidatorExtensions {
    /**
     * Negated classes: each matches one disallowed character; the delivery pattern also allows #
     * and *.
     */
    const val SPECIAL_INSTRUCTIONS_VALID_CHARACTERS = "[^a-zA-Z0-9\\s\\(\\)\\.,\\/\\[\\]\\-]"
    const val DELIVERY_SPECIAL_INSTRUCTIONS_VALID_CHARACTERS = "[^a-zA-Z0-9#*\\s\\(\\)\\.,\\/\\[\\]\\-]"
}
