/*
 * Draws one seller's return outcome as a full-width card. An icon sits on the left, and beside it
 * are stacked the seller's display name, then the header, body and additional texts. Only the
 * display name arrives as a ready string; the image and the three texts are resource ids resolved
 * here when composed.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.theme.KdsTheme

/** One seller's answer to a return on the results screen: its image, the seller's name and its texts. */
@Composable
internal fun ReturnsResultCard(response: SellerResponseViewData) {
    KdsCard(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(modifier = Modifier.padding(16.dp)) {
            // With no content description, accessibility services skip the image.
            Image(
                painter = painterResource(id = response.image),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Text(text = response.displayName, style = KdsTheme.typography.headerSmall)
                // The header uses the larger body style, while the body and additional texts keep
                // the default text style.
                Text(text = stringResource(id = response.headerText), style = KdsTheme.typography.bodyLarge)
                Text(text = stringResource(id = response.bodyText))
                Text(text = stringResource(id = response.additionalText))
            }
        }
    }
}
