/*
 * Semantics block that sets a node's accessibility text to a fixed location string, which screen
 * readers then announce.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

internal class LocationAccessibilitySemantics(
    private val locationAccessibility: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The text semantics property holds an AnnotatedString, so the plain copy is wrapped
        // before assignment.
        semantics.text = AnnotatedString(locationAccessibility)
    }
}
