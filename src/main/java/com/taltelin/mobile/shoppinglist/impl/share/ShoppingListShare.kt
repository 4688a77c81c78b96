/*
 * Renders a non-empty list of shopping list items as an HTML document for sharing. The document
 * has the list name in bold, then unchecked items grouped under bold headings chosen by the sort
 * order. An optional Completed Items section holds checked items, and a footer string resource is
 * passed through BannerizeHelper. Instances come only from fromListItems. The rendered Spanned is
 * built on the first toHtml call and cached on the instance. Equality and hash depend only on the
 * items list.
 */
package com.taltelin.mobile.shoppinglist.impl.share

import android.content.Context
import android.text.Html
import android.text.Spanned
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import java.util.Locale

/**
 * Object to generate the html to share a list
 */
class ShoppingListShare private constructor(
    private val selectedSort: ShoppingListSort,
    val items: List<ShoppingListItem>,
    private val aisleLocationToggleOn: Boolean,
    var shoppingListName: String
) {

    init {
        // An empty list throws IllegalArgumentException, so fromListItems fails for it.
        require(items.isNotEmpty()) { "Items list must not be null or empty" }
    }

    /**
     * Set on the first toHtml call and returned by every later call. The first call's context,
     * banner and shouldIncludeCheckedItems therefore fix the output for this instance.
     */
    private var html: Spanned? = null

    /**
     * Returns the items html
     */
    fun toHtml(context: Context, banner: TaltelinBanner, shouldIncludeCheckedItems: Boolean = false): Spanned {
        if (html == null) {
            val sb = StringBuilder("<html><body>")
            // Holds the last heading written. A new heading is emitted only when an item's group
            // key differs from it, so grouping depends on item order. For example, categories
            // Dairy, Produce, Dairy produce three headings.
            var subheader = ""
            sb.append("<p><b>").append(shoppingListName).append("</b></p>")
            val listWithChecked = ArrayList<ShoppingListItem>()
            val listWithoutChecked = ArrayList<ShoppingListItem>()
            // Partitioning keeps the original relative order within the unchecked items and within
            // the checked items.
            items.forEach { shoppingListItem ->
                if (shoppingListItem.isChecked) {
                    listWithChecked.add(shoppingListItem)
                } else {
                    listWithoutChecked.add(shoppingListItem)
                }
            }

            listWithoutChecked.forEach { shoppingListItem ->
                if (shouldIncludeCheckedItems || !shoppingListItem.isChecked) {
                    when (selectedSort) {
                        // Example: items in Dairy, Dairy, Produce write a Dairy heading once, then
                        // a Produce heading before the third item.
                        ShoppingListSort.CATEGORY_ASC, ShoppingListSort.CATEGORY_DESC -> {
                            if (shoppingListItem.categoryName != subheader) {
                                subheader = shoppingListItem.categoryName
                                sb.append("<p><b>").append(subheader).append("</b></p>")
                                sb.append("<ul>")
                            }
                        }

                        ShoppingListSort.ALPHABETICAL_ASC, ShoppingListSort.ALPHABETICAL_DESC -> {
                            // The key is the first character of the name, compared
                            // case-sensitively, so apple and Avocado get separate headings. An
                            // empty name gives null, so no heading is written and the item stays
                            // under the previous one.
                            val subheaderStr = shoppingListItem.name.getOrNull(0)?.toString()
                            if (subheaderStr != null && subheaderStr != subheader) {
                                subheader = subheaderStr
                                sb.append("<p><b>").append(subheader).append("</b></p>")
                                sb.append("<ul>")
                            }
                        }

                        else -> {
                            // Any other sort groups by aisle description only when the aisle
                            // toggle is on. With the toggle off, items are listed with no
                            // headings.
                            if (shoppingListItem.aisleDescription != subheader && aisleLocationToggleOn) {
                                subheader = shoppingListItem.aisleDescription
                                sb.append("<p><b>").append(subheader).append("</b></p>")
                                sb.append("<ul>")
                            }
                        }
                    }
                    // Each item is written as a list entry whose text comes from getItemLine,
                    // followed by a line break.
                    sb.append("<li>")
                        .append(getItemLine(shoppingListItem))
                        .append("<br/>")
                        .append("</li>")
                }
            }

            // Checked items appear only when requested. The heading is reset so the first checked
            // item gets its own heading under Completed Items.
            if (shouldIncludeCheckedItems) {
                if (listWithChecked.isNotEmpty()) {
                    sb.append("<h2>Completed Items</h2>")
                    subheader = ""
                }
                listWithChecked.forEach { shoppingListItem ->
                    if (shouldIncludeCheckedItems || !shoppingListItem.isChecked) {
                        when (selectedSort) {
                            ShoppingListSort.CATEGORY_ASC, ShoppingListSort.CATEGORY_DESC -> {
                                if (shoppingListItem.categoryName != subheader) {
                                    subheader = shoppingListItem.categoryName
                                    sb.append("<p><b>").append(subheader).append("</b></p>")
                                    sb.append("<ul>")
                                }
                            }

                            ShoppingListSort.ALPHABETICAL_ASC, ShoppingListSort.ALPHABETICAL_DESC -> {
                                val subheaderStr = shoppingListItem.name.getOrNull(0)?.toString()
                                if (subheaderStr != null && subheaderStr != subheader) {
                                    subheader = subheaderStr
                                    sb.append("<p><b>").append(subheader).append("</b></p>")
                                    sb.append("<ul>")
                                }
                            }

                            else -> {
                                if (shoppingListItem.aisleDescription != subheader && aisleLocationToggleOn) {
                                    subheader = shoppingListItem.aisleDescription
                                    sb.append("<p><b>").append(subheader).append("</b></p>")
                                    sb.append("<ul>")
                                }
                            }
                        }
                        sb.append("<li>")
                            .append(getItemLine(shoppingListItem))
                            .append("<br/>")
                            .append("</li>")
                    }
                }
            }
            sb.append("</ul>")
            // The footer goes after all items and before the body closes.
            sb.append(getFooter(context, banner))
            sb.append("</body></html>")

            html = Html.fromHtml(sb.toString())
        }
        // html was assigned above whenever it was null, so it is non-null here.
        return html!!
    }

    /**
     * Returns the formated string for an item
     */
    private fun getItemLine(shoppingListItem: ShoppingListItem): String {
        val name = shoppingListItem.name
        val specialInstructions = shoppingListItem.specialInstructions
        // Null or empty instructions add nothing. Otherwise the instructions go on a new line,
        // indented by five non-breaking spaces.
        val specialInstructionsItemLine = if (specialInstructions.isNullOrEmpty()) {
            ""
        } else {
            "<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;$specialInstructions"
        }
        val quantity = shoppingListItem.quantity

        // Example: name Milk, no instructions and quantity 2 give "Milk  | qty. 2", with two
        // spaces because the middle part is empty. The %d specifier needs quantity to be an
        // integral type, or format throws.
        return String.format(Locale.getDefault(), "%s %s | qty. %d", name, specialInstructionsItemLine, quantity)
    }

    /**
     * Returns the formatted string needed for the footer of a shopping list
     */
    private fun getFooter(context: Context, banner: TaltelinBanner): String {
        // The footer text comes from a string resource and is passed together with the banner to
        // BannerizeHelper.bannerize.
        return BannerizeHelper.bannerize(context.getString(R.string.shopping_list_email_footer), banner)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or an object of another class compares unequal.
        if (javaClass != other?.javaClass) return false
        other as ShoppingListShare
        // Sort, aisle toggle, name and cached html are ignored, so shares with equal items but
        // different names compare equal. hashCode below uses the same field.
        return items == other.items
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    companion object {
        /**
         * Creates a share from the given list items
         */
        fun fromListItems(
            selectedSort: ShoppingListSort,
            items: List<ShoppingListItem>,
            aisleLocationToggleOn: Boolean,
            listName: String
        ): ShoppingListShare {
            // The constructor is private, so this is the only way to create a share, and the init
            // check runs here.
            return ShoppingListShare(selectedSort, items, aisleLocationToggleOn, listName)
        }
    }
}
