package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.databinding.KdsButtonWithIconBinding
import com.taltelin.design.util.styles.KdsButtonStyle

/**
 * A KDS button that can show a loading state: with the indicator mode on, loading swaps its text
 * for a progress indicator and ignores taps until it is done.
 */
class KdsStatefulButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    internal val binding = KdsButtonWithIconBinding.inflate(LayoutInflater.from(context), this, true)
    /** Whether loading shows the progress indicator in place of the text. */
    @set:JvmName("assignIndicatorMode")
    var indicatorMode = false
        set(value) {
            field = value
            render()
        }

    @set:JvmName("assignKdsButtonStyle")
    var kdsButtonStyle: KdsButtonStyle = KdsButtonStyle.ACCENT_PROMINENT_FILL
        set(value) {
            field = value
            binding.kdsButtonRootView.setBackgroundResource(value.backgroundId)
            binding.kdsButtonText.setTextColor(ContextCompat.getColor(context, value.textColorId))
        }

    @set:JvmName("assignKdsButtonText")
    var kdsButtonText: String
        get() = binding.kdsButtonText.text.toString()
        set(value) {
            binding.kdsButtonText.text = value
        }

    @set:JvmName("assignLoading")
    var isLoading: Boolean = false
        set(value) {
            field = value
            render()
        }

    init {
        binding.kdsButtonIcon.isVisible = false
        binding.kdsButtonTrailingIcon.isVisible = false
        isClickable = true
        setKdsButtonStyle(KdsButtonStyle.ACCENT_PROMINENT_FILL)
        // A layout's android:text is the label until the code sets one.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            getString(0)?.let { kdsButtonText = it }
            recycle()
        }
        render()
    }

    fun setKdsButtonText(text: String) {
        kdsButtonText = text
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setIndicatorMode(enabled: Boolean) {
        indicatorMode = enabled
    }

    fun setKdsButtonStyle(style: KdsButtonStyle) {
        kdsButtonStyle = style
    }

    fun setEnabledState(enabled: Boolean) {
        isEnabled = enabled
    }

    /** A compact button is lower than a standard or large one. */
    fun setKdsButtonSize(size: ComponentSize) {
        minimumHeight = resources.getDimensionPixelSize(
            if (size == ComponentSize.COMPACT) R.dimen.kds_size_control_button_compact_height else R.dimen.kds_size_control_button_standard_height,
        )
    }

    override fun performClick(): Boolean = if (isLoading) false else super.performClick()

    private fun render() {
        val showIndicator = indicatorMode && isLoading
        binding.kdsButtonIndicator.isVisible = showIndicator
        binding.kdsButtonText.isVisible = !showIndicator
    }
}
