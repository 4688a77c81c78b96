package com.taltelin.mobile.ui.navigation.drawer

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.compose.ComposeViewHolder
import javax.inject.Inject

/**
 * Provides access to a [ComposeViewHolder] (RecyclerView.ViewHolder) for a group title row in the navigation drawer.
 * It also handles updating the view based on the given data.
 */
class GroupHeaderViewHolderProvider @Inject constructor(val context: Context) : ComposeViewHolder(
    ComposeView(context)
) {

    fun bind(group: Group, taltelinBanner: TaltelinBanner) {

        // setContent on every bind replaces whatever this recycled view showed before; KdsTheme
        // wraps the row so it uses the design system theme.
        composeView.setContent {
            KdsTheme {
                GroupHeaderRow(group)
            }
        }
    }
}
