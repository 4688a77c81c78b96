/*
 * Opens a date-picker dialog fragment from the field's calendar icon. The dialog reports the
 * chosen Calendar through a listener, which writes it into the field's text.
 */
package com.taltelin.design.components.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.taltelin.design.R
import com.taltelin.design.components.KdsDatePickerDialogFragment
import com.taltelin.design.databinding.KdsDatePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A date field: its calendar icon opens a date picker, and the picked date fills the field as MM/dd/yyyy. */
class KdsDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsDatePickerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.kdsDatePickerIcon.setImageResource(R.drawable.kds_icons_calendar)
        binding.kdsDatePickerIcon.setOnClickListener {
            // The dialog needs a FragmentActivity's fragment manager; when the view's context is
            // anything else, the tap does nothing.
            val activity = context as? FragmentActivity ?: return@setOnClickListener
            KdsDatePickerDialogFragment.newInstance(object : KdsDatePickerDialogFragment.DatePickerClickListener {
                override fun onDateModified(date: Calendar) {
                    // Locale.US fixes the digits and separators whatever the device locale is;
                    // month and day are padded to two digits and the year has four.
                    binding.kdsDatePickerEditText.setText(SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date.time))
                }
            }).show(activity.supportFragmentManager, KdsDatePicker::class.java.simpleName)
        }
    }
}
