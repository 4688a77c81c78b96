package com.taltelin.mobile.checkout.impl.ui.global

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.styles.KdsButtonStyle
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.CheckoutDynamicErrorDialogBinding
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * What represents a checkout dynamic error. It has a title, body, number of buttons, and the
 * action of those buttons.
 */
class CheckoutDynamicErrorDialog : BaseDialogFragment(false) {

    /**
     * All of the data that holds a checkout dynamic error.
     *
     * @property title The title of the error.
     * @property body The body of the error.
     * @property buttons The buttons of the error, describe by [CheckoutDynamicErrorButtonAction].
     * @property shouldHaveClosedButton if the dialog should have a dismiss button.
     * @property icon the accent icon of the dialog (set to null if you don't want an icon).
     * @property dialogWidth the width of dialog, if the width of the dialog needs to be different
     * than the standard dialog width.
     */
    @Parcelize
    data class CheckoutDynamicErrorDialogData(
        val title: String,
        val body: String,
        val buttons: Triple<
            CheckoutDynamicErrorButtonAction,
            CheckoutDynamicErrorButtonAction?,
            CheckoutDynamicErrorButtonAction?
            >,
        val shouldHaveClosedButton: Boolean = false,
        @DrawableRes val icon: Int? = R.drawable.kds_accent_icons_alerts,
        val dialogWidth: Int? = null
    ) : Parcelable

    /**
     * The action of a given button.
     */
    data class CheckoutDynamicErrorButtonAction(
        val text: String,
        @Transient
        val action: (CheckoutDynamicErrorButton) -> Unit,
        val actionShouldDismiss: Boolean,
        val isDestructive: Boolean = false,
    ) : Serializable

    /**
     * The possible button positions of a dynamic error.
     * Note: At this time the secondary and tertiary buttons both act similar to the primary button,
     * but use the border runtime style.
     */
    @Parcelize
    enum class CheckoutDynamicErrorButton : Parcelable {
        /**
         * Passed to the action so one lambda shared by several buttons can tell which was pressed.
         */
        PRIMARY,
        SECONDARY,
        TERTIARY
    }

    /**
     * Set in onViewCreated. Reading it before then throws.
     */
    lateinit var dialogData: CheckoutDynamicErrorDialogData

    private var _binding: CheckoutDynamicErrorDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        private const val DIALOG_DATA = "DIALOG_DATA"
        const val FRAGMENT_TAG = "CheckoutDynamicErrorDialog"

        /**
         * Builds the dialog.
         * @return a dialog that shows a dynamic error at runtime
         */
        fun build(dialogData: CheckoutDynamicErrorDialogData): CheckoutDynamicErrorDialog {
            val dialog = CheckoutDynamicErrorDialog()
            val args = Bundle()
            args.putParcelable(DIALOG_DATA, dialogData)
            dialog.arguments = args
            return dialog
        }
        private const val DIALOG_WIDTH_FACTOR = 7
        private const val DIALOG_RATIO_FACTOR = 10
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CheckoutDynamicErrorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data must come from build(). A dialog created any other way fails here.
        dialogData = arguments?.getParcelable(DIALOG_DATA)
            ?: throw IllegalStateException("Didn't provide CheckoutDynamicErrorDialogData")
        // Back press and outside taps dismiss the dialog only when a close button is shown, so a
        // dialog with no close button can be left only through its action buttons.
        isCancelable = dialogData.shouldHaveClosedButton
        with(binding) {
            title.text = dialogData.title
            body.text = dialogData.body

            primaryAction.setKdsButtonText(dialogData.buttons.first.text)
            // A destructive primary button uses the negative fill style. Secondary and tertiary
            // buttons use border styles.
            if (dialogData.buttons.first.isDestructive) {
                primaryAction.setKdsButtonStyle(KdsButtonStyle.NEGATIVE_PROMINENT_FILL)
            } else {
                primaryAction.setKdsButtonStyle(KdsButtonStyle.ACCENT_PROMINENT_FILL)
            }
            primaryAction.setOnClickListener {
                runCatching {
                    dialogData.buttons.first.action(
                        CheckoutDynamicErrorButton.PRIMARY
                    )
                    if (dialogData.buttons.first.actionShouldDismiss) {
                        dismiss()
                    }
                }.onFailure { requireActivity().finish() } // Something went wrong, finish the activity
            }
            if (dialogData.icon != null) {
                accentIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        dialogData.icon!!
                    )
                )
                accentIcon.visible()
            } else {
                accentIcon.gone()
            }
            // The listener is attached only when the button will be visible.
            if (dialogData.shouldHaveClosedButton) {
                closeButton.setOnClickListener {
                    dismiss()
                }
            }
            closeButton.isVisible = dialogData.shouldHaveClosedButton

            // The first button is always shown. The second and third are hidden when null.
            if (dialogData.buttons.second == null) {
                secondaryAction.gone()
            } else {
                secondaryAction.visible()
                secondaryAction.setKdsButtonText(dialogData.buttons.second!!.text)
                if (dialogData.buttons.second!!.isDestructive) {
                    secondaryAction.setKdsButtonStyle(KdsButtonStyle.NEGATIVE_PROMINENT_BORDER)
                } else {
                    secondaryAction.setKdsButtonStyle(KdsButtonStyle.ACCENT_PROMINENT_BORDER)
                }
                secondaryAction.setOnClickListener {
                    runCatching {
                        dialogData.buttons.second!!.action(
                            CheckoutDynamicErrorButton.SECONDARY
                        )
                        if (dialogData.buttons.second!!.actionShouldDismiss) {
                            dismiss()
                        }
                    }.onFailure { requireActivity().finish() }
                }
            }

            dialogData.buttons.third?.let { third ->
                tertiaryAction.visible()
                tertiaryAction.setKdsButtonText(third.text)
                if (third.isDestructive) {
                    tertiaryAction.setKdsButtonStyle(KdsButtonStyle.NEGATIVE_PROMINENT_BORDER)
                } else {
                    tertiaryAction.setKdsButtonStyle(KdsButtonStyle.ACCENT_PROMINENT_BORDER)
                }
                tertiaryAction.setOnClickListener {
                    runCatching {
                        third.action(
                            CheckoutDynamicErrorButton.TERTIARY
                        )
                        if (third.actionShouldDismiss) {
                            dismiss()
                        }
                    }.onFailure { requireActivity().finish() }
                }
            } ?: tertiaryAction.gone()
        }
        // The width is in pixels and goes straight to setLayout. The height still wraps the
        // content.
        dialogData.dialogWidth?.let {
            dialog?.window?.setLayout(
                it,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * This runs after onViewCreated and sets the window width on every start, to the custom width
     * if one was given or else to 70% of the screen, along with the rounded background.
     */
    override fun onStart() {
        super.onStart()
        // Size the dialog to a fraction of the screen width
        val metrics = DisplayMetrics()
        val winMgr = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        winMgr?.defaultDisplay?.getMetrics(metrics)
        // Multiply before dividing so integer math keeps precision: a 1080 px wide screen gives
        // 1080 * 7 / 10 = 756 px. Dividing 7 / 10 first would give 0.
        val width = dialogData.dialogWidth
            ?: (metrics.widthPixels * DIALOG_WIDTH_FACTOR / DIALOG_RATIO_FACTOR)

        dialog?.let {
            it.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            it.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    it.context,
                    R.drawable.rounded_corner_dialog
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the view reference so the destroyed view can be collected while the fragment lives
        // on.
        _binding = null
    }
}
