package com.taltelin.mobile.ui.navigation.drawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.policies.VisibilityPolicy
import com.taltelin.mobile.ui.navigation.strategies.BadgeStrategy
import javax.inject.Inject

/**
 * The navigation drawer's menu: each entry that the app describes ([ProtoItem]) joined with the
 * [NavItem] of the same key that opens it; the entries that both allow, by group, then rank.
 */
class NavigationMenu @Inject constructor(
    private val protoItems: Set<@JvmSuppressWildcards ProtoItem>,
    private val navItems: Set<@JvmSuppressWildcards NavItem>
) {

    /** An entry as the menu lists it, keyed as the [NavItem] that opens it. */
    class ProtoItem(
        val key: String,
        val group: Group,
        val sortRank: Int,
        @StringRes val titleResId: Int,
        @DrawableRes val iconResId: Int? = null,
        @StringRes val contentDescriptionResId: Int? = null,
        val visibilityPolicy: VisibilityPolicy? = null
    )

    /** A row of the menu; [navItem] opens it. */
    class Item(
        val navItem: NavItem,
        val group: Group,
        val sortRank: Int,
        @StringRes titleResId: Int,
        @DrawableRes iconResId: Int? = null,
        @StringRes contentDescriptionResId: Int? = null,
        val badgeComparestring: String? = null
    ) {
        @StringRes val titleRes: Int = titleResId
        @DrawableRes val iconResource: Int? = iconResId
        @StringRes val descriptionRes: Int? = contentDescriptionResId
        val badgeStrategy: BadgeStrategy = navItem.badgeStrategy ?: NoBadge

        /** Opens the entry. */
        fun launch() = navItem.launchStrategy.launch(navItem, null)
    }

    /** The visible entries, in their groups' order and by rank within a group. */
    fun items(): List<Item> {
        val byKey = navItems.associateBy { it.id }
        return protoItems.filter { it.visibilityPolicy?.visible ?: true }
            .mapNotNull { proto ->
                byKey[proto.key]?.takeIf { it.visibilityPolicy?.visible ?: true }?.let {
                    Item(it, proto.group, proto.sortRank, proto.titleResId, proto.iconResId, proto.contentDescriptionResId)
                }
            }
            .sortedWith(compareBy({ (it.group as? Enum<*>)?.ordinal }, { it.sortRank }))
    }

    private object NoBadge : BadgeStrategy {
        override fun isShown() = false
        override suspend fun getContentDescription() = ""
        override suspend fun getText(): String? = null
    }
}
