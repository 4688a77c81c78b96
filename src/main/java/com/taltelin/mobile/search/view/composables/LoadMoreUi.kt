/*
 * Renders the footer under a list of search results: a spinner with a message naming the query, or
 * a column with a load-more button and a back-to-top link. LoadMoreUi reads showFullLoadMoreUI
 * each time it composes, and while that is false it shows LoadingView instead. The caller ends the
 * loading phase by flipping that state. canFetchNextSetOfProducts decides both whether the button
 * appears and how tall the column is, and productCount decides whether the link appears. Clicks go
 * straight to the caller's lambdas.
 */
package com.taltelin.mobile.search.view.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.search.view.R

/**
 * Shows a spinner above a message in a fixed 100dp high, full-width column.
 */
@Composable
fun LoadingView(searchTerm: String, spellCheckQuery: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(4.dp))

        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = KdsTheme.colors.accentLessProminent,
            strokeWidth = 3.dp
        )

        Spacer(modifier = Modifier.height(8.dp))

        // With an empty searchTerm the message is the loading string alone; otherwise the "for"
        // string and the query are appended, the query in bold. A non-empty spellCheckQuery wins:
        // with searchTerm "shose" and spellCheckQuery "shoes", "shoes" is shown.
        val fullText = buildAnnotatedString {
            append(stringResource(id = R.string.category_search_loading_text))

            if (searchTerm.isNotEmpty()) {
                append(stringResource(id = R.string.category_append_for))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(if (spellCheckQuery.isEmpty()) searchTerm else spellCheckQuery)
                }
            }
        }

        Text(
            text = fullText,
            style = KdsTheme.typography.bodyMedium,
        )
    }
}


@Composable
fun LoadMoreUi(
    productCount: Int,
    canFetchNextSetOfProducts: Boolean = false,
    onLoadMoreClick: () -> Unit,
    onBackToTopClick: () -> Unit,
    showFullLoadMoreUI: State<Boolean>,
    searchTerm: String,
    spellCheckQuery: String
) {
    KdsTheme {
        var modifier = Modifier.fillMaxWidth()
        // With no further page the column shrinks to the smallest height its content needs; with
        // more pages it takes a fixed 100dp, the same height as LoadingView.
        modifier = if (!canFetchNextSetOfProducts) {
            modifier.height(IntrinsicSize.Min)
        } else {
            modifier.height(100.dp)
        }

        // Reading value here subscribes this composable to the state, so a change recomposes it
        // and switches between the full footer and LoadingView.
        if (showFullLoadMoreUI.value) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(modifier = Modifier.height(8.dp))
                if (canFetchNextSetOfProducts) {
                    KdsButton(
                        text = stringResource(id = R.string.load_more_results),
                        onClick = { onLoadMoreClick() },
                        style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                        size = ComponentSize.COMPACT,
                        modifier = Modifier
                            .semantics {
                                // This test tag lets UI tests find the button by its label.
                                testTag = "Load More Results"
                            }
                    )
                }
                // The link needs at least 10 products, so 9 results show none; with no further
                // page either, the column holds only the spacer.
                if (productCount >= 10) {
                    Text(
                        text = stringResource(id = R.string.back_to_top),
                        modifier = Modifier
                            .clickable(
                                onClick = onBackToTopClick
                            )
                            .padding(
                                top = 8.dp,
                                bottom = 12.dp
                            )
                            .semantics {
                                testTag = "Back to Top"
                            },
                        color = KdsTheme.colors.accentLessProminent,
                        style = KdsTheme.typography.bodyMedium
                    )
                }
            }
        } else {
            LoadingView(searchTerm, spellCheckQuery)
        }
    }
}
