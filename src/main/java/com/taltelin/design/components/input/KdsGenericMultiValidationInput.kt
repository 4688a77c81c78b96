/*
 * Pairs a text field with a RecyclerView that lists validation messages. The private messages list
 * is the adapter's only data, and each row is a KdsMessage bound from one label-and-state pair.
 * Adding appends to the list and notifies the one inserted row, while clearing empties the list
 * and refreshes all of it. Showing or hiding the list and marking the field's error are separate
 * calls.
 */
package com.taltelin.design.components.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.databinding.KdsGenericMultiValidationInputBinding

/** A KDS text input with its validation rules listed under it. */
class KdsGenericMultiValidationInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsGenericMultiValidationInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The order of this list is the order on screen, and the same message added twice shows twice.
     */
    private val messages = mutableListOf<Pair<CharSequence, ValidationMessageState>>()

    init {
        binding.rvMultiError.layoutManager = LinearLayoutManager(context)
        binding.rvMultiError.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(KdsMessage(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as KdsMessage).apply {
                    messageLabel = messages[position].first
                    state = messages[position].second
                }
            }

            override fun getItemCount() = messages.size
        }
    }

    var text: String
        get() = binding.genericFormFieldMultiError.text?.toString().orEmpty()
        set(value) = binding.genericFormFieldMultiError.setText(value)

    fun setOnActionIconClickedListener(listener: () -> Unit) {
        binding.inputActionIconMulti.setOnClickListener { listener() }
    }

    /** Adds a rule's [message] under the field, in [type]'s colours; a bullet point leads it when asked. */
    fun addValidationMessage(message: CharSequence, type: ValidationMessageState, bulletPoint: Boolean) {
        // The bullet is added to the text before it is stored, so the row shows it as part of the
        // label.
        messages += (if (bulletPoint) "\u2022 $message" else message) to type
        // The new pair is always last, so its position is size - 1: for example, 0 for the first
        // message and 2 for the third.
        binding.rvMultiError.adapter?.notifyItemInserted(messages.size - 1)
    }

    /** Removes every message listed under the field. */
    fun clearValidationMessages() {
        messages.clear()
        binding.rvMultiError.adapter?.notifyDataSetChanged()
    }

    fun showValidationMessage(show: Boolean) {
        binding.rvMultiError.isVisible = show
    }

    /** Marks the field as in error (or clears the mark). */
    fun setBackgroundStateToError(error: Boolean) {
        binding.genericTextInputLayoutMultiError.error = if (error) "" else null
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.genericFormFieldMultiError.isEnabled = enabled
    }
}
