/*
 * Shows one category's order items as a scrollable checklist between a header and a footer.
 * Toggling a row builds a new flagged list and passes it to onUpdateFeedbackItems; nothing is
 * changed here, so the caller owns the flagged state and must recompose with the list it receives.
 * The footer's back-to-top action scrolls the shared list state.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.taltelin.design.compose.extensions.tertiaryFill
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.model.SurveyCategory
import com.taltelin.mobile.tiprate.model.TipRateInflatedItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
public fun FeedbackDetailsList(
  category: SurveyCategory,
  orderItems: List<TipRateInflatedItem>,
  flaggedItems: List<TipRateInflatedItem>,
  onUpdateFeedbackItems: (SurveyCategory, List<TipRateInflatedItem>) -> Unit,
  onSave: () -> Unit,
  onCancel: (SurveyCategory) -> Unit,
) {
  // Shared by the LazyColumn and the footer's backToTop, so both act on the same scroll position.
  val listState: LazyListState = rememberLazyListState()
  // animateScrollToItem is suspending, so it needs a scope tied to this composition.
  val coroutineScope: CoroutineScope = rememberCoroutineScope()

  // Toggles the item in the flagged list and reports the new list for this category
  fun onCheckChanged(item: TipRateInflatedItem) {
    // With flaggedItems [A, B], toggling A gives [B] and toggling C gives [A, B, C].
    val newList: List<TipRateInflatedItem> = if (flaggedItems.contains(item)) {
      (flaggedItems.minus(item))
    } else {
      flaggedItems.plus(item)
    }
    onUpdateFeedbackItems(category, newList)
  }

  // Closing the header calls onSave, the same callback the footer's save uses.
  FeedbackDetailsHeader(category = category, badgeCount = flaggedItems.size, onClose =
      onSave)
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // weight(1f) gives the list only the height the footer leaves, so the footer stays visible.
    LazyColumn(
      modifier = Modifier.weight(1f).fillMaxHeight(),
      state = listState,
    ) {
      itemsIndexed(orderItems) { index: Int, item: TipRateInflatedItem ->
        Row(Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment =
            Alignment.Top) {
          FeedbackItemSection(item, flaggedItems, ::onCheckChanged)
        }
        Divider(color = KdsTheme.colors.tertiaryFill)
      }
    }
    FeedbackDetailsListFooter(category = category, saveList = onSave, onCancel = onCancel,
        backToTop = {
      coroutineScope.launch {
        listState.animateScrollToItem(index = 0)
      }
    })
  }
}
