/*
 * Unit tests for the contact and date rules, with no Android runtime. One test checks
 * CheckoutContactInfo.isValid on a good number, a bad area code, a short number and a blank first
 * name. The other builds birth dates relative to today and runs the date string extensions on
 * them.
 */
package com.taltelin.mobile.checkout

import com.taltelin.mobile.checkout.extensions.isDateAboveMinimum
import com.taltelin.mobile.checkout.extensions.isDateOlderThan
import com.taltelin.mobile.checkout.extensions.isValidDate
import com.taltelin.mobile.checkout.provider.createorder.CheckoutContactInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that scheduling rests on: contact information it takes, and the age alcohol needs. */
class ContactAndAgeRulesTest {

    @Test
    fun contactInfoWithAnInvalidPhoneNumberIsNotValid() {
        // The valid baseline: the cases below each change one field from it.
        assertTrue(CheckoutContactInfo("Sam", "Shopper", "(513) 555-0100").isValid)
        // An area code may not start with 0 or 1, and a number needs ten digits.
        assertFalse(CheckoutContactInfo("Sam", "Shopper", "(013) 555-0100").isValid)
        assertFalse(CheckoutContactInfo("Sam", "Shopper", "555-0100").isValid)
        // An empty first name alone makes the info invalid.
        assertFalse(CheckoutContactInfo("", "Shopper", "(513) 555-0100").isValid)
    }

    @Test
    fun anUnderAgeDateOfBirthIsNotOldEnoughForAlcohol() {
        // Dates are formed as month/day/year without leading zeros, the form the extensions are
        // given.
        val format = SimpleDateFormat("M/d/yyyy", Locale.US)
        // Built from today, so the ages stay 20 and 22 whenever the test runs. They sit a year on
        // either side of 21, so the birthday boundary never matters.
        val twentyYearsAgo = format.format(Calendar.getInstance().apply { add(Calendar.YEAR, -20) }.time)
        val twentyTwoYearsAgo = format.format(Calendar.getInstance().apply { add(Calendar.YEAR, -22) }.time)

        assertTrue(twentyYearsAgo.isValidDate())
        assertFalse(twentyYearsAgo.isDateOlderThan(21))
        assertTrue(twentyTwoYearsAgo.isDateOlderThan(21))
        // The date is well formed but falls below the lowest accepted date.
        assertFalse("12/31/1899".isDateAboveMinimum())
        // February 30 doesn't exist, so the string fails even though its form is right.
        assertFalse("2/30/1990".isValidDate())
    }
}
