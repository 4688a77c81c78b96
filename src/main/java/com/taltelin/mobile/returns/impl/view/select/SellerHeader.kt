/*
 * Renders the top of a seller section: a heading built from a string resource with the seller
 * name, then an optional informative inline message the user can dismiss. Whether the message is
 * dismissed is kept in remembered local state, so tapping dismiss recomposes the header without
 * the message. The preview wraps it in the design theme with sample text.
 */
package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.returns.impl.R
import com.taltelin.stringresult.StringResult
import com.taltelin.stringresult.stringResult

/**
 * This composable represents the header text at the top of seller
 * section and an optional message below it.
 */
@Composable
internal fun SellerHeader(
    sellerName: String,
    infoMessage: StringResult?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so it applies outside the 12dp side, 16dp top and 12dp
    // bottom padding, and fillMaxWidth fills only the width left inside that padding.
    Column(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .padding(
                top = 16.dp,
                bottom = 12.dp
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                id = R.string.selection_seller_header,
                sellerName
            ),
            style = KdsTheme.typography.headerSmall
        )

        // The message state does not survive configuration change
        // but survives recompositions.
        var dismissed by remember { mutableStateOf(false) }

        // The dismissed flag is not keyed to infoMessage, so once dismissed, a different non-null
        // message passed later stays hidden as well.
        if (infoMessage != null && !dismissed) {
            // The gap sits inside the condition, so a null or dismissed message leaves only the
            // heading with no trailing space.
            Spacer(modifier = Modifier.height(12.dp))
            // Dismissing sets the remembered flag, which removes both this message and the spacer
            // above it on the next recomposition.
            KdsInlineMessage(
                label = infoMessage.asString(LocalContext.current),
                style = KdsMessageStyle.NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL,
                dismissible = true,
                onDismissClicked = { dismissed = true }
            )
        }
    }
}

@Composable
@Preview
private fun SellerHeaderPreview() {
    // The heading reads its typography from KdsTheme, so the preview needs the theme around it.
    KdsTheme {
        SellerHeader(
            sellerName = "Sample Seller",
            infoMessage = stringResult("Items considered not returnable"),
        )
    }
}
