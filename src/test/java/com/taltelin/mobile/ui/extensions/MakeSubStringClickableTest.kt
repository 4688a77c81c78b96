/*
 * Checks that makeSubStringClickable, called repeatedly on one TextView, keeps the earlier links
 * and adds a ClickableSpan over exactly each substring it finds. It adds nothing for a substring
 * the text does not contain, and clicking each span runs only that span's callback.
 */
package com.taltelin.mobile.ui.extensions

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MakeSubStringClickableTest {

    @Test
    fun eachSubStringGetsItsOwnLink() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.text = "Read the terms and the privacy policy."
        val clicked = mutableListOf<String>()

        view.makeSubStringClickable("terms") { clicked += "terms" }
        view.makeSubStringClickable("privacy policy") { clicked += "privacy" }
        view.makeSubStringClickable("missing") { clicked += "missing" }

        val text = view.text as Spanned
        // Sorted by start position so the check does not depend on the order in which getSpans
        // returns the spans.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy(text::getSpanStart)
        assertEquals(listOf("terms", "privacy policy"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        links.forEach { it.onClick(view) }
        assertEquals(listOf("terms", "privacy"), clicked)
    }
}
