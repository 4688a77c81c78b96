/*
 * Builds a list row whose ComposeView shows one string resource as full-width body text with 16 dp
 * padding, in the design-system theme. The private constructor forces callers through create, so
 * every instance has its content set before it is used.
 */
package com.taltelin.mobile.purchasehistory.view

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder

/** A list row that says the list could not be loaded, in the words of [message]. */
internal class ErrorCardViewHolder private constructor(composeView: ComposeView) : ComposeViewHolder(composeView) {

    companion object {
        /**
         * composeView is the view passed to the constructor, reached through the ComposeViewHolder
         * base class. Its content is set right away, inside apply.
         */
        fun create(parent: ViewGroup, @StringRes message: Int) =
            ErrorCardViewHolder(ComposeView(parent.context)).apply {
                composeView.setContent {
                    KdsTheme {
                        // stringResource looks up the message id during composition, so the text
                        // follows the current configuration's locale.
                        Text(
                            text = stringResource(message),
                            style = KdsTheme.typography.bodyMedium,
                            modifier = Modifier.fillMaxWidth().padding(16.dp)
                        )
                    }
                }
            }
    }
}
