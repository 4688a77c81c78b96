/*
 * Renders a net promoter survey step with a centered heading, a divider, a bold explanation and
 * eleven numbered buttons from 0 to 10, followed by a footer. The score is hoisted: the caller
 * passes the current score in and receives taps through onClickNumber, and neither composable
 * keeps state of its own. NetPromoterScreen stacks NetPromoterContent above TipRateFooter, and the
 * footer's button is enabled only once a score has been chosen.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.taltelin.design.compose.extensions.getTertiaryFill
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R

@Composable
internal fun NetPromoterContent(
    modifier: Modifier,
    netPromoterScore: Int?,
    onClickNumber: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.net_promoter_desc),
            style = KdsTheme.typography.headerLarge,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Divider(
            modifier = Modifier.padding(vertical = 24.dp),
            color = KdsTheme.colors.getTertiaryFill()
        )
        Text(
            text = stringResource(id = R.string.net_promoter_rating_explanation),
            style = KdsTheme.typography.bodySmall,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The first row holds the six buttons 0 to 5 with 32dp side padding, and the second row
        // holds the five buttons 6 to 10 with 56dp padding, so SpaceBetween spreads the shorter
        // row over a narrower width.
        Row(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            for (i in 0..5) {
                // A null score leaves every button unselected, and a score of 3 marks only button
                // 3 as selected.
                val buttonSelected = netPromoterScore != null && i == netPromoterScore
                NetPromoterNumberedButton(
                    buttonSelected,
                    {
                        // Each iteration's lambda captures its own i, so a button always reports
                        // the number it shows.
                        onClickNumber.invoke(i)
                    },
                    i
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 56.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Together with the first row, this covers every score from 0 to 10 exactly once.
            for (i in 6..10) {
                val buttonSelected = netPromoterScore != null && i == netPromoterScore
                NetPromoterNumberedButton(
                    buttonSelected,
                    {
                        onClickNumber.invoke(i)
                    },
                    i
                )
            }
        }
    }
}

@Composable
internal fun NetPromoterScreen(
    navController: NavController,
    netPromoterScore: Int?,
    onClickNumber: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f gives the content all of the column's height that the footer does not use.
        NetPromoterContent(
            Modifier.weight(1f),
            netPromoterScore,
            onClickNumber
        )
        // Enabling tracks netPromoterScore != null, so the footer's button stays disabled until
        // onClickNumber has led the caller to pass in a score; the completion value is fixed at 80
        // for this step.
        TipRateFooter(
            btnTextRes = R.string.net_promoter_finish_survey,
            enabled = netPromoterScore != null,
            percentageComplete = 80,
            navController = navController,
        )
    }
}


@Preview
@Composable
private fun NetPromoterScreenPreview() {
    KdsTheme {
    }
}
