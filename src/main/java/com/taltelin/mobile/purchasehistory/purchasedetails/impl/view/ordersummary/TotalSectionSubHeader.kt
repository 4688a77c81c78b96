/*
 * Renders a small caption under the order total: a 4 dp spacer followed by one line of text whose
 * resource and color depend on two flags. The canceled flag overrides the estimated flag, and only
 * the canceled flag switches the text to the secondary color.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

@Composable
fun TotalSectionSubHeader(
    displayEstimatedTotal: Boolean,
    displayCanceledDisclaimer: Boolean,
) {
    // The canceled disclaimer takes precedence over the estimated-total text
    val subheaderRes = when {
        // With both flags true the result is my_purchases_canceled_subheader, because when stops
        // at the first true branch.
        displayCanceledDisclaimer -> {
            R.string.my_purchases_canceled_subheader
        }
        displayEstimatedTotal -> {
            R.string.my_purchases_estimated_total_subheader
        }
        else -> {
            // Reached only when both flags are false.
            R.string.my_purchases_total_subheader
        }
    }
    // The Spacer and Text are emitted as sibling children into the caller's layout with no
    // container here, so the 4 dp gap separates them vertically only when the caller stacks them,
    // as in a Column.
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = stringResource(id = subheaderRes),
        color = if(displayCanceledDisclaimer) {
            KdsTheme.colors.textColorSecondary
        } else {
            KdsTheme.colors.textColorPrimary
        }
    )
}

@Composable
@Preview
private fun TotalSectionSubHeaderPreview() {
    KdsTheme {
        // The preview exercises the estimated-total subheader in the primary color.
        TotalSectionSubHeader(
           displayEstimatedTotal = true,
            displayCanceledDisclaimer = false
        )
    }
}
