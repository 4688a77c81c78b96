/*
 * Paints a two-tone backdrop behind arbitrary content inside a ConstraintLayout. The content
 * column is placed first against the parent top and sizes itself to its children. A separate
 * background column is then stretched to the content column's top and bottom edges, so the colored
 * bands always match the content's height. Neither column sets a fixed height.
 */
package com.taltelin.mobile.productcarousel.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme

/**
 * A layout that splits the background vertically 80/20
 * behind the content layer, which is drawn on top with padding
 *@param color eighty percent accent color
 */
@Composable
fun SplitBackground(
    color: Color = KdsTheme.colors.accentLessProminent,
    content: @Composable () -> Unit,
) {
    ConstraintLayout {
        // The split column is emitted before the content column, so it is drawn underneath it.
        val (split, contentCl) = createRefs()
        Column(
            modifier =
                Modifier
                    .constrainAs(split) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(contentCl.top)
                        bottom.linkTo(contentCl.bottom)
                        // fillToConstraints makes the background exactly as tall as the span
                        // between the content column's top and bottom.
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Weights divide the stretched height 0.8 to 0.2, so a 200dp tall content area gives
            // 160dp of accent color above 40dp of app background.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(0.8f)
                        .background(color),
            )
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(0.2f)
                        .background(KdsTheme.colors.appBackground),
            )
        }
        Column(
            modifier =
                Modifier
                    .padding(top = 8.dp, bottom = 16.dp)
                    .constrainAs(contentCl) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        // wrapContent lets the content decide the height, which the background
                        // then follows through its links to contentCl.
                        height = Dimension.wrapContent
                    }
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}

/**
 * Wraps the sample in KdsTheme because the default color parameter reads KdsTheme.colors. The
 * input starts with empty remembered text state.
 */
@Preview
@Composable
fun SplitBackgroundPreview() {
    KdsTheme {
        SplitBackground {
            KdsTextInputAreaWithClearEdit(
                modifier = Modifier.testTag("newList"),
                inputText = remember { mutableStateOf("") },
            )
        }
    }
}
