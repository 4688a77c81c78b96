/*
 * Draws a store's contact card in Compose: title, tappable phone number, open status, and optional
 * regular and break hours. StoreContactView places each element in a ConstraintLayout, and each
 * row hangs below the one above it. Each hours list is drawn by the private Hours column. Break
 * hours sit inside the regular-hours block, so they can only appear when prettyHours is non-null.
 * A preview draws the card with sample data inside KdsTheme.
 */
package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorQuaternary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.store.model.v2.PrettyHours
import com.taltelin.mobile.storelocator.impl.R

@Composable
@Suppress("LongMethod")
fun StoreContactView(
    title: String,
    phoneNumber: String,
    openText: String,
    prettyHours: List<PrettyHours>?,
    breakHours: List<PrettyHours>? = null,
    phoneNumberClickEvent: () -> Unit = {}
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        // One reference per child below; each constrainAs call pins a Text or Hours to its
        // reference, and the hours refs stay unplaced when their lists are null.
        val (titleText, phoneNumberText, openStatusText, hoursText, breakHoursTitle, breakHoursText) = createRefs()
        Text(
            text = title,
            modifier = Modifier
                .testTag("SL_CARD_TITLE")
                .constrainAs(titleText) {
                    start.linkTo(parent.start)
                    // Ending the title at the phone number's start, with fillToConstraints width,
                    // makes a long title wrap instead of running under the number.
                    end.linkTo(phoneNumberText.start)
                    top.linkTo(parent.top)

                    width = Dimension.fillToConstraints
                },
            style = KdsTheme.typography.headerMedium,
            color = KdsTheme.colors.textColorPrimary,
            textAlign = TextAlign.Start
        )

        Text(
            text = phoneNumber,
            modifier = Modifier
                .clickable {
                    phoneNumberClickEvent()
                }
                .padding(top = 4.dp, bottom = 4.dp)
                .testTag("SL_CARD_PHONE_NUMBER")
                .constrainAs(phoneNumberText) {
                    end.linkTo(parent.end)
                    // Linking both top and bottom to the title centres the number vertically
                    // against the title's height, even when the title wraps.
                    top.linkTo(titleText.top)
                    bottom.linkTo(titleText.bottom)
                },
            style = KdsTheme.typography.bodySmall,
            color = KdsTheme.colors.accentLessProminent
        )

        Text(
            text = openText,
            modifier = Modifier
                .testTag("SL_CARD_OPEN_STATUS")
                .constrainAs(openStatusText) {
                    start.linkTo(parent.start)
                    top.linkTo(titleText.bottom, margin = 4.dp)
                },
            style = KdsTheme.typography.bodySmall,
            color = if (openText.startsWith("Open", true)) {
                KdsTheme.colors.positiveLessProminent
            } else {
                KdsTheme.colors.negativeLessProminent
            }
        )

        // Hours are drawn only for a non-null list; an empty list still places an empty column
        // below the status.
        prettyHours?.let {
            Hours(
                modifier = Modifier.constrainAs(hoursText) {
                    start.linkTo(parent.start)
                    top.linkTo(openStatusText.bottom)
                },
                prettyHours = prettyHours,
                breakHours = false
            )

            // Nested here because the break title links to hoursText's bottom; when prettyHours is
            // null, breakHours is skipped even if supplied.
            breakHours?.let {
                val theBreakHoursTitle = stringResource(id = R.string.break_hours_title)
                Text(
                    modifier = Modifier.constrainAs(breakHoursTitle) {
                        start.linkTo(parent.start)
                        // The 8dp margin separates the break section from the last regular-hours
                        // row.
                        top.linkTo(hoursText.bottom, margin = 8.dp)
                    },
                    text = theBreakHoursTitle,
                    style = KdsTheme.typography.bodyExtraSmall,
                    color = KdsTheme.colors.textColorQuaternary
                )
                Hours(
                    modifier = Modifier.constrainAs(breakHoursText) {
                        start.linkTo(parent.start)
                        top.linkTo(breakHoursTitle.bottom)
                    },
                    prettyHours = breakHours,
                    breakHours = true
                )
            }
        }
    }
}

@Composable
private fun Hours(
    modifier: Modifier,
    prettyHours: List<PrettyHours>,
    breakHours: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One row per entry, formatted as "displayName: displayHours", for example "Sun: 9am -
        // 10pm".
        prettyHours.forEach {
            Text(
                text = "${it.displayName}: ${it.displayHours}",
                style = if (breakHours) {
                    KdsTheme.typography.bodyExtraSmall
                } else {
                    KdsTheme.typography.bodySmall
                },
                fontWeight = if (it.isToday && !breakHours) {
                    FontWeight.Bold
                } else {
                    FontWeight.Normal
                },
                color = if (breakHours)
                    KdsTheme.colors.textColorQuaternary
                else
                    KdsTheme.colors.textColorPrimary
            )
        }
    }
}

@Preview(
    name = "Store Contact View",
    showBackground = false,
    showSystemUi = false,
    backgroundColor = 0xFFFFFFFF
)
@Composable
@Suppress("LongMethod")
fun StoreContactViewPreview() {
    KdsTheme {
        // Sunday is marked as today, so the Sun row renders bold; no breakHours is passed, so the
        // break section is absent.
        StoreContactView(
            title = "100 Example Street, Sample City",
            phoneNumber = "555-0100",
            openText = "Open 8 AM - 9PM",
            prettyHours = listOf(
                PrettyHours("Sun", "9am - 10pm", true),
                PrettyHours("Mon", "9am - 10pm", false),
                PrettyHours("Tue", "9am - 10pm", false),
                PrettyHours("Wed", "9am - 10pm", false),
                PrettyHours("Thu", "9am - 10pm", false),
                PrettyHours("Fri", "9am - 10pm", false),
                PrettyHours("Sat", "9am - 10pm", false)
            )
        )
    }
}
