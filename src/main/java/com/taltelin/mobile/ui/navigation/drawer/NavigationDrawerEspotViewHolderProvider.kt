/*
 * Hosts the banner of an ESpotToaViewModel in a drawer row built on a fresh ComposeView created
 * from the injected context. Until bind runs, the view has no content. Each later call swaps the
 * content for the new view model.
 */
package com.taltelin.mobile.ui.navigation.drawer

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.espot.view.compose.EspotToaBanner
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import javax.inject.Inject

/**
 * Wrapper for displaying the ESpotToaBanner in the nav drawer.
 */
class NavigationDrawerEspotViewHolderProvider @Inject constructor(
    val context: Context
) : ComposeViewHolder(
    ComposeView(context)
) {

    fun bind(eSpotToaViewModel: ESpotToaViewModel) {
        composeView.setContent {
            KdsTheme {
                // The 4 dp padding on every side keeps the banner inset from the row's edges.
                Box(
                    modifier = Modifier.padding(4.dp)
                ) {
                    EspotToaBanner(eSpotToaViewModel)
                }
            }
        }
    }
}
