/*
 * Binds one instruction row by setting its icon and then either plain text or text with a tappable
 * link that forwards to the host's navigateTo. The link path is taken only when linkText is
 * non-blank and linkTo is non-null; otherwise the resolved text is shown as is.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsLink
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.completedorder.InstructionsAdapter.InstructionsAdapterHost
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.InstructionDetails

/**
 * Holds view for an instruction.
 */
internal class InstructionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val icon: ImageView = itemView.findViewById(R.id.instruction_icon)
    private val text: TextView = itemView.findViewById(R.id.instruction_text)

    fun bind(
        instructionDetails: InstructionDetails,
        host: InstructionsAdapterHost
    ) {
        icon.setImageResource(instructionDetails.iconId)

        val linkText = instructionDetails.linkText
        val linkTo = instructionDetails.linkTo

        if (!linkText.isNullOrBlank() && linkTo != null) {
            val stringResult = instructionDetails.text
            val context = itemView.context
            // The link is found by a case-insensitive search from index 0; for text "Call us now"
            // and linkText "call us", the start is 0 and the end is 7. If the link text is absent,
            // indexOf returns -1.
            val indexOfStart = stringResult.asString(context).indexOf(linkText, 0, true)
            val indexOfEnd = indexOfStart + linkText.length
            KdsLink(text, stringResult.asString(context), indexOfStart, indexOfEnd)
                .makeLink()
                .registerListener(object : KdsLink.LinkClickListener {
                    override fun onClick() {
                        host.navigateTo(linkText, linkTo)
                    }
                })
        } else {
            text.text = instructionDetails.text.asString(itemView.context)
        }
    }
}
