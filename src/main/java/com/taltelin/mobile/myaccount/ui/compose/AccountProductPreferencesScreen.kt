/*
 * Renders a scrollable product-preferences screen with two groups of labeled checkboxes, one for
 * products to avoid and one for products of interest, followed by a save button. The screen copies
 * each incoming list into its own remembered state on first composition and from then on changes
 * only those copies. A tap on a checkbox replaces the matching list with a copy in which that
 * entry's checkedStatus is flipped, and it also sets a flag, shared by both groups, that enables
 * the save button. ProductPreferenceListItem draws one checkbox at a width the screen computes,
 * and InfoUI draws the info card that sits between the heading and the first group.
 */
package com.taltelin.mobile.myaccount.ui.compose

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.KdsCheckbox
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.extensions.getAppBackground
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.extensions.getTextColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel

/**
 * Holds all the toggle state itself and reports nothing back to the caller, so the checked values
 * never leave this composable.
 */
@Composable
fun AccountProductPreferencesScreen(
    avoidProductList: List<MyNewAccountViewModel.ProductPreference.Products>,
    interestedProductList: List<MyNewAccountViewModel.ProductPreference.Products>
) {
    // Half the screen width minus 24dp lets two checkboxes share a row; on a 360dp-wide screen
    // each item is 180 − 24 = 156dp, and two of them (312dp) fit in the 336dp left after the
    // column's 24dp end padding.
    val itemSize = (LocalConfiguration.current.screenWidthDp.dp / 2) - 24.dp
    // remember has no keys, so the lists passed in are read only on the first composition; if the
    // caller later passes different lists, the screen keeps showing and editing its first copies.
    val avoidProductsState = remember {
        mutableStateOf(avoidProductList)
    }
    val interestedProductsState = remember {
        mutableStateOf(interestedProductList)
    }
    // Starts false and becomes true on the first toggle in either group; nothing here sets it
    // back, so it stays true even if the user unchecks the same box again.
    val listUpdatedState = remember {
        mutableStateOf(false)
    }
    // The column applies only end padding, so each child adds its own 24dp start padding;
    // verticalScroll lets the content grow taller than the screen.
    Column(
        modifier = Modifier
            .background(KdsTheme.colors.getAppBackground())
            .verticalScroll(rememberScrollState())
            .padding(end = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.product_preferences_heading_desc),
            style = KdsTheme.typography.bodySmall,
            color = KdsTheme.colors.getTextColorPrimary(),
            modifier = Modifier.padding(
                start = 24.dp
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // A half-dp line in the secondary text colour separates the heading text from the info
        // card, indented to match the other children.
        Divider(
            color = KdsTheme.colors.getTextColorSecondary(),
            thickness = 0.5.dp,
            modifier = Modifier.padding(
                start = 24.dp,
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Places the info card between the divider and the first group's title.
        InfoUI()

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = R.string.product_preferences_avoid_product),
            style = KdsTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 24.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))

        // With SizeMode.Expand the row fills the available width and moves items to a new line
        // once the fixed-width checkboxes no longer fit.
        FlowRow(
            mainAxisSize = SizeMode.Expand,
            mainAxisAlignment = MainAxisAlignment.Start,
        ) {
            // The callback captures the index and ignores the Boolean the checkbox passes in,
            // flipping the stored status instead. It assigns a new list rather than changing the
            // old one, so the state holds a different value and the group recomposes. For example,
            // tapping index 1 in [Nuts false, Soy free false] yields [Nuts false, Soy free true].
            // Because lookup is by index, entries with the same name toggle independently.
            avoidProductsState.value.forEachIndexed { index, item ->
                ProductPreferenceListItem(
                    itemSize,
                    item,
                    onCheckUpdate = {
                        listUpdatedState.value = true
                        val list = avoidProductsState.value.toMutableList()
                        list[index] = MyNewAccountViewModel.ProductPreference.Products(
                            name = list[index].name,
                            checkedStatus = !list[index].checkedStatus
                        )
                        avoidProductsState.value = list.toList()
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(id = R.string.product_preferences_interested_product),
            style = KdsTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 24.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))

        // Works the same way as the avoid group, but it writes the same listUpdatedState, so a
        // toggle in either group enables the button.
        FlowRow(
            mainAxisSize = SizeMode.Expand,
            mainAxisAlignment = MainAxisAlignment.Start,
        ) {
            // Builds a new list with the tapped entry's checkedStatus inverted, keeping its name.
            // Entries are matched by position, so the two "Canned & Dried foods" entries in the
            // preview data keep separate checked states.
            interestedProductsState.value.forEachIndexed { index, item ->
                ProductPreferenceListItem(
                    itemSize,
                    item,
                    onCheckUpdate = {
                        listUpdatedState.value = true
                        val list = interestedProductsState.value.toMutableList()
                        list[index] = MyNewAccountViewModel.ProductPreference.Products(
                            name = list[index].name,
                            checkedStatus = !list[index].checkedStatus
                        )
                        interestedProductsState.value = list.toList()
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // The save button is enabled once any preference has been toggled; its click does nothing yet
        KdsButton(
            onClick = { },
            text = stringResource(R.string.save_product_preferences),
            enabled = listUpdatedState.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                ),
        )

        // Gives the button bottom space so it does not sit flush against the end of the scrolled
        // content.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Stateless wrapper around KdsCheckbox: the checked value comes from the item and every change
 * goes to onCheckUpdate. Because padding follows width in the modifier chain, the 12dp start
 * padding sits inside itemSize rather than adding to it, so the two-per-row arithmetic in the
 * screen still holds.
 */
@Composable
fun ProductPreferenceListItem(
    itemSize: Dp,
    item: MyNewAccountViewModel.ProductPreference.Products,
    onCheckUpdate: (Boolean) -> Unit
) {
    // Always enabled, so every entry can be toggled; the caller decides what a toggle does.
    KdsCheckbox(
        label = item.name,
        onCheckedChange = onCheckUpdate,
        checked = item.checkedStatus,
        modifier = Modifier
            .width(itemSize)
            .padding(start = 12.dp),
        enabled = true
    )
}

/**
 * Draws a full-width card in the subtle accent colour holding the info string. It has no
 * parameters and no state, so it looks the same on every call.
 */
@Composable
fun InfoUI() {
    KdsCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp
            ),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = KdsTheme.colors.accentMoreSubtle
    ) {
        // The 12dp spacer indents the text from the card's left edge, and the text's own 8dp
        // vertical padding sets the card's height around it.
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(id = R.string.product_preferences_info),
                style = KdsTheme.typography.bodySmall,
                color = KdsTheme.colors.getTextColorSecondary(),
                modifier = Modifier.padding(
                    vertical = 8.dp
                )
            )
        }
    }
}

/**
 * Renders the screen twice, in light and in dark mode, inside KdsTheme so the theme colours and
 * typography used above resolve. The sample lists are passed as mutable lists, but the screen only
 * reads them to seed its state. "Nuts" appears in both groups and "Canned & Dried foods" twice in
 * the second one, and each copy toggles on its own because updates are by index.
 */
@Preview(name = "light", showSystemUi = true, showBackground = true)
@Preview(name = "dark", showSystemUi = true, showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun AccountProductPreferencesPreview() {
    KdsTheme {
        AccountProductPreferencesScreen(
            listOf(
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Nuts",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Gluten-free",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Diary free",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Carbohydrate free",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "low sodium",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Sugar free",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Soy free",
                    checkedStatus = false
                )
            ).toMutableList(),
            listOf(
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Vegetables",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Meats",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Seafood",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Fruits",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Canned & Dried foods",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Snacks",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Nuts",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Seeds",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Butter, Creme,Eggs & Condiments",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Cold Beverages",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Breakfast foods",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Canned & Dried foods",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Frozen Foods",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Baking",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Cooking",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Bottled Beverages",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Frozen Juice",
                    checkedStatus = false
                ),
                MyNewAccountViewModel.ProductPreference.Products(
                    name = "Juice",
                    checkedStatus = false
                )
            ).toMutableList()
        )
    }
}
