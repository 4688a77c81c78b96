/*
 * Shows important alerts as rows of a RecyclerView, with one message view filled from each alert.
 * As each row is bound, the adapter passes its position and its body as plain text to the click
 * listener. Each view holder passes link taps on with its current position and the link text.
 */
package com.taltelin.mobile.alerts.global.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.alerts.global.databinding.FragmentImportantAlertBinding
import com.taltelin.mobile.alerts.global.domain.ImportantAlertClickListener
import com.taltelin.mobile.alerts.network.domain.ImportantAlert
import com.taltelin.mobile.ui.util.TextUtil

/**
 * Adapter used in important alerts
 */
class ImportantAlertAdapter(
    private val clickListener: ImportantAlertClickListener,
    importantAlerts: List<ImportantAlert>
) :
    RecyclerView.Adapter<ImportantAlertAdapter.ImportantAlertViewHolder>() {

    var importantAlerts: List<ImportantAlert> = importantAlerts

    init {
        refreshAlerts(importantAlerts)
    }

    private fun refreshAlerts(alerts: List<ImportantAlert>) {
        this.importantAlerts = alerts
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImportantAlertViewHolder {
        return ImportantAlertViewHolder(
            FragmentImportantAlertBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            clickListener
        )
    }

    override fun onBindViewHolder(holder: ImportantAlertViewHolder, position: Int) {
        // This runs on every bind, so the same position can be reported again when a row is
        // rebound after scrolling. A null body is reported as an empty string.
        clickListener.onAlertDisplayed(
            position,
            importantAlerts[position].body?.let { TextUtil.fromHtml(it).toString() } ?: ""
        )
        holder.bind(importantAlerts[position])
    }

    override fun getItemCount(): Int = importantAlerts.size

    class ImportantAlertViewHolder(
        val binding: FragmentImportantAlertBinding,
        clickListener: ImportantAlertClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.visible()
            // The listener is set once per holder, but adapterPosition is read at tap time, so the
            // reported position follows whatever the holder is bound to now.
            binding.kdsMessageImportantAlert.setOnMessageLinkClickListener {
                clickListener.onAlertClicked(
                    adapterPosition,
                    binding.kdsMessageImportantAlert.messageLink
                )
            }
        }

        fun bind(alert: ImportantAlert) {
            binding.kdsMessageImportantAlert.apply {
                // The message style comes from the alert type's messageState, so alerts of
                // different types can look different.
                configureMessage(alert.alertType.messageState)
                setMessageTitle(alert.title ?: "")
                // This uses the same HTML-to-plain-text conversion as onBindViewHolder, so the
                // listener receives exactly the label text shown here.
                setMessageLabel(alert.body?.let { TextUtil.fromHtml(it).toString() } ?: "")
                setDismissible(false)
                // The link's children text becomes the link label, or an empty string when the
                // alert has no link.
                setMessageLink(alert.link?.children ?: "")
            }
        }
    }
}
