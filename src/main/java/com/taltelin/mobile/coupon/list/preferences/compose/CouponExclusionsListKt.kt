/*
 * Builds the coupon exclusion preferences screen with Jetpack Compose: a header bar with a close
 * icon, then either a loading spinner or a checklist of exclusion categories, chosen from the
 * ExclusionCategoriesState passed in. CouponExclusions is the entry point; it wraps everything in
 * KdsTheme and hands the category list to CouponExclusionsList, which keeps its own editable copy
 * of the selections in remembered state. Row taps and the select-all toggle edit that local state,
 * and the toggle also writes isChecked on the FilterCategory objects. The listener learns the
 * selections only when Save is pressed, while Back and the close icon just report their taps
 * through CouponExclusionsClickListener.
 */
package com.taltelin.mobile.coupon.list.preferences.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taltelin.design.compose.components.KdsCheckbox
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.list.preferences.model.CouponExclusionCategory
import com.taltelin.mobile.coupon.list.preferences.model.ExclusionCategoriesState
import com.taltelin.mobile.coupon.list.preferences.view.CouponExclusionsClickListener
import com.taltelin.mobile.search.view.model.FilterCategory

/**
 * Shows the select/clear-all toggle, one row per entry in the remembered list, and the Save and
 * Back buttons, all inside one LazyColumn so the whole screen scrolls together. Selection edits
 * stay in local state until Save copies them onto each FilterCategory and passes the list to the
 * listener.
 */
