package com.taltelin.design.components

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/** A date picker dialog, opened on today's date, that hands the picked date to its [listener]. */
class KdsDatePickerDialogFragment : DialogFragment() {

    interface DatePickerClickListener {
        fun onDateModified(date: Calendar)
    }

    var listener: DatePickerClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        return DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                listener?.onDateModified(Calendar.getInstance().apply { set(year, month, day) })
            },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH),
        )
    }

    companion object {
        fun newInstance(listener: DatePickerClickListener) =
            KdsDatePickerDialogFragment().apply { this.listener = listener }
    }
}
