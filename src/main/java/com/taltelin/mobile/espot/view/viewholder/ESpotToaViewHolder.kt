/*
 * A list row that composes the espot ad banner: create makes it around a new ComposeView from the
 * parent's context, and bind, which must run before it can show anything, sets the composition's
 * lifetime and content.
 */
package com.taltelin.mobile.espot.view.viewholder

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.espot.view.compose.EspotToaBanner
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel

/** A list row that shows the targeted onsite ad that [ESpotToaViewModel] loaded, if any. */
class ESpotToaViewHolder private constructor(composeView: ComposeView) : ComposeViewHolder(composeView) {

    fun bind(lifecycleOwner: LifecycleOwner, eSpotViewModel: ESpotToaViewModel) {
        // The composition ends when the given owner is destroyed, not when the row leaves the
        // window.
        composeView.setViewCompositionStrategy(
            androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner)
        )
        composeView.setContent {
            KdsTheme {
                EspotToaBanner(eSpotToaViewModel = eSpotViewModel)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup) = ESpotToaViewHolder(ComposeView(parent.context))
    }
}
