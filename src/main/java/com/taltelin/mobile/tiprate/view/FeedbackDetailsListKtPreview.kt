/*
 * Renders FeedbackDetailsList in the Compose design preview for one feedback category, with the
 * order's items and the flagged items passed in. Every callback does nothing, so saving,
 * cancelling or changing flagged items in the preview goes nowhere.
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

// FeedbackDetailsListKt's previews, moved here from FeedbackDetailsListKt.kt: they read preview data that is not in the tree,
// so this file stays out of the build.
@Preview
@Composable
private fun FeedbackDetailsListPreview() {
  // KdsTheme wraps the list so it renders under the app's design theme, as on a real screen.
  KdsTheme {
    // onUpdateFeedbackItems gets the category and the new list of flagged items; this preview
    // ignores both.
    FeedbackDetailsList(category = previewFeedbackCategory, orderItems = previewItems3,
        flaggedItems = previewItems1, onUpdateFeedbackItems = {
             _: SurveyCategory, _: List<TipRateInflatedItem> ->
      },
        onSave = {
         }, onCancel = {
          })
  }
}
