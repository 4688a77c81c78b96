/*
 * Draws a full-width raised card that holds one submit button for the refund review. The button
 * records its first tap in remembered composition state, turns itself off, and then passes the tap
 * to the caller's onSubmitClicked callback.
 */
package com.taltelin.mobile.returns.impl.view.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.returns.impl.R

@Composable
fun RefundReviewBottomBar(onSubmitClicked: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = 4.dp,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // if the person has sent off the request
            // don't allow them to submit again
            var hasSentRequest by remember { mutableStateOf(false) }

            // The flag is set before the callback runs, so the recomposition after the tap shows
            // the button disabled. Because remember lasts only while this composable stays in the
            // composition, leaving it and coming back brings the button back enabled.
            KdsButton(
                onClick = {
                    hasSentRequest = true
                    onSubmitClicked()
                },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.submit_refund),
                enabled = !hasSentRequest,
            )
        }
    }
}

@Preview
@Composable
private fun RefundReviewBottomBarPreview() {
    KdsTheme {
        // The preview passes an empty callback, so a tap only disables the button.
        RefundReviewBottomBar(onSubmitClicked = { })
    }
}
