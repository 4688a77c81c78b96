/*
 * A frame holding an inflated bullet layout whose bullet glyph is fixed at construction, leaving
 * only the text beside it for callers to set.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.taltelin.design.databinding.KdsBulletBinding

/** One bullet point: a bullet and its text. */
class KdsBullet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsBulletBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The glyph is set in code, so every instance shows the same bullet whatever the layout
        // declares.
        binding.bulletPoint.text = "\u2022"
    }

    fun setBulletText(text: CharSequence) {
        binding.bulletPointText.text = text
    }
}