@Composable
fun CouponExclusionsList(
    couponExclusionsClickListener: CouponExclusionsClickListener,
    filterItems: List<CouponExclusionCategory>
) {
    // Strings are resolved here, outside the click lambda, because stringResource is composable
    // and cannot be called from inside an onClick callback.
    val clearAll = stringResource(id = R.string.clear_all)
    val selectAll = stringResource(id = R.string.select_all)

    // remember has no key, so this state is seeded from filterItems on first composition only, and
    // a different filterItems on later recompositions does not replace it. Each edit assigns a new
    // list, so Compose sees a changed value and recomposes.
    var filterCategories by remember { mutableStateOf(filterItems) }

    // determine if all categories are selected - if all are selected, change the text display to Clear All, else Select All
    var initialText = clearAll
    // Any one unselected entry makes the toggle start as Select All, and an empty list leaves it
    // as Clear All with isAllSelected true. For example, entries selected as true, false, true
    // give isAllSelected false and the text Select All.
    var isAllSelected = true
    for (checkedCategory in filterCategories) {
        if (!checkedCategory.isCategorySelected) {
            isAllSelected = false
            initialText = selectAll
        }
    }
    // These values only seed the remembered state: the loop above runs on every recomposition, but
    // after the first one its results are ignored.
    var checkCategoriesToggleText by remember { mutableStateOf(initialText) }
    var isCheckAll by remember { mutableStateOf(isAllSelected) }
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        item {
            Spacer(modifier = Modifier
                .height(dimensionResource(id = R.dimen.kds_space_8))
                .width(0.dp)
            )
        }
        item {
            Text(
                checkCategoriesToggleText,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.kds_space_16),
                        top = dimensionResource(id = R.dimen.kds_space_8),
                        end = dimensionResource(id = R.dimen.kds_space_16)
                    )
                    .clickable {
                        // Flips the mode, then forces every entry, header and select-all entries
                        // included, to that value. Starting from false with entries true, false,
                        // true, one tap makes isCheckAll true and all three entries selected, and
                        // the text becomes Clear All.
                        isCheckAll = !isCheckAll
                        val categories = filterCategories.toMutableList()
                        for (index in filterCategories.indices) {
                            // Writes isChecked on the FilterCategory objects in place. These are
                            // the same objects held in the caller's filterItems, so the change is
                            // visible there before Save is pressed.
                            filterCategories[index].filterCategory.isChecked = isCheckAll
                            categories[index] = CouponExclusionCategory(
                                filterCategory = filterCategories[index].filterCategory,
                                isCategorySelected = isCheckAll
                            )
                        }
                        // Replacing the list instead of mutating it is what makes the rows
                        // recompose with the new checkbox states.
                        filterCategories = categories.toList()
                        // Toggling a single row below does not update isCheckAll or this text, so
                        // after individual edits the label follows the last toggle tap, not the
                        // current selections.
                        checkCategoriesToggleText =
                            when {
                                isCheckAll -> clearAll
                                !isCheckAll -> selectAll
                                else -> clearAll
                            }
                    },
                color = KdsTheme.colors.informativeLessProminent,
                fontSize = dimensionResource(id = R.dimen.kds_font_size_text_body_small).value.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The index given here is the entry's position in filterCategories, so the row callback
        // replaces exactly that entry. Entries with a null name draw nothing.
        itemsIndexed(filterCategories, itemContent = { index, categoryInfo: CouponExclusionCategory ->
            val sectionName = categoryInfo.filterCategory.name

            if (sectionName != null) {
                // Category entries become checkboxes, and other entries become section headers
                // unless flagged isSelectAll, in which case they draw nothing. The row callback
                // ignores the Boolean it receives and flips the stored isCategorySelected instead.
                if (categoryInfo.filterCategory.isCategory) {
                    CouponPreferenceListItem(
                        filterCategoryItem = categoryInfo,
                        onCheckChange = {
                            val categories = filterCategories.toMutableList()
                            categories[index] = CouponExclusionCategory(
                                filterCategory = categories[index].filterCategory,
                                isCategorySelected = !categories[index].isCategorySelected
                            )
                            filterCategories = categories.toList()
                        }
                    )
                }
                else if (!categoryInfo.filterCategory.isSelectAll) {
                    CouponPreferencesListItemHeader(filterCategorySectionName = sectionName)
                }
            }
        })
        item {
            KdsButton(
                onClick = {
                    val selectedCategories = arrayListOf<FilterCategory>()
                    for (index in 0 until filterCategories.count()) {
                        // Copies each entry's isCategorySelected onto its FilterCategory.isChecked
                        // and passes every FilterCategory, selected or not, to onSaveClick.
                        // Selection is carried by isChecked, not by membership in the list.
                        val checked = filterCategories[index].isCategorySelected
                        filterCategories[index].filterCategory.isChecked = checked
                        selectedCategories.add(filterCategories[index].filterCategory)
                    }
                    couponExclusionsClickListener.onSaveClick(selectedCategories)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.kds_space_16),
                        top = dimensionResource(id = R.dimen.kds_space_16),
                        end = dimensionResource(id = R.dimen.kds_space_16),
                        bottom = dimensionResource(id = R.dimen.kds_space_8)
                    ),
                text = stringResource(id = R.string.save_with_lowercase),
                style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
                size = ComponentSize.COMPACT
            )
        }
        // Back only notifies the listener and does not save local edits, though isChecked values
        // already set by the toggle stay on the shared FilterCategory objects.
        item {
            KdsButton(
                onClick = { couponExclusionsClickListener.onBackClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.kds_space_16),
                        end = dimensionResource(id = R.dimen.kds_space_16),
                        bottom = dimensionResource(id = R.dimen.kds_space_16)
                    ),
                text = stringResource(id = R.string.back),
                style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                size = ComponentSize.COMPACT
            )
        }
        // Matches the 8-step spacer at the top, so the list has equal margins at both ends.
        item {
            Spacer(modifier = Modifier
                .height(dimensionResource(id = R.dimen.kds_space_8))
                .width(0.dp)
            )
        }
    }
}

/**
 * Entry point for the screen: a fixed header bar, and below it content chosen from
 * exclusionCategoryState. Any state other than Loading or Success shows only the header.
 */
