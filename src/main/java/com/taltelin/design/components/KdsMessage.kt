/*
 * Binds an inflated inline-message layout and keeps its views in step with a few properties. These
 * are the title and label text, the state that picks the icon and background colour, and a link
 * line. The close button hides this view before calling any listener the caller registered.
 * configureMessage only records type and position for reading back; nothing in this class draws
 * from them.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.databinding.KdsMessageBinding
import com.taltelin.design.util.KdsMessagePosition
import com.taltelin.design.util.KdsMessageType

/**
 * The view form of the KDS inline message: an optional title, the message label and an icon and
 * colour for its [state]; the close button hides the message.
 */
class KdsMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsMessageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * JvmName renames the Java setter, which would otherwise have the same JVM signature as
     * setMessageLabel(CharSequence?) below.
     */
    @set:JvmName("assignMessageLabel")
    var messageLabel: CharSequence?
        get() = binding.validationTextFormField.text
        set(value) {
            binding.validationTextFormField.text = value
        }

    /**
     * Renamed for the same reason: setMessageTitle below has this setter's JVM signature.
     */
    @set:JvmName("assignMessageTitle")
    var messageTitle: CharSequence?
        get() = binding.tvMessageTitle.text
        set(value) {
            binding.tvMessageTitle.text = value
            // A null or empty title hides the title view.
            binding.tvMessageTitle.isVisible = !value.isNullOrEmpty()
        }

    /**
     * A null state hides the icon and uses the neutral background. Any other state shows its icon
     * on its matching fill; for example, ERROR shows the error icon on the negative fill.
     */
    var state: ValidationMessageState? = null
        set(value) {
            field = value
            binding.ivValidationFormField.isVisible = value != null
            value?.let { binding.ivValidationFormField.setImageResource(icon(it)) }
            binding.clValidation.setBackgroundResource(background(value))
        }

    init {
        binding.tvMessageTitle.isVisible = false
        binding.validationTextLinkFormField1.isVisible = false
        binding.validationTextLinkFormField2.isVisible = false
        binding.ivMessageClose.setImageResource(R.drawable.kds_icons_close)
        // Installs the close handler with no listener, so the close button hides the message even
        // when no caller registers one.
        setOnDismissClickListener(null)
        // The initialiser doesn't run the setter, but this assignment does, so the icon is hidden
        // and the neutral background applied at construction.
        state = null
    }

    /**
     * Changed only through configureMessage.
     */
    var type: KdsMessageType = KdsMessageType.INLINE
        private set

    var position: KdsMessagePosition = KdsMessagePosition.DEFAULT
        private set

    fun setMessageTitle(title: CharSequence?) {
        messageTitle = title
    }

    /** Shows or hides the close button. */
    fun setDismissible(dismissible: Boolean) {
        binding.ivMessageClose.isVisible = dismissible
    }

    /** Called when the close button hides the message. */
    fun setOnDismissClickListener(listener: OnClickListener?) {
        binding.ivMessageClose.setOnClickListener {
            // The view is hidden before the caller's listener runs, so the listener sees it
            // already gone and may show it again.
            isVisible = false
            listener?.onClick(it)
        }
    }

    fun configureMessage(
        state: ValidationMessageState?,
        type: KdsMessageType = KdsMessageType.INLINE,
        position: KdsMessagePosition = KdsMessagePosition.DEFAULT,
    ) {
        // Goes through the state setter, so the icon and background update at once; type and
        // position are only stored.
        this.state = state
        this.type = type
        this.position = position
    }

    fun setMessageLabel(@StringRes label: Int) {
        // The string is resolved once, with the view's context, so the label keeps that text until
        // it is set again.
        messageLabel = context.getString(label)
    }

    fun setMessageLabel(label: CharSequence?) {
        messageLabel = label
    }

    /** The text of the message's link; empty when it has none. */
    val messageLink: String
        get() = binding.validationTextLinkFormField1.text.toString()

    /** Shows [link] as the message's link; an empty link hides it. */
    fun setMessageLink(link: CharSequence) {
        binding.validationTextLinkFormField1.text = link
        // Only the first link view is used; the second one stays hidden from init.
        binding.validationTextLinkFormField1.isVisible = link.isNotEmpty()
    }

    /** Called when the message's link is tapped. */
    fun setOnMessageLinkClickListener(listener: OnClickListener?) {
        binding.validationTextLinkFormField1.setOnClickListener(listener)
    }

    /**
     * Has no null branch because the state setter calls it only with a non-null state.
     */
    private fun icon(state: ValidationMessageState) = when (state) {
        ValidationMessageState.INFO -> R.drawable.kds_icons_info
        ValidationMessageState.SUCCESS -> R.drawable.kds_icons_success
        ValidationMessageState.ALERT -> R.drawable.kds_icons_warning
        ValidationMessageState.ERROR -> R.drawable.kds_icons_error
    }

    /**
     * Null maps to the neutral fill, which is what a message without a state shows.
     */
    private fun background(state: ValidationMessageState?) = when (state) {
        ValidationMessageState.INFO -> R.color.stylegrid_display_subtle_fill_background_informative
        ValidationMessageState.SUCCESS -> R.color.stylegrid_display_subtle_fill_background_positive
        ValidationMessageState.ALERT -> R.color.stylegrid_display_subtle_fill_background_callout
        ValidationMessageState.ERROR -> R.color.stylegrid_display_subtle_fill_background_negative
        null -> R.color.stylegrid_display_subtle_fill_background_neutral
    }
}
