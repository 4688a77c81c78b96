/*
 * Builds the drawer's list on each setUpMenu call. The visible entries are flattened into rows,
 * with a group header before each run of one group and a footer at the end, and a RecyclerView
 * holding those rows is added to the DrawerLayout. The Rows adapter picks a view type per row
 * class, takes a Compose-backed holder from the matching provider, and binds it with whether the
 * row is the screen's own entry.
 */
package com.taltelin.mobile.ui.navigation.drawer

import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.taltelin.mobile.Build
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.ui.navigation.NavigationMenuAction
import com.taltelin.mobile.ui.navigation.R
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import javax.inject.Inject
import javax.inject.Provider

/**
 * The navigation drawer: the menu's entries under their group headers, then the footer, in a list at
 * the drawer's start. Tapping an entry closes the drawer, marks the screen's own entry as the selected one
 * and opens the entry.
 */
class NavigationDrawer @Inject constructor(
    private val navigationMenu: NavigationMenu,
    private val banner: TaltelinBanner,
    private val build: Build,
    private val groupHeaders: Provider<GroupHeaderViewHolderProvider>,
    private val itemRows: Provider<NavigationItemRowViewHolderProvider>,
    private val footers: Provider<FooterRowViewHolderProvider>,
    private val selectedNavigationItem: SelectedNavigationItem
) : NavigationMenuAction {

    override fun setUpMenu(drawerLayout: DrawerLayout, selectionId: String?) {
        val context = drawerLayout.context
        val items = navigationMenu.items()
        // A header is added whenever an item's group differs from the previous item's, so this
        // depends on items() returning entries already grouped. For items A and B in TOP and C in
        // SHOPPING, the rows are TOP, A, B, SHOPPING, C, then the footer.
        val rows = items.flatMapIndexed { index, item ->
            if (index == 0 || items[index - 1].group != item.group) listOf(item.group, item) else listOf(item)
        } + Footer(context.getString(R.string.nav_footer_version, build.versionName()), banner.legalName)
        drawerLayout.addView(RecyclerView(context).apply {
            id = R.id.navigation_menu
            // The start gravity is what makes DrawerLayout treat this child as the sliding drawer
            // rather than as content.
            layoutParams = DrawerLayout.LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.navigation_drawer_width),
                ViewGroup.LayoutParams.MATCH_PARENT,
                GravityCompat.START
            )
            // The drawer's page: its rows leave gaps between them, where the screen behind would show.
            setBackgroundColor(MaterialColors.getColor(this, android.R.attr.colorBackground))
            layoutManager = LinearLayoutManager(context)
            adapter = Rows(rows, selectionId) { drawerLayout.closeDrawers() }
        })
    }

    private inner class Rows(
        private val rows: List<Any>,
        private val selectionId: String?,
        private val closeDrawer: () -> Unit
    ) : RecyclerView.Adapter<ComposeViewHolder>() {

        override fun getItemCount() = rows.size

        /**
         * Any row that is neither a Group nor an Item maps to FOOTER, and only the appended Footer
         * is such a row.
         */
        override fun getItemViewType(position: Int) = when (rows[position]) {
            is Group -> GROUP_HEADER
            is NavigationMenu.Item -> ITEM
            else -> FOOTER
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder =
            when (viewType) {
                GROUP_HEADER -> groupHeaders.get()
                ITEM -> itemRows.get()
                else -> footers.get()
            }.apply {
                // Rows take the full list width and a height set by their own content.
                composeView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

        override fun onBindViewHolder(holder: ComposeViewHolder, position: Int) {
            // Each holder is cast to the class its view type chose, so these branches must stay in
            // step with getItemViewType.
            when (val row = rows[position]) {
                is Group -> (holder as GroupHeaderViewHolderProvider).bind(row, banner)
                is NavigationMenu.Item -> (holder as NavigationItemRowViewHolderProvider).bind(row, banner, row.navItem.id == selectionId) {
                    closeDrawer()
                    // The screen's own id, not the tapped entry's, is stored before launch so the
                    // launch strategy can compare the two.
                    selectedNavigationItem.id = selectionId
                    row.launch()
                }
                is Footer -> (holder as FooterRowViewHolderProvider).bind(row)
            }
        }
    }

    /**
     * Values for the view types; only their being distinct matters.
     */
    private companion object {
        const val GROUP_HEADER = 0
        const val ITEM = 1
        const val FOOTER = 2
    }
}
