/*
 * Renders a purchase's rewards savings as an elevated, rounded card. PurchaseRewardsCard picks one
 * of two private layouts by the boost amount: a single row with title, icon and total, or a titled
 * two-column block that sets boost savings beside total savings with a vertical divider between
 * them. Both layouts format amounts through priceString and use SavingsIcon for the total. The
 * isHarrisTeeter flag only chooses which logo heads the boost column.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

@Composable
fun PurchaseRewardsCard(
    boostSavings: Double,
    totalSavings: Double,
    isHarrisTeeter: Boolean
) {
    KdsCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp,
        content = {
            if (boostSavings > .0) {
                BoostAndTotalSavings(boostSavings, totalSavings, isHarrisTeeter)
            } else {
                TotalSavings(totalSavings)
            }
        }
    )
}

@Composable
private fun TotalSavings(totalSavings: Double) {
    Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The weight makes the title take all width left over after the icon and amount column,
        // pushing those to the end of the row.
        Text(text = stringResource(id = R.string.purchase_rewards_title), modifier = Modifier
            .weight(1f), style = KdsTheme.typography.headerSmall)
        SavingsIcon()
        Spacer(modifier = Modifier.width(8.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = priceString(totalSavings), fontWeight = FontWeight.Bold)
            Text(text = stringResource(id = R.string.purchase_rewards_total))
        }
    }
}

@Composable
private fun BoostAndTotalSavings(boostSavings: Double, totalSavings: Double, isHarrisTeeter: Boolean) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = stringResource(id = R.string.purchase_rewards_title), style = KdsTheme.typography.headerSmall)
        Spacer(modifier = Modifier.height(24.dp))
        // The minimum intrinsic height gives the row a bounded height equal to its tallest column.
        // Without it, fillMaxHeight on the columns and the divider would have no finite height to
        // fill, and the divider would not span the columns.
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // This weight matches the other column's, so the two split the row's width evenly
            // around the 1 dp divider.
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The logo is decorative, so it has no content description. Its height is fixed at
                // 24 dp, and its width follows the drawable.
                Image(
                    painter = painterResource(id = if (isHarrisTeeter) R.drawable.express_lane_logo else R.drawable.boost_logo),
                    contentDescription = null,
                    modifier = Modifier.height(24.dp)
                )
                // The 24 dp logo plus this 20 dp gap totals 44 dp. That matches a 32 dp savings
                // icon plus the 12 dp gap in the other column, so both amounts line up when the
                // icon is drawn at its full cap.
                Spacer(modifier = Modifier.height(20.dp))
                Text(text = priceString(boostSavings), fontWeight = FontWeight.Bold)
                Text(text = stringResource(id = R.string.purchase_rewards_boost), textAlign = TextAlign.Center)
            }
            Divider(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
            )
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SavingsIcon()
                Spacer(modifier = Modifier.height(12.dp))
                Text(text = priceString(totalSavings), fontWeight = FontWeight.Bold)
                Text(text = stringResource(R.string.purchase_rewards_total), textAlign = TextAlign.Center)
            }
        }
    }
}

@Composable
fun SavingsIcon() {
    Image(
        painter = painterResource(R.drawable.kds_accent_icons_rewards),
        contentDescription = null,
        modifier = Modifier.sizeIn(maxWidth = 32.dp, maxHeight = 32.dp)
    )
}

@Composable
private fun OtherFeesSectionPreview() {
    KdsTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both calls pass a boost above zero, so each card takes the two-column branch and
            // shows the boost logo.
            PurchaseRewardsCard(1.3, 5.6, false)
            PurchaseRewardsCard(2.3, 7.6, false)
        }
    }
}
