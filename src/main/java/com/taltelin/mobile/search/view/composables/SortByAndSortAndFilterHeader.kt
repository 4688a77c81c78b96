/*
 * Renders a search-results header: the search term in bold, a divider, a bold sort heading and two
 * radio rows for relevance and alphabetical order. SortByAndSortAndFilterHeader builds this from
 * SortAndFilterHeader and two SortBy rows. Each row click reports its SortItem to the caller, then
 * sets two remembered flags so that only the clicked option shows as selected. The starting
 * selection comes from matching the given sortItem's string form against the two known items.
 */
package com.taltelin.mobile.search.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.KdsRadioButton
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.clickableNoIndication
import com.taltelin.mobile.search.model.SortItem
import com.taltelin.mobile.search.view.R

/**
 * One radio row, with the same listener on both the full-width row and the radio button, so a tap
 * on either runs it.
 */
@Composable
fun SortBy(
    sortItemName: String,
    isSelected: Boolean,
    itemClickListener: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth().clickableNoIndication(
                onClick = itemClickListener
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        KdsRadioButton(
            selected = isSelected,
            onClick = itemClickListener,
            label = sortItemName,
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp)
        )
    }
}

/**
 * Shows the header with alphabetic selected and the term "cereal", with a click handler that does
 * nothing.
 */
@Preview
@Composable
fun SortByAndSortAndFilterHeaderPreview() {
    KdsTheme {
        SortByAndSortAndFilterHeader(
            sortItem = SortItem.alphabetic,
            "cereal"
        ){
            // no-op in preview
        }
    }
}

@Composable
fun SortByAndSortAndFilterHeader(
    sortItem: SortItem,
    searchTerm: String,
    itemClickListener: (SortItem) -> Unit
) {
    KdsTheme{
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The flags are remembered without keys, so they take their start values only on first
            // composition and later come only from clicks. For example, sortItem alphabetic gives
            // relevance false and alphabetical true. A sortItem matching neither item leaves both
            // false until a click.
            var relevanceSelected by remember { mutableStateOf(sortItem.toString() == SortItem.relevance.toString()) }
            var alphabeticalSelected by remember { mutableStateOf(sortItem.toString() == SortItem.alphabetic.toString()) }

            SortAndFilterHeader(
                searchTerm = searchTerm
            )
            Divider(
                modifier = Modifier.padding(bottom = 16.dp)
            )
            Text(
                text = stringResource(R.string.sort_by),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                fontWeight = FontWeight.Bold,
                style = KdsTheme.typography.headerSmall
            )
            // The caller's callback runs before the local flags change. Both flags are set on
            // every click, so clicking an already selected option reports it again and leaves the
            // display unchanged.
            SortBy(
                sortItemName = stringResource(R.string.relevance),
                isSelected = relevanceSelected,
                itemClickListener = {
                    itemClickListener(SortItem.relevance)
                    relevanceSelected = true
                    alphabeticalSelected = false
                }
            )
            SortBy(
                sortItemName = stringResource(R.string.alphabetical),
                isSelected = alphabeticalSelected,
                itemClickListener = {
                    itemClickListener(SortItem.alphabetic)
                    relevanceSelected = false
                    alphabeticalSelected = true
                }
            )
        }
    }
}

@Composable
fun SortAndFilterHeader(
    searchTerm: String
) {
    val boldAnnotationStyle = SpanStyle(fontWeight = FontWeight.Bold)
    val annotatedString = buildAnnotatedString {
        // The trailing space keeps the prefix apart from the bold term, as in the prefix text, a
        // space, then a bold "cereal".
        append("${stringResource(R.string.search_filtering_result_for_text)} ")
        withStyle(
            boldAnnotationStyle
        ) {
            append(searchTerm)
        }
    }
    Text(
        modifier = Modifier.padding(16.dp),
        text = annotatedString,
        style = KdsTheme.typography.bodyMedium
    )
}
