/*
 * Renders a monthly score card: a circular meter whose arc and tick marks follow a score out of
 * 1000, a centre readout or empty-month message, three fixed scale labels, a target card and a
 * tappable FAQ icon. OptUpScoreComponent holds the incoming score in state and resets it from a
 * LaunchedEffect keyed on monthId and overAllScore. It then animates both the integer counter and
 * a 0..1 progress fraction over 350 ms. OptUpScoreCard lays everything out in a ConstraintLayout
 * and passes the animated counter on to DrawMarkers and MyOptUPScoreView, so the ring, the tick
 * colours and the number move together. faqClicked is used only as the FAQ icon's click handler.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taltelin.design.compose.extensions.textColorStaticLight
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.newoptup.impl.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Opt up score card
 *
 * @param isMonthEmpty For showing the empty view
 * @param isCurrentMonth For showing the view change depending on current or past month
 * @param overAllScore To drive the Score counter
 */
@Composable
fun OptUpScoreComponent(
    isMonthEmpty: Boolean,
    monthId: String,
    overAllScore: Int,
    isCurrentMonth: Boolean,
    faqClicked: () -> Unit
) {
    // The score is held in state so it can animate to a new value. Since remember has no key, a
    // new overAllScore is picked up by the effect below when monthId or the score changes.
    val totalScore = remember { mutableStateOf(overAllScore) }
    // Progress is the score as a fraction of 1000, e.g. 750 becomes 0.75; the float literal keeps
    // the division from truncating to 0.
    val progressScore = remember { mutableStateOf(totalScore.value / 1000F) }

    // reset values when month id or score is changed
    LaunchedEffect(monthId, overAllScore) {
        // The score must be set first, because the next line derives progress from
        // totalScore.value rather than from overAllScore; the effect reruns only when one of its
        // two keys changes.
        totalScore.value = overAllScore
        progressScore.value = totalScore.value / 1000F
    }

    // Both animations use the same 350 ms tween, so the arc and the counter move from their
    // previous values and reach the new target together; on first composition they start at the
    // initial state with nothing to animate.
    val animatedProgress =
        animateFloatAsState(progressScore.value, tween(350)).value
    val animatedScore by animateIntAsState(totalScore.value, tween(350))

    // The animated values, not the raw score, are passed down, so every intermediate frame redraws
    // the arc, recolours the ticks and updates the number.
    OptUpScoreCard(
        isMonthEmpty = isMonthEmpty,
        isCurrentMonth = isCurrentMonth,
        totalScoreCounter = animatedScore,
        animatedProgress = animatedProgress,
        faqClicked = faqClicked
    )
}

/**
 * Cards
 *
 * @param isMonthEmpty For showing the empty view
 * @param isCurrentMonth For showing the view change depending on current or past month
 * @param totalScoreCounter To drive the Score counter
 */
