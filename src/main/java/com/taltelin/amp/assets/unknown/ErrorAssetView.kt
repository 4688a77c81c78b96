/*
 * Shows an error message inside a bordered box, with a link that copies the full message to the
 * clipboard. The message is cut to five lines with an ellipsis, plus an expand link. Expanding
 * shows the whole text with a shrink link. Two remembered flags drive this. showAllText picks the
 * collapsed or expanded branch. showMoreButton is updated from the collapsed text's layout result,
 * so the expand link only stays when the text really overflows. animateContentSize makes each
 * switch resize over 100 ms.
 */
package com.taltelin.amp.assets.unknown

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.amp.R

@Composable
fun ErrorAssetView(errorMessage: String, modifier: Modifier) {
    val showAllText = remember { mutableStateOf(false) }
    // Starts true, so the expand link is shown until the first layout pass reports whether the
    // text overflows.
    val showMoreButton = remember { mutableStateOf(true) }
    val clipboardManager = LocalClipboardManager.current

    Column(
        modifier = modifier
            .border(8.dp, KdsTheme.colors.negativeLessProminent)
            .padding(16.dp)
            .animateContentSize(
                animationSpec = tween(100)
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.copy_to_clipboard_debug_text),
            modifier = Modifier.clickable {
                // Copies the full message even while the collapsed view shows it truncated.
                clipboardManager.setText(AnnotatedString(errorMessage))
            },
            color = Color.Blue,
        )
        // Collapsed branch: when shrinking, this Text is composed again and its layout callback
        // resets showMoreButton.
        if (!showAllText.value) {
            Text(
                text = errorMessage,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                onTextLayout = {
                    // Only offer the expand link when the message is actually truncated
                    showMoreButton.value = it.hasVisualOverflow
                }
            )
            // For example, a three-line message sets hasVisualOverflow to false, so this link
            // disappears after the first layout.
            if (showMoreButton.value) {
                Text(
                    text = stringResource(R.string.expand_debug_info_text),
                    modifier = Modifier.clickable {
                        // Switching the flag to true swaps in the expanded branch on the next
                        // recomposition.
                        showAllText.value = !showAllText.value
                    },
                    color = Color.Blue,
                )
            }
        } else {
            // No maxLines limit here, so the full message is shown.
            Text(
                text = errorMessage,
            )

            Text(
                text = stringResource(R.string.shrink_debug_info_text),
                modifier = Modifier.clickable {
                    // Going back to false brings back the five-line view and its overflow check.
                    showAllText.value = !showAllText.value
                },
                color = Color.Blue,
            )
        }
    }
}
