/*
 * Turns a flat list of ConfigRow values into list entries of two kinds, a header for each Header
 * row and a configuration view for each Item row. getItemViewType decides which holder
 * onCreateViewHolder inflates, and onBindViewHolder then casts that holder by the same row type,
 * so the two checks must stay in step. Setting rows replaces the whole list and redraws every
 * entry.
 */
package com.taltelin.configuration_manager.editor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.configuration_editor.databinding.ItemConfigurationBinding
import com.taltelin.configuration_editor.databinding.ItemListHeaderBinding
import com.taltelin.configuration_manager.editor.data.ConfigRow
import com.taltelin.configuration_manager.manager.ConfigurationManager

/**
 * Lists the configurations under their group headers; a click on a configuration goes to the
 * host.
 */
class ConfigurationListAdapter(
    private val host: ConfigurationListAdapterHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any assignment, even of an equal list, redraws every entry, because the whole data set is
     * reported as changed rather than row by row.
     */
    var rows: List<ConfigRow> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The view type follows the row at this position, which is what makes onBindViewHolder's casts
     * hold: a Header always gets a HeaderViewHolder and an Item an ItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        if (rows[position] is ConfigRow.Header) HEADER else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            HeaderViewHolder(ItemListHeaderBinding.inflate(inflater, parent, false))
        } else {
            ItemViewHolder(ItemConfigurationBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is ConfigRow.Header -> (holder as HeaderViewHolder).binding.headerText.text = row.groupName
            is ConfigRow.Item -> (holder as ItemViewHolder).binding.apply {
                name.text = row.configuration.description
                key.text = row.configuration.key
                // A configuration with no raw value shows empty text.
                valueList.text = row.rawValue.orEmpty()
                enableByProvider.text = row.providerId.id
                enableIcon.isActivated = row.isEnabled
                // The no-provider marker appears only for answers that the manager took from the
                // configuration's environment, which it tags with NO_PROVIDER_ID.
                providerNone.visibility =
                    if (row.providerId == ConfigurationManager.NO_PROVIDER_ID) View.VISIBLE else View.GONE
                // The listener is set again on every bind, so a recycled view calls back with the
                // row now bound to it and not the one it showed before.
                root.setOnClickListener { host.onConfigurationSelected(row) }
            }
        }
    }

    override fun getItemCount(): Int = rows.size

    class HeaderViewHolder(val binding: ItemListHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemViewHolder(val binding: ItemConfigurationBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        /**
         * Only the HEADER check matters, since any other view type is inflated as a configuration
         * row.
         */
        const val HEADER = 0
        const val ITEM = 1
    }
}
