package com.taltelin.design.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme

/** A KDS card: the theme's card background and text colour, rounded by [cornerRadius] unless a [shape] is given;
 * with [onClick], a tap on it calls that; [borderStrokeWidth] draws a border of the theme's subtle neutral. */
@Composable
fun KdsCard(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 8.dp,
    shape: Shape = RoundedCornerShape(cornerRadius),
    backgroundColor: Color = KdsTheme.colors.cardBackground,
    contentColor: Color = KdsTheme.colors.textColorPrimary,
    border: BorderStroke? = null,
    borderStrokeWidth: Dp? = null,
    elevation: Dp = 2.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        border = border ?: borderStrokeWidth?.let { BorderStroke(it, KdsTheme.colors.neutralMoreSubtle) },
        elevation = elevation,
        content = content,
    )
}
