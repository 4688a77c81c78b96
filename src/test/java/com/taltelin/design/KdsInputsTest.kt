/*
 * Drives the compose text inputs through the SetText semantics action and checks what each one
 * reports and shows.
 */
package com.taltelin.design

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.taltelin.design.compose.components.input.KdsGenericInput
import com.taltelin.design.compose.components.input.KdsPhoneInput
import com.taltelin.design.compose.components.input.KdsTextAreaInput
import com.taltelin.design.compose.components.input.PhoneNumberVisualTransformation
import com.taltelin.design.compose.theme.KdsTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KdsInputsTest {
    /**
     * Takes the first editable node in any window, so it suits hosts with a single input. It idles
     * so the change recomposes before the next read.
     */
    private fun ComposeHost.type(text: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    @Test
    fun genericInputForwardsEditsWithinItsLimit() {
        val seen = mutableListOf<String>()
        val host = ComposeHost { KdsTheme { KdsGenericInput(text = "", onTextChanged = { seen += it }, maxLength = 5) } }
        // The five characters of "milks" fit maxLength 5 and are reported. The eight of "oat milk"
        // exceed it and are not, so only one value arrives.
        host.type("milks")
        host.type("oat milk")
        assertEquals(listOf("milks"), seen)
    }

    @Test
    fun phoneInputShowsTheNumberFormattedAndReportsItRaw() {
        val seen = mutableListOf<String>()
        val host = ComposeHost {
            KdsTheme {
                // The text is held in state so the field shows what it reported; without this, the
                // text passed in would stay empty.
                var text by remember { mutableStateOf("") }
                KdsPhoneInput(text = text, onTextChanged = { text = it; seen += it })
            }
        }
        host.type("5135551234")
        assertEquals(listOf("5135551234"), seen)
        // The visual transformation is checked apart from the field. Ten digits become fourteen
        // characters, and offset 10, the end of the raw text, maps to 14, the end of the formatted
        // text.
        val shown = PhoneNumberVisualTransformation("US").filter(AnnotatedString("5135551234"))
        assertEquals("(513) 555-1234", shown.text.text)
        assertEquals(14, shown.offsetMapping.originalToTransformed(10))
    }

    @Test
    fun textAreaCountsCharactersAgainstItsLimit() {
        val host = ComposeHost {
            KdsTheme {
                var text by remember { mutableStateOf("") }
                KdsTextAreaInput(text = text, title = "Delivery notes", maxLength = 20, onTextChanged = { text = it })
            }
        }
        // The 13 characters of "Leave at door" against a limit of 20 give the counter text 13/20,
        // and the title stays shown.
        host.type("Leave at door")
        assertTrue(host.texts().containsAll(listOf("Delivery notes", "Character limit: 13/20")))
    }
}
