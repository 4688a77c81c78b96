package com.taltelin.mobile.savings.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.savings.R
import kotlin.jvm.JvmStatic

/**
 * A dialog with an alert indicating that an offer is not available to show to Ship customers.
 */
class ShipAlertDialog : DialogFragment() {
    companion object {
        const val TAG = "SHIP_ALERT_DIALOG"
        private const val EXTRA_SHIP_CONTENT_RES_ID = "EXTRA_SHIP_CONTENT_RES_ID"

        /**
         * @param contentId The resource id for the Ship alert message to display in the dialog.
         */
        @JvmStatic
        fun build(@StringRes contentId: Int): ShipAlertDialog =
            ShipAlertDialog().apply {
                arguments = Bundle().apply { putInt(EXTRA_SHIP_CONTENT_RES_ID, contentId) }
            }
    }

    /**
     * Read lazily because arguments are only attached after construction; an instance not made
     * through build has no bundle and this throws.
     */
    private val contentResourceId: Int by lazy { arguments!!.getInt(EXTRA_SHIP_CONTENT_RES_ID) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(R.layout.dialog_alert_ship, container, false)
        // The chosen message is inserted into the shared unavailable-offer template, so contentId
        // must name a string resource.
        layout.findViewById<AppCompatTextView>(R.id.ship_alert_text)?.text =
            getString(R.string.ship_offer_unavailable_template, getString(contentResourceId))
        layout.findViewById<AppCompatButton>(R.id.ship_alert_button)
            ?.setOnClickListener { dismiss() }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the fragment's theme so the dialog follows its styling; the content comes
        // from onCreateView.
        val dialog = Dialog(context!!, theme)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // The fixed dp width is converted to pixels for the screen density, e.g. 256dp becomes
        // 768px at density 3.0. It is set in onResume, when the dialog window exists.
        val widthDp = 256f
        dialog?.window?.setLayout(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, widthDp,
                resources.displayMetrics
            ).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
