/*
 * Shows a static banner card under KdsTheme with a fixed label on the left and, at the right edge,
 * a short "View all" button stacked above a fixed date-range text.
 */
package com.taltelin.mobile.savings.landing.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun WeeklyAdBanner() {
    KdsTheme {
        // Only the top corners are rounded, the bottom ones default to square, and zero elevation
        // leaves the card without a shadow.
        Card(
            elevation = 0.dp,
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            )
        ){
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Neither the card nor this box is turned, so this text is upright.
                Box(
                    modifier = Modifier
                ) {
                 Text(
                    text = "weekly ad deals"
                 )
                }
                // Weight 1 takes all the width that the label and the column leave, which pins the
                // column to the card's right edge.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                // The column is taller than the single-line label, so it sets the row's height and
                // the label is centred against it.
                Column {
                    // The fixed 24 dp height keeps the button short so the stack of button, gap
                    // and date stays compact.
                    Button(
                        modifier = Modifier.height(24.dp),
                        shape = RoundedCornerShape(32.dp),
                        content = {
                            Text(
                                text = "View all"
                            )
                        }, onClick = {

                        })


                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "FEB 10 - FEB 16"
                    )
                }
            }
        }
    }

}
