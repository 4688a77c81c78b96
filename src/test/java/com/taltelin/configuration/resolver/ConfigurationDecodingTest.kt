/*
 * Checks that ConfigurationManager decodes override strings according to each configuration's
 * kind: Base64 JSON, #-delimited key and value pairs, and a |-separated list. Each test gets a
 * fresh manager over the three objects below, so values set in one test are absent in the other.
 */
package com.taltelin.configuration.resolver

import android.util.Base64
import com.taltelin.base64_configuration_resolver.Base64Configuration
import com.taltelin.boundary_delimited_configuration_resolver.BoundaryDelimitedConfiguration
import com.taltelin.boundary_delimited_configuration_resolver.OctothorpeDecoder
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration_manager.manager.ConfigurationManager
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigurationDecodingTest {

    private object SurveyQuestions : Base64Configuration<List<String>>(
        "SurveyQuestions", ConfigurationGroup("Test"), "survey questions", emptyList()
    ) {
        /**
         * The decoded JSON must be a list of strings.
         */
        override val serializer: KSerializer<List<String>> = ListSerializer(String.serializer())
    }

    private object ClosingNotice : BoundaryDelimitedConfiguration(
        "ClosingNotice", ConfigurationGroup("Test"), "closing notice", emptyList()
    ), OctothorpeDecoder

    private object States : StringListConfiguration(
        "States", ConfigurationGroup("Test"), "states", delimiter = "|"
    )

    private val manager =
        ConfigurationManager(setOf(SurveyQuestions, ClosingNotice, States), RuntimeEnvironment.getApplication())

    /**
     * NO_WRAP keeps the encoding on one line.
     */
    private fun base64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    @Test
    fun decodesBase64JsonAndBoundaryDelimitedValues() {
        manager.setOverride(SurveyQuestions, true, base64("""["How was pickup?","Would you order again?"]"""))
        /**
         * Segments after each # alternate key then value: title, Closing early, message, Open
         * again at 8.
         */
        manager.setOverride(ClosingNotice, true, "#title#Closing early#message#Open again at 8")
        manager.setOverride(States, true, "OH|KY")

        assertEquals(listOf("How was pickup?", "Would you order again?"), manager.getConfiguration(SurveyQuestions).value)
        assertEquals(mapOf("title" to "Closing early", "message" to "Open again at 8"), manager.getConfiguration(ClosingNotice).value)
        assertEquals(listOf("OH", "KY"), manager.getConfiguration(States).value)
    }

    @Test
    fun undecodableValuesGiveNullOrEmpty() {
        // Valid Base64 that holds a JSON object where a list is expected gives null.
        manager.setOverride(SurveyQuestions, true, base64("""{"not":"a list"}"""))
        assertNull(manager.getConfiguration(SurveyQuestions).value)
        // A value that isn't Base64 at all also gives null.
        manager.setOverride(SurveyQuestions, true, "%%% not base64")
        assertNull(manager.getConfiguration(SurveyQuestions).value)
        // Never overridden in this test, the boundary-delimited value is an empty map rather than
        // null, while the unset list below is null.
        assertTrue(manager.getConfiguration(ClosingNotice).value!!.isEmpty())
        assertNull(manager.getConfiguration(States).value)
    }
}
