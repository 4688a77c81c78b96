package com.taltelin.design.components.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.taltelin.design.databinding.KdsGenericMultiValidationInputBinding

/** A KDS text input with its validation rules listed under it. */
class KdsGenericMultiValidationInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsGenericMultiValidationInputBinding.inflate(LayoutInflater.from(context), this, true)
}
