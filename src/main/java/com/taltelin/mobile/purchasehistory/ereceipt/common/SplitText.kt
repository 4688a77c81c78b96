/*
 * Lays out a label and a value on one full-width row, with the label at the start and the value at
 * the end, both drawn in the same style, weight and color. The value keeps its own text width. The
 * label takes whatever space is left before it, so a long label wraps instead of pushing the value
 * off the row.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun SplitText(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontWeight: FontWeight? = null,
    color: Color = Color.Unspecified
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        val (labelRef, valueRef) = createRefs()

        Text(
            text = label,
            modifier = Modifier.constrainAs(labelRef) {
                start.linkTo(parent.start)
                // Linking the label's end to the value's start makes the label's width depend on
                // the value's measured width, with 2dp between them.
                end.linkTo(valueRef.start, 2.dp)
                // Label width equals the space left over; in a 300dp row with an 80dp value, the
                // label gets 218dp.
                width = Dimension.fillToConstraints
            },
            fontWeight = fontWeight,
            color = color,
            style = style
        )
        Text(
            text = value,
            modifier = Modifier.constrainAs(valueRef) {
                // With only an end constraint, the value sizes to its text and sits at the right
                // edge; TextAlign.End only shows when that text wraps onto several lines.
                end.linkTo(parent.end)
            },
            fontWeight = fontWeight,
            color = color,
            style = style,
            textAlign = TextAlign.End
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SplitTextPreview() {
    KdsTheme {
        Column {
            SplitText(label = "LabelText:", value = "ValueText")
            SplitText(
                label = "ValueText-Size24",
                value = "ValueText-Size24",
                style = TextStyle(fontSize = 24.sp)
            )
        }
    }
}
