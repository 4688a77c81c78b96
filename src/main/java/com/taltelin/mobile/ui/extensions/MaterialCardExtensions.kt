/*
 * Sets which corners of a Material shape are rounded. The builder extension picks a corner set
 * from two flags, and the card extension copies the card's current shape model into a builder,
 * applies the corners and writes the rebuilt model back.
 */
package com.taltelin.mobile.ui.extensions

import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

fun ShapeAppearanceModel.Builder.setRoundedCorners(
    top: Boolean = false,
    bottom: Boolean = false,
    radius: Float
) {
    // Every branch sets all four corners, so a corner left unrounded is reset to radius 0 rather
    // than keeping an earlier value.
    when {
        top && bottom -> {
            // round all edges
            setTopLeftCorner(CornerFamily.ROUNDED, radius)
            setTopRightCorner(CornerFamily.ROUNDED, radius)
            setBottomLeftCorner(CornerFamily.ROUNDED, radius)
            setBottomRightCorner(CornerFamily.ROUNDED, radius)
        }
        // Reached only when top is true and bottom is false; for example, radius 8 gives 8 on both
        // top corners and 0 on both bottom corners.
        top -> {
            // round only top edges
            setTopLeftCorner(CornerFamily.ROUNDED, radius)
            setTopRightCorner(CornerFamily.ROUNDED, radius)
            setBottomLeftCorner(CornerFamily.ROUNDED, 0F)
            setBottomRightCorner(CornerFamily.ROUNDED, 0F)
        }
        bottom -> {
            // round only bottom edges
            setTopLeftCorner(CornerFamily.ROUNDED, 0F)
            setTopRightCorner(CornerFamily.ROUNDED, 0F)
            setBottomLeftCorner(CornerFamily.ROUNDED, radius)
            setBottomRightCorner(CornerFamily.ROUNDED, radius)
        }
        else -> {
            // no rounded edges
            setTopLeftCorner(CornerFamily.ROUNDED, 0F)
            setTopRightCorner(CornerFamily.ROUNDED, 0F)
            setBottomLeftCorner(CornerFamily.ROUNDED, 0F)
            setBottomRightCorner(CornerFamily.ROUNDED, 0F)
        }
    }
}

/**
 * Set specific corners to be rounded in a custom CardView
 */
fun MaterialCardView.setRoundedCorners(
    top: Boolean = false,
    bottom: Boolean = false,
    radius: Float = 8F
) {
    // toBuilder carries over the card's other shape settings, so only the corners change.
    val shapeAppearanceModelBuilder = shapeAppearanceModel.toBuilder()
    shapeAppearanceModelBuilder.setRoundedCorners(top, bottom, radius)
    // The builder edits a separate model, so the card's shape changes only when the rebuilt model
    // is assigned here.
    shapeAppearanceModel = shapeAppearanceModelBuilder.build()
}
