package com.taltelin.mobile.ui.navigation.drawer

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.compose.ComposeViewHolder
import javax.inject.Inject

/**
 * Provides a [NavigationItemRow] within a [ComposeViewHolder] for use in Android View based adapters.
 * @param context The [Context] used to create the [ComposeView].
 */
class NavigationItemRowViewHolderProvider @Inject constructor(val context: Context) : ComposeViewHolder(
    ComposeView(context)
) {

    fun bind(
        item: NavigationMenu.Item,
        taltelinBanner: TaltelinBanner,
        selected: Boolean = false,
        onClick: () -> Unit = { }
    ) {
        // Each call replaces the previous composition, so a recycled holder shows only the latest
        // item. The row is wrapped in KdsTheme so it gets theme values.
        composeView.setContent {
            KdsTheme {
                NavigationItemRow(item, taltelinBanner, selected, onClick)
            }
        }
    }
}
