/*
 * Builds the search screen's scrolling list of predictive suggestions, search history and primary
 * categories, with helpers that pick its header text, icons and no-result state. SearchItemsListUI
 * places rows in a fixed order: tips for a long query, a suggestions header, a no-result prompt,
 * the suggestions, the history header and its entries, and finally the category row. Each
 * suggestion, history entry or no-result tap goes to the single onItemClick callback.
 * getSuggestionHeaderType and isNoResult decide what shows above the suggestions, and
 * getIconDrawable maps each suggestion's numeric type to an icon.
 */
package com.taltelin.mobile.search.view.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.rememberViewInteropNestedScrollConnection
import com.taltelin.mobile.search.model.Category
import com.taltelin.mobile.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.search.model.SearchItem
import com.taltelin.mobile.search.view.R
import com.taltelin.mobile.search.view.util.SearchValidator

@Composable
fun SearchItemsListUI(
    empathyPredictiveSearchData: EmpathyPredictiveSearchData,
    historyDataList: List<SearchItem>,
    onItemClick: (String, Int?, Int?) -> Unit,
    minValidCharactersForSuggestions: Int,
    onClearClick: () -> Unit,
    primaryCategories: List<Category>,
    categoryClickedAction: (Category) -> Unit,
    isLongQuery: Boolean
) {
    // Wrapping the whole list in KdsTheme lets the children below read KdsTheme colors and
    // typography.
    KdsTheme {
        val listState = rememberLazyListState()
        val keyboardController = LocalSoftwareKeyboardController.current

        // Reading isScrollInProgress here makes the composable recompose when scrolling starts, so
        // the soft keyboard is hidden as soon as the user drags the list.
        if (listState.isScrollInProgress) {
            keyboardController?.hide()
        }

        LazyColumn(
            state = listState,
            modifier = Modifier.nestedScroll(rememberViewInteropNestedScrollConnection())
        ) {
            // For a long query the tips row is the first item and takes the place of the
            // suggestions header and the no-result prompt.
            if (isLongQuery) {
                item {
                    displayTipsUI()
                }
            }

            // Only display header if there are suggestions or terms in search field and it's not a long query
            if (empathyPredictiveSearchData.searchTerm.isNotBlank() || empathyPredictiveSearchData.suggestions.isNotEmpty()) {
                // The header needs either a non-blank term or at least one suggestion, and it is
                // skipped for a long query.
                if (!isLongQuery) {
                    item {
                        PredictiveHeaderUI(
                            stringResource(
                                getSuggestionHeaderType(empathyPredictiveSearchData, minValidCharactersForSuggestions)
                            ),
                            onClearClick, isClearTextVisible = false
                        )
                    }
                }
            }

            // The prompt appears after the header and before any suggestions.
            if (isNoResult(empathyPredictiveSearchData, isLongQuery)) {
                item {
                    PredictiveSearchNoResult(
                        empathyPredictiveSearchData.searchTerm,
                        onItemClick
                    )
                }
            }

            // The index passed back is the position within the suggestions alone, starting at 0.
            itemsIndexed(empathyPredictiveSearchData.suggestions) { index, searchResultItem ->
                PredictiveItemUI(
                    getIconDrawable(searchResultItem.type),
                    searchResultItem.term,
                    empathyPredictiveSearchData.searchTerm,
                    true,
                    ""
                ) {
                    onItemClick(
                        searchResultItem.term, searchResultItem.itemPosition,
                        index
                    )
                }
            }

            if (historyDataList.isNotEmpty()) {
                item {
                    PredictiveHeaderUI(
                        stringResource(id = R.string.home_search_previous_searches_title),
                        onClearClick,
                        isClearTextVisible = true
                    )
                }
                // History indexes also restart at 0, so a caller must tell suggestions from
                // history by something other than the index.
                itemsIndexed(historyDataList) { index, historyListItem ->
                    PredictiveItemUI(
                        R.drawable.kds_icons_history,
                        historyListItem.term,
                        empathyPredictiveSearchData.searchTerm,
                        false,
                        ""
                    ) {
                        onItemClick(
                            historyListItem.term, historyListItem.itemPosition,
                            index
                        )
                    }
                }
            }

            item {
                // The category row is always added last, even when there are no suggestions and no
                // history.
                PrimaryCategoryRow(primaryCategories, categoryClickedAction)
            }
        }
    }
}

@Composable
internal fun PredictiveSearchNoResult(searchTerm: String, actionClick: (String, Int?, Int?) -> Unit) {
    val noResultText = buildAnnotatedString {
        append(stringResource(R.string.home_no_empathy_suggestion_results))
        withStyle(
            style = SpanStyle(
                color = KdsTheme.colors.accentLessProminent,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // This annotation is pushed after the message text, so it covers only the quoted term
            // that follows.
            pushStringAnnotation(
                tag = "",
                annotation = ""
            )
            append("\"$searchTerm\"")
        }
    }

    ClickableText(
        text = noResultText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 56.dp, vertical = 8.dp),
        style = TextStyle(
            color = KdsTheme.colors.textColorPrimary,
            fontSize = KdsTheme.typography.bodySmall.fontSize,
            fontStyle = KdsTheme.typography.bodySmall.fontStyle,
            textAlign = TextAlign.Center
        ),
        onClick = remember(noResultText, actionClick, searchTerm) {
            {
                // Only a tap on an annotated character returns an annotation. A tap on the leading
                // message returns none and is ignored.
                val annotatedString = noResultText.getStringAnnotations(it, it).firstOrNull()
                if (annotatedString != null) {
                    // There is no list position or index for a typed term, so both are passed as
                    // null.
                    actionClick(searchTerm, null, null)
                }
            }
        }
    )
}

/**
 * Type 3 and any unlisted value fall back to the search icon, the same icon as type 2.
 */
internal fun getIconDrawable(valueType: Int): Int {
    return when (valueType) {
        0 -> R.drawable.kds_icons_history
        1 -> R.drawable.kds_icons_trending
        2 -> R.drawable.kds_icons_search
        4 -> R.drawable.kds_icons_right_arrow
        else -> R.drawable.kds_icons_search
    }
}

internal fun isNoResult(
    empathyPredictiveSearchData: EmpathyPredictiveSearchData,
    isLongQuery: Boolean
): Boolean {
    val searchTerm = empathyPredictiveSearchData.searchTerm
    // The term only needs to be non-empty, so a term of only spaces passes here, while the header
    // check above uses isNotBlank.
    return empathyPredictiveSearchData.noResultFromEmpathy()
        && !isLongQuery
        && searchTerm.length > 0
}

/**
 * The branches are checked in order. A term that passes SearchValidator always gets the
 * suggestions header, even when the first suggestion has type 4. Otherwise a first suggestion of
 * type 4 gives the "what next" title. Everything else, including an empty suggestions list where
 * getOrNull(0) is null, gives the trending header.
 */
@StringRes
internal fun getSuggestionHeaderType(
    empathyPredictiveSearchData: EmpathyPredictiveSearchData,
    minValidCharactersForSuggestions: Int
): Int {
    val suggestions = empathyPredictiveSearchData.suggestions
    val headerTitle: Int =
        if (SearchValidator.isValidSearchTermForSuggestions(
                empathyPredictiveSearchData.searchTerm,
                minValidCharactersForSuggestions
            )
        ) {
            R.string.empathy_suggestions_header
        } else if (suggestions.getOrNull(0)?.type == 4) {
            R.string.home_search_what_next_searchTitle
        } else {
            R.string.empathy_trending_header
        }
    return headerTitle
}
