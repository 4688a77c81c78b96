/*
 * Binds the welcome header row at the top of the RxTracker status list. The guest message's link
 * listener is attached once in init, since it does not depend on the bound item. Each bind call
 * shows or hides the welcome text and guest message from the header's flags and sets the patient
 * name.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerWelcomeViewBinding
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewHolderActions

@StabilityInferred(parameters = 0)
class RxTrackerWelcomeHeaderViewHolder(
    binding: RxtrackerWelcomeViewBinding,
    listener: RxTrackerStatusViewHolderActions
) : RecyclerView.ViewHolder(binding.root) {
    private val welcomeText = binding.welcomeText
    private val patientName = binding.patientName
    private val guestMessage = binding.guestMessage

    init {
        // A link click inside the guest message is forwarded to signInOrEnrollClicked.
        guestMessage.setOnMessageLinkClickListener {
            listener.signInOrEnrollClicked()
        }
    }

    fun bind(header: RxTrackerItem.WelcomeHeader) {
        welcomeText.visibility = if (header.showWelcomeText) View.VISIBLE else View.GONE
        guestMessage.visibility = if (header.showGuestMessage) View.VISIBLE else View.GONE
        // The patient name is resolved against the item view's context on each bind, so it is
        // converted to a string only when shown.
        patientName.text = header.patientName.asString(itemView.context)
    }
}
