package com.taltelin.design.components

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A date picker dialog, opened on [date] (today unless given) and held between [minDate] and
 * [maxDate] when they are given, that hands the picked date to its [listener].
 */
class KdsDatePickerDialogFragment : DialogFragment() {

    interface DatePickerClickListener {
        fun onDateModified(date: Calendar)
    }

    var listener: DatePickerClickListener? = null
    private var date: Calendar = Calendar.getInstance()
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null

    fun setOnClickListener(listener: DatePickerClickListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                listener?.onDateModified(Calendar.getInstance().apply { set(year, month, day) })
            },
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH),
        ).apply {
            minDate?.let { datePicker.minDate = it.timeInMillis }
            maxDate?.let { datePicker.maxDate = it.timeInMillis }
        }
    }

    companion object {
        fun newInstance(
            listener: DatePickerClickListener,
            date: Calendar = Calendar.getInstance(),
            minDate: Calendar? = null,
            maxDate: Calendar? = null,
        ) = KdsDatePickerDialogFragment().apply {
            // Kept through a configuration change, so the listener, the date and its bounds stay.
            retainInstance = true
            this.listener = listener
            this.date = date
            this.minDate = minDate
            this.maxDate = maxDate
        }
    }
}
