/*
 * Draws a collapsible section: a one-line header, a short label and a rotating chevron button,
 * with caller-supplied content below that shows only while expanded. The expanded flag lives
 * inside the accordion. Tapping the header row or the chevron flips it, and the new value is
 * passed to the caller's callback. The rest of the file holds sample composables that render the
 * accordion collapsed and expanded with filler text.
 */
package com.taltelin.mobile.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.getAppBackground
import com.taltelin.design.compose.extensions.getIconTintColorPrimary
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun KdsAccordion(
    modifier: Modifier = Modifier,
    header: String,
    label: String = "",
    headerTextStyle: TextStyle = KdsTheme.typography.headerSmall,
    headerTextColor: Color = KdsTheme.colors.getTextColorPrimary(),
    labelTextStyle: TextStyle = KdsTheme.typography.bodySmall,
    labelTextColor: Color = KdsTheme.colors.getTextColorPrimary(),
    expandedContent: @Composable () -> Unit,
    backgroundColor: Color = KdsTheme.colors.getAppBackground(),
    expandedByDefault: Boolean,
    onExpandStateChanged: (Boolean) -> Unit = {}
) {
    // Because remember has no key, expandedByDefault is read only on the first composition. Later
    // changes to that argument do not reset the state, so the caller cannot drive it and only
    // hears about changes through onExpandStateChanged.
    var expanded by remember { mutableStateOf(expandedByDefault) }

    // With the default animation spec, the chevron turns between 0 and 180 degrees whenever
    // expanded flips, so it ends up upside down while open.
    val rotation by animateFloatAsState(
        if (expanded) 180f
        else 0f
    )

    // These strings are resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics lambda below.
    val expandedDescription = stringResource(R.string.kds_expanded_button)
    val collapsedDescription = stringResource(R.string.kds_collapsed_button)

    // The header row announces whether the accordion is expanded or collapsed
    Column(
        modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        Row(
            modifier = Modifier
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = LinearOutSlowInEasing
                    )
                )
                .clickable {
                    // The state is flipped before the callback runs, so the callback gets the new
                    // value: a tap on a collapsed accordion reports true.
                    expanded = !expanded
                    onExpandStateChanged(expanded)
                }
                .semantics {
                    // The semantics lambda reads expanded, so stateDescription is recomputed
                    // whenever the state changes.
                    stateDescription = if (expanded) {
                        expandedDescription
                    } else {
                        collapsedDescription
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 6, 2 and 1 split the row's width nine ways. On a 360dp row, the header
            // gets 240dp (its 8dp start padding sits inside that), the label gets 80dp and the
            // chevron gets 40dp.
            Text(
                text = header,
                modifier = Modifier
                    .weight(6f)
                    .padding(start = 8.dp),
                color = headerTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = headerTextStyle
            )
            Text(
                text = label,
                modifier = Modifier
                    .weight(2f),
                color = labelTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = labelTextStyle
            )
            // This duplicates the row's click handler so a tap on the button itself also toggles
            // and reports.
            IconButton(
                onClick = {
                    expanded = !expanded
                    onExpandStateChanged(expanded)
                },
                modifier = Modifier
                    .weight(1f)
                    .rotate(rotation),
                content = {
                    KdsIcon(
                        iconId = R.drawable.ic_expand_less,
                        tint = KdsTheme.colors.getIconTintColorPrimary()
                    )
                }
            )
        }

        // The content is composed only while expanded. Collapsing removes it from composition,
        // which discards any state it remembered.
        if (expanded)
        { expandedContent() }
    }
}

@Composable
fun KdsAccordionPreview() {
    // The theme wrapper gives the accordion's theme-based default colors and text styles a theme
    // to come from.
    KdsTheme {
        KdsAccordion(
            header = "My Title",
            label = "1 selected",
            expandedContent = { TestTextContent() },
            expandedByDefault = false
        )
    }
}

@Composable
fun KdsAccordionExpandedPreview() {
    // Same as the collapsed sample, but expandedByDefault is true, so TestTextContent shows on
    // first render.
    KdsTheme {
        KdsAccordion(
            header = "My Title",
            label = "1 selected",
            expandedContent = { TestTextContent() },
            expandedByDefault = true
        )
    }
}

//only composables in this file can access this composable
@Composable
private fun ExpandedAccordionTestComposable() {
    // There is no KdsTheme wrapper here, so the defaults come from whatever theme surrounds the
    // caller.
    KdsAccordion(
        header = "My Title",
        label = "1 selected",
        expandedContent = { TestTextContent() },
        expandedByDefault = true
    )
}

@Composable
fun TestTextContent() {
    // The filler paragraph is capped at four lines and ellipsized, giving the expanded area a
    // fixed maximum height.
    Text(
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, " +
                "sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. " +
                "Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi " +
                "ut aliquip ex ea commodo consequat..",
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = KdsTheme.typography.bodyMedium
    )
}