@Composable
fun OptUpScoreCard(
    isMonthEmpty: Boolean,
    isCurrentMonth: Boolean,
    totalScoreCounter: Int,
    animatedProgress: Float,
    faqClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card is a fixed 420 by 380 dp area with 12 dp rounded corners; every child below is
        // placed through a constraint reference.
        ConstraintLayout(
            modifier = Modifier
                .background(colorResource(id = R.color.color_background_optup_score),
                    RoundedCornerShape(12.dp))
                .size(width = 420.dp, height = 380.dp)
        ) {
            // Seven references are created, one per constrained child below; the ring reference is
            // the anchor for the centre content and the three scale labels.
            val (helpIcon, card, labelScoreTextView2, labelTextView, labelScoreTextView1, ring, infoBox) = createRefs()

            // Top right icon
            Image(
                painter = painterResource(R.drawable.kds_icons_faq),
                contentDescription = stringResource(R.string.accessibility_faq_label),
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(helpIcon) {
                        // Pins the icon 16 dp in from the top and end edges; clickable comes after
                        // size, so the touch area is the 24 dp icon.
                        top.linkTo(parent.top, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                    }
                    .clickable(onClick = { faqClicked() }),
                colorFilter = ColorFilter.tint(KdsTheme.colors.textColorStaticLight)
            )

            // Progress Ring
            val sweepAngle = 360f * animatedProgress
            // The filled arc uses the same colour that DrawMarkers gives to its plain markers;
            // strokeWidth stays in dp and is converted to pixels inside the draw scope.
            val originalColor = colorResource(id = R.color.color_score_meter_background_circle)
            val strokeWidth = 10.dp
            // The ring box takes 70% of the available height and is kept square by
            // aspectRatio(1f); linking start and end to the parent centres it horizontally.
            Box(
                modifier =
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxHeight(0.7f)
                    .aspectRatio(1f)
                    .constrainAs(ring) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .drawBehind {
                        // In Compose 270 degrees is the top of the circle and angles grow
                        // clockwise, so the arc starts at twelve o'clock; e.g. progress 0.25 gives
                        // a 90 degree sweep ending at three o'clock. Without topLeft or size the
                        // arc spans the whole box.
                        drawArc(
                            color = originalColor,
                            startAngle = 270f,
                            sweepAngle = sweepAngle,
                            useCenter = false,
                            style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
                        )
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The markers are drawn inside the ring box and take the animated counter, so
                // their colours change while the number counts.
                DrawMarkers(totalScoreCounter)
            }

            // Linking all four sides to the ring centres the score or empty-state text inside the
            // circle.
            Column(
                modifier = Modifier.constrainAs(infoBox) {
                    top.linkTo(ring.top)
                    bottom.linkTo(ring.bottom)
                    start.linkTo(ring.start)
                    end.linkTo(ring.end)
                },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The ring and markers are drawn in both cases; only the centre content switches
                // to the empty-month message.
                if (isMonthEmpty) {
                    NoOrdersView(isCurrentMonth)
                } else {
                    MyOptUPScoreView(totalScoreCounter)
                }
            }

            // The three labels mark quarter points of the clockwise arc that starts at the top:
            // 750 at the left, 250 at the right and 500 below. A score of 1000 closes the circle.
            Text(
                text = stringResource(R.string.score_750),
                modifier = Modifier
                    .constrainAs(labelScoreTextView2) {
                        end.linkTo(ring.start)
                        top.linkTo(ring.top)
                        bottom.linkTo(ring.bottom)
                    },
                color = Color.White,
                style = KdsTheme.typography.bodySmall
            )

            Text(
                text = stringResource(R.string.score_250),
                modifier = Modifier
                    .constrainAs(labelScoreTextView1) {
                        start.linkTo(ring.end)
                        top.linkTo(ring.top)
                        bottom.linkTo(ring.bottom)
                    },
                color = Color.White,
                style = KdsTheme.typography.bodySmall

            )

            Text(
                text = stringResource(R.string.score_500),
                modifier = Modifier
                    .constrainAs(labelTextView) {
                        top.linkTo(ring.bottom)
                        start.linkTo(ring.start)
                        end.linkTo(ring.end)
                    },
                color = Color.White,
                style = KdsTheme.typography.bodySmall

            )

            // The target card sits 16 dp above the bottom edge, horizontally centred.
            Card(
                modifier = Modifier.constrainAs(card) {
                    bottom.linkTo(parent.bottom, 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                shape = RoundedCornerShape(4.dp),
                backgroundColor = colorResource(id = R.color.color_background_target_score)
            ) {
                TargetScoreView()
            }

        }
    }
}

/**
 * Draws twenty markers around the ring, one every 18 degrees, so marker i stands for a score of 50
 * times i; e.g. marker 12 sits 216 degrees clockwise from the top, which is 600 points.
 */
@Composable
fun DrawMarkers(totalScoreCounter: Int) {

    for (i in 1..20) {

        // Markers 12 to 16 (600 to 800 points) switch to the maintain colour once the counter
        // reaches their value, since each check is one below a multiple of 50. For example, a
        // counter of 700 colours 12, 13 and 14 and leaves 15 and 16 mint. Every other marker uses
        // the meter background colour.
        val markerColor = when (i) {
            12 -> {
                if (totalScoreCounter > 599) R.color.color_maintain_background
                else R.color.kds_golden_palette_mint_300
            }
            13 -> {
                if (totalScoreCounter > 649) R.color.color_maintain_background
                else R.color.kds_golden_palette_mint_300
            }
            14 -> {
                if (totalScoreCounter > 699) R.color.color_maintain_background
                else R.color.kds_golden_palette_mint_300
            }
            15 -> {
                if (totalScoreCounter > 749) R.color.color_maintain_background
                else R.color.kds_golden_palette_mint_300
            }
            16 -> {
                if (totalScoreCounter > 799) R.color.color_maintain_background
                else R.color.kds_golden_palette_mint_300
            }
            else -> {
                R.color.color_score_meter_background_circle
            }
        }

        // The angle passed is i times 9, which Marker doubles when converting to radians, giving
        // the 18 degree spacing; pos tells Marker whether to draw a dot or a tick.
        Marker(
            angle = i * 9,
            color = colorResource(id = markerColor),
            pos = i
        )
    }
}

/**
 * Each marker is a full-size overlay box padded 12 dp, so all markers share the ring's centre and
 * radius.
 */
@Composable
private fun Marker(angle: Int, color: Color, pos: Int) {
    Box(
        modifier =
        Modifier
            .padding(12.dp)
            .fillMaxSize()
            .drawBehind {
                // Dividing by 90 instead of 180 doubles the angle to (45 + angle) * 2 degrees, so
                // angle 9 gives 108 degrees. Subtracting the offset from the centre below turns
                // the point a further 180 degrees, so marker i ends up 18 times i degrees
                // clockwise from the top.
                val markerRadian = (45 + angle) * PI.toFloat() / 90
                // Dots and tick starts sit at 90% of half the padded box width, and ticks reach
                // out to 97%, making them short radial strokes.
                val innerRadius = this@drawBehind.size.width / 2 * .9f
                val outerRadius = (this@drawBehind.size.width / 2 * 0.97f)

                // Define start and end points on box.
                val inner = Offset(cos(markerRadian) * innerRadius, sin(markerRadian) * innerRadius)
                val outer = Offset(cos(markerRadian) * outerRadius, sin(markerRadian) * outerRadius)

                // Positions below 12 and from 17 up are drawn as 10 px dots. Positions 12 to 16,
                // the only ones DrawMarkers may recolour, are drawn as 16 px rounded ticks.
                if (pos < 12 || pos >= 17) {
                    drawCircle(
                        center = center - inner,
                        color = color,
                        radius = 10.0f,
                    )
                } else {
                    drawLine(
                        color = color,
                        start = center - inner,
                        end = center - outer,
                        strokeWidth = 16F,
                        cap = StrokeCap.Round
                    )
                }
            }
    )
}

/**
 * Shows the animated counter as plain digits, so the text steps through intermediate values during
 * the 350 ms tween, with a fixed caption below.
 */
@Composable
private fun MyOptUPScoreView(
    totalScore: Int
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = totalScore.toString(),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.headerExtraLarge
        )

        Text(
            text = stringResource(R.string.my_optup_score_text),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.bodyMedium
        )
    }
}

/**
 * No Orders Empty view
 * Displays two different texts depending on the flow triggered (current month vs last month)
 *
 * isMonthCurrent: Determines which text to show depending on whether the shown month is the
 * current month or a past month.
 */
@Composable
fun NoOrdersView(isMonthCurrent: Boolean) {

    // For the current month a title and body are stacked 4 dp apart; for a past month a single
    // bold centred message is shown instead.
    if (isMonthCurrent) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.no_orders_yet_title),
                color = Color.White,
                style = KdsTheme.typography.bodyMedium
            )

            Text(
                stringResource(R.string.see_your_optup_score_body),
                style = KdsTheme.typography.bodySmall,
                color = Color.White
            )
        }
    } else {
        Text(
            text = stringResource(R.string.no_orders_this_month_text),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.bodyMedium
        )
    }
}

/**
 * Static two-line content of the target card: a small caption above a semibold score-range string,
 * both in black on the card's background.
 */
@Composable
internal fun TargetScoreView() {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.aim_between_text),
            color = Color.Black,
            style = KdsTheme.typography.bodyExtraSmall
        )

        Text(
            text = stringResource(
                R.string.aim_between_score_range_text
            ),
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            style = KdsTheme.typography.bodyMedium
        )
    }
}

@Preview(name = "ScoreCard")
@Composable
fun ScoreCard() {
    KdsTheme {
    }
}
