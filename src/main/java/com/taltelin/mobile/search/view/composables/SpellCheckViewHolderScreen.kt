/*
 * Renders a card-colored, full-width column with two lines of text for a search that found no deep
 * results. The first line states the missing results for the search term. The second line names
 * the spell-checked query, or the raw term when there is none, and shows it partly in bold. The
 * `isBroaderCategorySearch` flag picks the string resource for both lines.
 */
package com.taltelin.mobile.search.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.getCardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.search.view.R
import com.taltelin.mobile.search.view.util.getEpsilonString

/**
 * Shows the regular-search layout in the IDE, with a spell-checked query and an empty category
 * name.
 */
@Preview
@Composable
internal fun SpellCheckPreview() {
    KdsTheme {
        SpellCheckViewHolderComposable("search bwana cini", "bwana China", false, "")
    }
}

@Composable
internal fun SpellCheckViewHolderComposable(
    searchTerm: String,
    spellCheckQuery: String,
    isBroaderCategorySearch: Boolean,
    categoryName: String
) {
    // Only the broader-category string takes `categoryName`; both branches pass the search term
    // through `getEpsilonString(0..20)` first.
    val noResultsText = if (isBroaderCategorySearch) {
            stringResource(
                R.string.department_search_no_deep_results_with_query,
                searchTerm.getEpsilonString(0..20),
                categoryName
            )
    } else {
        stringResource(
            R.string.home_no_deep_results,
            searchTerm.getEpsilonString(0..20)
        )
    }

    // An empty `spellCheckQuery` falls back to `searchTerm`, so the second line always has a
    // keyword. `categoryName` is passed to the regular-search resource too.
    val valueToUse = if (isBroaderCategorySearch) {
        stringResource(
            R.string.no_deep_results_category_search,
            spellCheckQuery.takeIf { it.isNotEmpty() } ?: searchTerm,
            categoryName
        )
    } else {
        stringResource(
            R.string.no_deep_results_regular_search,
            spellCheckQuery.takeIf { it.isNotEmpty() } ?: searchTerm,
            categoryName
        )
    }

    // The bold span runs from the first quote up to the last one, and `end` is exclusive. For
    // `a"bc"d`, the indices are 1 and 4, so `"bc` is bold and the closing quote is not.
    val keywordIndexOne = valueToUse.indexOf("\"")
    val keywordIndexTwo = valueToUse.lastIndexOf("\"")

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = KdsTheme.colors.getCardBackground())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = noResultsText)

        // Build an annotated string with the "no deep results" message and make the quoted keyword span bold.
        buildAnnotatedString {
            append(valueToUse)
            addStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold
                ),
                start = keywordIndexOne,
                end = keywordIndexTwo
            )
        }.let {
            Text(text = it)
        }
    }
}
