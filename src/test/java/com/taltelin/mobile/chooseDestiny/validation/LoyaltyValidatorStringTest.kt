/*
 * Checks isValidLoyaltyOrAltId on four inputs: ten digits starting with a non-zero digit pass,
 * while nine digits, a leading zero or an empty string fail.
 */
package com.taltelin.mobile.chooseDestiny.validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoyaltyValidatorStringTest {

    @Test
    fun aCardNumberOrAltIdNeedsTenCharactersAndNoLeadingZero() {
        assertTrue(LoyaltyValidatorString("5135551234").isValidLoyaltyOrAltId)
        assertFalse(LoyaltyValidatorString("513555123").isValidLoyaltyOrAltId)
        assertFalse(LoyaltyValidatorString("0135551234").isValidLoyaltyOrAltId)
        assertFalse(LoyaltyValidatorString("").isValidLoyaltyOrAltId)
    }
}
