/*
 * Shows a pharmacy's details as a list with four row kinds: header, plain details, service, and
 * linkable details. `setData` fills an owned list. `getItemViewType` maps each `DetailsItems`
 * subtype to a constant, `onCreateViewHolder` inflates the layout for that constant, and
 * `onBindViewHolder` casts holder and item back by the same mapping. A tap on a linkable row's
 * value goes from the holder, with its position, through `linkableItemClicked` to the `Action`
 * listener, carrying the item at that position.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.components.KdsMessage
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyLocatorDetailsItemBinding
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyLocatorDetailsItemHeaderBinding
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyLocatorDetailsItemServiceBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details.PharmacyLocatorDetailsViewModel.DetailsItems
import com.taltelin.mobile.ui.util.ListenerUtils.setSafeOnClickListener
import com.taltelin.stringresult.StringResult

class PharmacyLocatorDetailsAdapter(private val listener: Action) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own list, so later changes to a list passed to `setData` don't reach
     * the adapter until `setData` is called again.
     */
    private val detailsItems = mutableListOf<DetailsItems>()

    fun setData(items: List<DetailsItems>) {
        detailsItems.clear()
        detailsItems.addAll(items)
        // With no diffing, each call redraws every visible row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // `viewType` is a value returned by `getItemViewType`, so the `else` branch only runs if a
        // new constant is added there but not here. It throws an `IllegalStateException`.
        return when (viewType) {
            HEADER_VIEW_TYPE -> {
                LocatorDetailsHeaderViewHolder(
                    PharmacyLocatorDetailsItemHeaderBinding.inflate(layoutInflater, parent, false)
                )
            }
            DETAILS_VIEW_TYPE -> {
                LocatorDetailsItemViewHolder(
                    PharmacyLocatorDetailsItemBinding.inflate(layoutInflater, parent, false)
                )
            }
            SERVICE_VIEW_TYPE -> {
                LocatorDetailsServiceViewHolder(
                    PharmacyLocatorDetailsItemServiceBinding.inflate(layoutInflater, parent, false)
                )
            }
            // Linkable rows use the same layout as plain detail rows. They differ only in the
            // value's text colour and click handler, both set in the holder's `init`.
            LINKABLE_DETAILS_VIEW_TYPE -> {
                LocatorLinkableDetailsItemViewHolder(
                    PharmacyLocatorDetailsItemBinding.inflate(layoutInflater, parent, false),
                    ::linkableItemClicked
                )
            }
            else -> {
                error("ViewType: $viewType Not supported")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = detailsItems[position]

        // The casts hold because holder and item were both picked from the same item subtype. For
        // example, a `Service` at position 3 gives type 3, a `LocatorDetailsServiceViewHolder` and
        // a cast to `DetailsItems.Service`.
        when (getItemViewType(position)) {
            HEADER_VIEW_TYPE -> (holder as LocatorDetailsHeaderViewHolder).bind((item as DetailsItems.Header).headerText)
            DETAILS_VIEW_TYPE -> (holder as LocatorDetailsItemViewHolder).bind(item as DetailsItems.Details)
            SERVICE_VIEW_TYPE -> (holder as LocatorDetailsServiceViewHolder).bind(item as DetailsItems.Service)
            LINKABLE_DETAILS_VIEW_TYPE -> (holder as LocatorLinkableDetailsItemViewHolder).bind(item as DetailsItems.LinkableDetails)
        }
    }

    override fun getItemCount() = detailsItems.size

    /**
     * The `when` has no `else`, so it compiles only while `DetailsItems` has exactly these four
     * subtypes. A new subtype needs a constant, a holder and a binding branch.
     */
    override fun getItemViewType(position: Int) = when (detailsItems[position]) {
        is DetailsItems.Header -> HEADER_VIEW_TYPE
        is DetailsItems.Details -> DETAILS_VIEW_TYPE
        is DetailsItems.Service -> SERVICE_VIEW_TYPE
        is DetailsItems.LinkableDetails -> LINKABLE_DETAILS_VIEW_TYPE
    }

    /**
     * Only `LocatorLinkableDetailsItemViewHolder` passes this reference, so the item at the tapped
     * position is a `LinkableDetails`.
     */
    private fun linkableItemClicked(position: Int) {
        listener.phoneOrAddressClicked(detailsItems[position] as DetailsItems.LinkableDetails)
    }

    inner class LocatorDetailsHeaderViewHolder(val binding: PharmacyLocatorDetailsItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        private val header: TextView = binding.pharmacyLocatorDetailsItemHeader

        fun bind(headerText: StringResult) {
            header.text = headerText.asString(binding.root.context)
        }
    }

    inner class LocatorDetailsServiceViewHolder(val binding: PharmacyLocatorDetailsItemServiceBinding) : RecyclerView.ViewHolder(binding.root) {

        private val serviceName: TextView = binding.pharmacyLocatorDetailsItemServiceName

        fun bind(service: DetailsItems.Service) {
            serviceName.text = service.name.asString(binding.root.context)
        }
    }

    inner class LocatorDetailsItemViewHolder(val binding: PharmacyLocatorDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private val title: TextView = binding.pharmacyLocatorDetailsItemTitle
        private val infoText: TextView = binding.pharmacyLocatorDetailsItemInfo
        private val detailsLunchHourMessage: KdsMessage = binding.pharmacyLocatorDetailsLunchHourMsg

        fun bind(details: DetailsItems.Details) {
            title.text = details.title.asString(binding.root.context)
            infoText.text = details.value

            // Holders are recycled, so each bind sets the message's visibility. It is shown with
            // the body when the item has a lunch-hour message, and hidden by the `run` below when
            // it does not.
            val lunchHourAlertText = details.lunchHourMessage?.let {
                detailsLunchHourMessage.isVisible = true
                detailsLunchHourMessage.setMessageLabel(it.body)
            }

            lunchHourAlertText ?: run {
                detailsLunchHourMessage.isVisible = false
            }
        }
    }

    inner class LocatorLinkableDetailsItemViewHolder(
        val binding: PharmacyLocatorDetailsItemBinding,
        listener: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val title: TextView = binding.pharmacyLocatorDetailsItemTitle
        private val infoText: TextView = binding.pharmacyLocatorDetailsItemInfo

        /**
         * Colour and click handler don't depend on the item, so they are set once per holder
         * rather than on each bind. The handler reads `adapterPosition` at tap time, so it follows
         * the row if it moves.
         */
        init {
            infoText.setTextColor(binding.root.context.resolveColorAttribute(R.attr.accentLessProminent))

            infoText.setSafeOnClickListener {
                listener(adapterPosition)
            }
        }

        fun bind(details: DetailsItems.LinkableDetails) {
            title.text = details.title.asString(binding.root.context)
            infoText.text = details.value
        }
    }

    interface Action {
        fun phoneOrAddressClicked(item: DetailsItems.LinkableDetails)
    }

    companion object {
        /**
         * These values only need to be distinct from one another. They link `getItemViewType`,
         * `onCreateViewHolder` and `onBindViewHolder`.
         */
        private const val HEADER_VIEW_TYPE = 1
        private const val DETAILS_VIEW_TYPE = 2
        private const val SERVICE_VIEW_TYPE = 3
        private const val LINKABLE_DETAILS_VIEW_TYPE = 4
    }
}
