/*
 * Lists configuration entries as rows that show a provider id and its priority, and reports taps
 * back to a host. Rows arrive through the configurations setter, which filters them before the
 * RecyclerView binds them. Each ViewHolder keeps the row it last showed, so its click listener can
 * pass that row to ConfigurationListAdapterHost.onConfigurationSelected.
 */
package com.taltelin.configuration_manager.editor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.configuration_editor.R
import com.taltelin.configuration_manager.editor.data.ConfigRow

class SettingsAdapter(
    private val configurationListAdapterHost: ConfigurationListAdapterHost,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var configurations: List<ConfigRow> = emptyList()
        set(value) {
            // Keeps only Item rows, drops rows whose provider id is "None", and keeps only the
            // first row for each repeated provider id; e.g. [Item(a), Item(None), Item(a)] becomes
            // [Item(a)].
            field = value
                .filterIsInstance<ConfigRow.Item>()
                .filter { it.providerId.id != "None" }
                .distinctBy { it.providerId.id }
            // The whole list is replaced, so every visible row is rebound.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets a ViewHolder, and the cast in onBindViewHolder relies on that.
        return ViewHolder(configurationListAdapterHost, LayoutInflater.from(parent.context)
            .inflate(R.layout.setting_layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = configurations[position]
        if (row is ConfigRow.Item) {
            (holder as ViewHolder).apply {
                // Set on bind, before any tap can reach the click listener that reads this
                // lateinit field.
                configurationPair = row
                name.text = row.providerId.id
                value.text = row.providerId.priority.toString()
            }
        }
    }

    override fun getItemCount(): Int = configurations.size

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val header: TextView = itemView.findViewById(R.id.header_Text)
    }

    class ViewHolder(adapterHost: ConfigurationListAdapterHost, itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val name: TextView = itemView.findViewById(R.id.setting_tittleText)
        internal val value: TextView = itemView.findViewById(R.id.settings_valueText)
        internal lateinit var configurationPair: ConfigRow.Item

        init {
            itemView.setOnClickListener {
                adapterHost.onConfigurationSelected(configurationPair)
            }
        }
    }
}
