/*
 * Shows an EspotToaBanner inside the ComposeView of a RecyclerView holder, wrapped in KdsTheme so
 * the banner gets the design system's styling.
 */
package com.taltelin.mobile.espot.view.viewholder

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.espot.view.compose.EspotToaBanner
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel

class ESpotToaComposeViewHolder(context: Context) : ComposeViewHolder(ComposeView(context)) {

    fun bind(eSpotToaViewModel: ESpotToaViewModel) {

        // Each bind replaces the view's content, so a recycled holder renders only the latest view
        // model.
        composeView.setContent {
            KdsTheme {
                EspotToaBanner(eSpotToaViewModel = eSpotToaViewModel)
            }
        }
    }
}