@Composable
fun CouponExclusions(
    couponExclusionsClickListener: CouponExclusionsClickListener,
    exclusionCategoryState: ExclusionCategoriesState
) {
    KdsTheme {
        Column {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    .background(colorResource(id = com.taltelin.design.R.color.kds_surface_color_positive_800))
            ) {
                // Layout chain: startSpacer is pinned to the parent's start, the close icon
                // follows it, and the header text follows the icon. The icon's top and bottom are
                // linked to the text, and the text's to the parent, so both are vertically
                // centered in the bar.
                val (
                    startSpacer,
                    closeIcon,
                    headerText
                ) = createRefs()
                Spacer(
                    Modifier
                        .constrainAs(startSpacer) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
                        .width(dimensionResource(id = com.taltelin.design.R.dimen.kds_space_16))
                )
                Image(
                    painter = painterResource(id = R.drawable.kds_icons_close),
                    contentDescription = stringResource(id = R.string.common_dismiss),
                    modifier = Modifier
                        .constrainAs(closeIcon) {
                            start.linkTo(startSpacer.end)
                            top.linkTo(headerText.top)
                            bottom.linkTo(headerText.bottom)
                        }
                        .width(dimensionResource(id = com.taltelin.design.R.dimen.kds_size_20))
                        .height(dimensionResource(id = com.taltelin.design.R.dimen.kds_size_20))
                        .clickable {
                            // Only reports a dismiss; no selection state is read or written here.
                            couponExclusionsClickListener.onDismissClick()
                        },
                    colorFilter = ColorFilter.tint(
                        colorResource(id = com.taltelin.design.R.color.kds_ink_color_default_50)
                    )
                )
                Text(
                    text = stringResource(id = R.string.choose_the_coupons_you_want),
                    modifier = Modifier
                        .constrainAs(headerText) {
                            start.linkTo(closeIcon.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .padding(
                            start = dimensionResource(id = com.taltelin.design.R.dimen.kds_space_8),
                            top = dimensionResource(id = com.taltelin.design.R.dimen.kds_space_16),
                            end = dimensionResource(id = com.taltelin.design.R.dimen.kds_space_16),
                            bottom = dimensionResource(id = com.taltelin.design.R.dimen.kds_space_16)
                        ),
                    color = colorResource(id = com.taltelin.design.R.color.kds_ink_color_default_50),
                    fontSize = dimensionResource(id = com.taltelin.design.R.dimen.kds_font_size_text_body_large).value.sp,
                )
            }
            when (exclusionCategoryState) {
                is ExclusionCategoriesState.Loading -> ExclusionCategoriesLoading()
                is ExclusionCategoriesState.Success -> {
                    // Because CouponExclusionsList remembers its first list, a later Success
                    // carrying different categories does not refresh the rows while the list stays
                    // in composition.
                    CouponExclusionsList(couponExclusionsClickListener,
                        exclusionCategoryState.couponExclusionCategories
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Full-size box with 64-step padding; the indicator's own align(Center) overrides the box's
 * TopStart content alignment, so the 96dp spinner sits centered in the padded area.
 */
@Composable
fun ExclusionCategoriesLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                dimensionResource(id = com.taltelin.design.R.dimen.kds_space_64)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(96.dp),
            color = KdsTheme.colors.brandMoreProminent
        )
    }
}

/**
 * Composable view for returning criteria sections
 * @param filterCategorySectionName - section name to be displayed
 */
@Composable
fun CouponPreferencesListItemHeader(
    filterCategorySectionName: String
) {
    // Header rows have no bottom padding, so the space below them comes from the top padding of
    // the next row.
    Text(
        text = filterCategorySectionName,
        modifier = Modifier
            .padding(
                start = dimensionResource(id = com.taltelin.design.R.dimen.kds_space_16),
                top = dimensionResource(id = com.taltelin.design.R.dimen.kds_space_16),
                end = dimensionResource(id = com.taltelin.design.R.dimen.kds_space_16)
            ),
        color = KdsTheme.colors.textColorPrimary,
        fontSize = dimensionResource(id = com.taltelin.design.R.dimen.kds_font_size_text_body_medium).value.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Composable view for displaying a criterion item
 * @param filterCategoryItem - Search category criterion for which the criterion item is displayed
 * @param onCheckChange - Callback function when the checkbox value for the item is changed
 */
@Composable
fun CouponPreferenceListItem(
    filterCategoryItem: CouponExclusionCategory,
    onCheckChange: (Boolean) -> Unit
) {
    // The checked state comes from isCategorySelected, not filterCategory.isChecked, so the box
    // shows local edits before Save. onCheckChange is passed through unchanged, so the caller
    // decides how the new value is applied.
    KdsCheckbox(
        checked = filterCategoryItem.isCategorySelected,
        onCheckedChange = onCheckChange,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = dimensionResource(id = com.taltelin.design.R.dimen.kds_space_16),
                top = dimensionResource(id = com.taltelin.design.R.dimen.kds_space_4),
                end = dimensionResource(id = com.taltelin.design.R.dimen.kds_space_16),
                bottom = dimensionResource(id = com.taltelin.design.R.dimen.kds_space_4)
            ),
        label = filterCategoryItem.filterCategory.name,
        enabled = true
    )
}
