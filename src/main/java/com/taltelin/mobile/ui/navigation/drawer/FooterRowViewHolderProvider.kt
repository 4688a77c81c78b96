/*
 * Builds a drawer row on a fresh ComposeView; each bind call replaces its Compose content with the
 * given footer's FooterRow inside KdsTheme.
 */
package com.taltelin.mobile.ui.navigation.drawer

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder
import javax.inject.Inject

class FooterRowViewHolderProvider @Inject constructor(val context: Context) : ComposeViewHolder(
    ComposeView(context)
) {

    fun bind(footer: Footer) {
        composeView.setContent {
            KdsTheme {
                FooterRow(footer)
            }
        }
    }
}
