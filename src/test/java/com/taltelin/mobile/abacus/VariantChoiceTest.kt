/*
 * Checks how a ConfigurationManager that holds two abacus configurations resolves a variant. With
 * no automation values, SubstitutionsReviewEntryWidget resolves to Variant.A. After initialize, a
 * raw value of "B" resolves to Variant.B, and a raw value that names no variant falls back to
 * Variant.A.
 */
package com.taltelin.mobile.abacus

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.automationprovider.AbstractConfigurationManagerTestUtil
import com.taltelin.mobile.automationprovider.AutomationConfiguration
import com.taltelin.mobile.krogerabacus.BetterForYouCarousel
import com.taltelin.mobile.krogerabacus.SubstitutionsReviewEntryWidget
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VariantChoiceTest : AbstractConfigurationManagerTestUtil() {

    override val configurationManager = ConfigurationManager(
        setOf(SubstitutionsReviewEntryWidget, BetterForYouCarousel),
        RuntimeEnvironment.getApplication()
    )

    /**
     * Runs the base class's reset() after each test, so the values that initialize set do not
     * carry into another test.
     */
    @After
    fun teardown() = runBlocking { reset() }

    /**
     * Casts the configuration's current value to Variant; the cast throws if a configuration
     * yields a value of another type.
     */
    private fun variantOf(configuration: AbacusConfiguration) =
        configurationManager.getConfiguration(configuration).value as Variant

    @Test
    fun choosesTheAssignedVariantElseA() = runBlocking {
        assertEquals(Variant.A, variantOf(SubstitutionsReviewEntryWidget))

        initialize(
            listOf(
                AutomationConfiguration(SubstitutionsReviewEntryWidget, rawValue = "B"),
                AutomationConfiguration(BetterForYouCarousel, rawValue = "no such variant")
            )
        )
        assertEquals(Variant.B, variantOf(SubstitutionsReviewEntryWidget))
        // The unknown raw value is not an error: it gives the same default as no value at all.
        assertEquals(Variant.A, variantOf(BetterForYouCarousel))
    }
}
