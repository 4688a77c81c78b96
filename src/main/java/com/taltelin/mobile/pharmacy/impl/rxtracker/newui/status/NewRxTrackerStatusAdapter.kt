/*
 * Feeds a RecyclerView of prescription-tracker rows from one list of RxTrackerItem values. It maps
 * each item subtype to a numeric view type, inflates the matching binding and holder, and binds
 * the item back by position. The adapter passes itself to most holders as their action handler, so
 * a tap inside a row comes back here. The tap is resolved against the current list, either by row
 * position or by searching for a status, and then forwarded to the RxTrackerStatusAction listener.
 * The list and the fromLink flag are the shared state: setItems writes both, and every later
 * lookup reads them, so positions reported by holders refer to the list last passed to setItems.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerDeliveryCardViewBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerDeliveryDashboardViewBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerDeliveryEmptyStateViewBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerIneligibleDeliveryCardViewBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerInstoreDeliveryToggleViewBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerInstoreEmptyStateViewBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerPatientInfoViewBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerPayOnlineCardViewBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerPharmacyInfoViewHolderBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerPrescriptionInfoViewBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerPrescriptionStatusViewBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerWelcomeViewBinding
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders.RxTrackerDeliveryCardViewHolder
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders.RxTrackerDeliveryDashboardViewHolder
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders.RxTrackerDeliveryEmptyStateViewHolder
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders.RxTrackerInEligibleDeliveryCardViewHolder
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders.RxTrackerInStoreDashboardViewHolder
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders.RxTrackerInStoreDeliveryTabViewHolder
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders.RxTrackerInStoreEmptyStateViewHolder
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders.RxTrackerPatientInfoViewHolder
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders.RxTrackerPayOnlineViewHolder
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders.RxTrackerPharmacyInfoViewHolder
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders.RxTrackerPrescriptionViewHolder
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders.RxTrackerWelcomeHeaderViewHolder
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerStatusUtil

/**
 * Serves both as the adapter and as the RxTrackerStatusViewHolderActions target that holders call;
 * its own action logic is limited to locating items in the list and handing them to listener.
 */
@StabilityInferred(parameters = 0)
class NewRxTrackerStatusAdapter(
    val listener: RxTrackerStatusAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RxTrackerStatusViewHolderActions {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct, because RecyclerView pools and reuses holders by
     * this number. Prescription rows get two codes, 1001 and 1013, so a holder created under one
     * fromLink value is never recycled into a row that needs the other.
     */
    companion object {
        private const val PRESCRIPTION_VIEW_HOLDER = 1001
        private const val PATIENT_VIEW_HOLDER = 1002
        private const val PHARMACY_VIEW_HOLDER = 1003
        private const val DELIVERY_CARD_VIEW_HOLDER = 1004
        private const val INELIGIBLE_DELIVERY_CARD_VIEW_HOLDER = 1005
        private const val WELCOME_HEADER_VIEW_HOLDER = 1006
        private const val PAY_ONLINE_CARD_VIEW_HOLDER = 1007
        private const val IN_STORE_DASH_BOARD_VIEW_HOLDER = 1008
        private const val DELIVERY_DASH_BOARD_VIEW_HOLDER = 1009
        private const val IN_STORE_DELIVERY_TOGGLE = 1010
        private const val IN_STORE_EMPTY_STATE_VIEW_HOLDER = 1011
        private const val DELIVERY_EMPTY_STATE_VIEW_HOLDER = 1012
        private const val PRESCRIPTION_FROM_LINK_VIEW_HOLDER = 1013
    }

    /**
     * Backing store for every adapter position, changed only by setItems. addAll copies the
     * caller's elements into this list, so later changes to the caller's list do not reach the
     * adapter until setItems is called again.
     */
    private val rxItemsList = mutableListOf<RxTrackerItem>()
    /**
     * Picks between the two prescription view types in getItemViewType and is handed to each newly
     * created prescription holder.
     */
    private var fromLink: Boolean = false

    /**
     * setHasStableIds throws once the adapter has observers, so it has to be set before the
     * adapter is attached; doing it in init guarantees that order. With stable ids, RecyclerView
     * matches rows across notifyDataSetChanged through getItemId.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Replaces the whole list and redraws every row. An empty list shows nothing. fromLink is read
     * only when a prescription holder is created, and it selects the prescription view type, so
     * holders built with the other value are not reused for prescription rows.
     */
    fun setItems(items: List<RxTrackerItem>, isFromLink: Boolean) {
        // The flag is written before notifyDataSetChanged, so the view types computed during the
        // redraw already use the new value.
        this.fromLink = isFromLink
        rxItemsList.clear()
        rxItemsList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Each branch inflates its binding with attachToParent false, because RecyclerView adds the
     * item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            PRESCRIPTION_VIEW_HOLDER, PRESCRIPTION_FROM_LINK_VIEW_HOLDER -> {
                val binding = RxtrackerPrescriptionInfoViewBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // The holder receives fromLink at creation; since the view type code already
                // encodes the same flag, this value matches the rows the holder will be bound to.
                RxTrackerPrescriptionViewHolder(
                    binding = binding,
                    listener = this,
                    fromLink = fromLink
                )
            }
            PATIENT_VIEW_HOLDER -> {
                val binding = RxtrackerPatientInfoViewBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                RxTrackerPatientInfoViewHolder(
                    binding = binding
                )
            }
            PHARMACY_VIEW_HOLDER -> {
                val binding = RxtrackerPharmacyInfoViewHolderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                RxTrackerPharmacyInfoViewHolder(
                    binding = binding,
                    listener = this
                )
            }
            DELIVERY_CARD_VIEW_HOLDER -> {
                val binding = RxtrackerDeliveryCardViewBinding.inflate(inflater, parent, false)
                RxTrackerDeliveryCardViewHolder(binding = binding, listener = this)
            }

            INELIGIBLE_DELIVERY_CARD_VIEW_HOLDER -> {
                val binding =
                    RxtrackerIneligibleDeliveryCardViewBinding.inflate(inflater, parent, false)
                RxTrackerInEligibleDeliveryCardViewHolder(binding = binding, listener = this)
            }

            WELCOME_HEADER_VIEW_HOLDER -> {
                val binding = RxtrackerWelcomeViewBinding.inflate(inflater, parent, false)
                RxTrackerWelcomeHeaderViewHolder(binding = binding, listener = this)
            }

            PAY_ONLINE_CARD_VIEW_HOLDER -> {
                val binding = RxtrackerPayOnlineCardViewBinding.inflate(inflater, parent, false)
                RxTrackerPayOnlineViewHolder(binding = binding, listener = this)
            }

            IN_STORE_DASH_BOARD_VIEW_HOLDER -> {
                val binding =
                    RxtrackerPrescriptionStatusViewBinding.inflate(inflater, parent, false)
                RxTrackerInStoreDashboardViewHolder(
                    binding = binding,
                    listener = this
                )
            }

            DELIVERY_DASH_BOARD_VIEW_HOLDER -> {
                val binding =
                    RxtrackerDeliveryDashboardViewBinding.inflate(inflater, parent, false)
                RxTrackerDeliveryDashboardViewHolder(binding = binding, listener = this)
            }
            IN_STORE_DELIVERY_TOGGLE -> {
                val binding = RxtrackerInstoreDeliveryToggleViewBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                RxTrackerInStoreDeliveryTabViewHolder(
                    binding = binding,
                    listener = this
                )
            }
            IN_STORE_EMPTY_STATE_VIEW_HOLDER -> {
                val binding = RxtrackerInstoreEmptyStateViewBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                RxTrackerInStoreEmptyStateViewHolder(
                    binding = binding
                )
            }
            DELIVERY_EMPTY_STATE_VIEW_HOLDER -> {
                val binding = RxtrackerDeliveryEmptyStateViewBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                RxTrackerDeliveryEmptyStateViewHolder(
                    binding = binding,
                    listener = this
                )
            }
            else -> {
                // Reached only for a code outside the companion list, for example if
                // getItemViewType gains a code without a matching branch here.
                throw IllegalStateException("Not Supported View Type")
            }
        }
    }

    /**
     * Re-derives the type from the position and then casts both the item and the holder to the
     * pair that type implies. The casts hold only while getItemViewType and onCreateViewHolder map
     * each code to the same item subtype and holder class. Codes without a branch here receive no
     * bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            PRESCRIPTION_VIEW_HOLDER, PRESCRIPTION_FROM_LINK_VIEW_HOLDER -> {
                // Both prescription codes share one holder class and one item type; they differ
                // only in the fromLink value fixed when the holder was created.
                val obj = rxItemsList[position] as RxTrackerItem.Prescription
                (holder as RxTrackerPrescriptionViewHolder).bind(obj)
            }
            PATIENT_VIEW_HOLDER -> {
                val obj = rxItemsList[position] as RxTrackerItem.Patient
                (holder as RxTrackerPatientInfoViewHolder).bind(obj)
            }
            PHARMACY_VIEW_HOLDER -> {
                val obj = rxItemsList[position] as RxTrackerItem.PharmacyInfo
                (holder as RxTrackerPharmacyInfoViewHolder).bind(obj)
            }
            WELCOME_HEADER_VIEW_HOLDER -> {
                val obj = rxItemsList[position] as RxTrackerItem.WelcomeHeader
                (holder as RxTrackerWelcomeHeaderViewHolder).bind(obj)
            }
            PAY_ONLINE_CARD_VIEW_HOLDER -> {
                val obj = rxItemsList[position] as RxTrackerItem.PayOnlineState
                (holder as RxTrackerPayOnlineViewHolder).bind(obj)
            }
            IN_STORE_DASH_BOARD_VIEW_HOLDER -> {
                val obj = rxItemsList[position] as RxTrackerItem.InStorePrescriptionDashboard
                (holder as RxTrackerInStoreDashboardViewHolder).bind(obj)
            }
            DELIVERY_DASH_BOARD_VIEW_HOLDER -> {
                val obj = rxItemsList[position] as RxTrackerItem.DeliveryPrescriptionDashBoard
                (holder as RxTrackerDeliveryDashboardViewHolder).bind(obj)
            }
            IN_STORE_DELIVERY_TOGGLE -> {
                val obj = rxItemsList[position] as RxTrackerItem.DeliveryToggle
                (holder as RxTrackerInStoreDeliveryTabViewHolder).bind(obj)
            }
        }
    }

    override fun getItemCount(): Int {
        return rxItemsList.size
    }

    /**
     * The id is the item's hashCode widened to Long, so a row keeps its id across setItems calls
     * only while its item's hashCode stays the same.
     */
    override fun getItemId(position: Int): Long {
        val item = rxItemsList[position]
        return item.hashCode().toLong()
    }

    /**
     * Used as an expression, this when must cover every RxTrackerItem case, so a new item subtype
     * will not compile until it gets a code here. Singleton cases are matched by equality and
     * classes by is. Example: with fromLink true, the list [WelcomeHeader, Prescription, Patient]
     * yields 1006, 1013, 1002; with fromLink false the second becomes 1001.
     */
    override fun getItemViewType(position: Int): Int =
        when (rxItemsList[position]) {
            is RxTrackerItem.Prescription ->
                if (fromLink) PRESCRIPTION_FROM_LINK_VIEW_HOLDER else PRESCRIPTION_VIEW_HOLDER
            is RxTrackerItem.Patient -> PATIENT_VIEW_HOLDER
            is RxTrackerItem.PharmacyInfo -> PHARMACY_VIEW_HOLDER
            is RxTrackerItem.DeliveryCard -> DELIVERY_CARD_VIEW_HOLDER
            is RxTrackerItem.IneligibleDeliveryCard -> INELIGIBLE_DELIVERY_CARD_VIEW_HOLDER
            is RxTrackerItem.PayOnlineState.PayOnlineAllowed,
            is RxTrackerItem.PayOnlineState.LoyaltyCardNeeded,
            RxTrackerItem.PayOnlineState.AllPrescriptionsIneligibleForOnlinePay -> PAY_ONLINE_CARD_VIEW_HOLDER
            is RxTrackerItem.InStorePrescriptionDashboard -> IN_STORE_DASH_BOARD_VIEW_HOLDER
            is RxTrackerItem.DeliveryPrescriptionDashBoard -> DELIVERY_DASH_BOARD_VIEW_HOLDER
            is RxTrackerItem.DeliveryToggle -> IN_STORE_DELIVERY_TOGGLE
            is RxTrackerItem.WelcomeHeader -> WELCOME_HEADER_VIEW_HOLDER
            RxTrackerItem.InStoreEmptyState -> IN_STORE_EMPTY_STATE_VIEW_HOLDER
            RxTrackerItem.DeliveryEmptyState -> DELIVERY_EMPTY_STATE_VIEW_HOLDER
        }

    /**
     * The overrides from here on are invoked by holders; each either forwards directly to listener
     * or first resolves an item from rxItemsList.
     */
    override fun signInOrEnrollClicked() {
        listener.openEnrollLink()
    }

    override fun readyDashboardClicked() {
        // indexOfFirst scans from the top and returns the first PharmacyInfo row whose status is
        // ReadyForPickup, or -1 when there is none; -1 is passed to scrollToIndex unchanged.
        // Example: [WelcomeHeader, InStorePrescriptionDashboard, PharmacyInfo(InProgress),
        // PharmacyInfo(ReadyForPickup)] gives 3.
        val index = rxItemsList.indexOfFirst {
            it is RxTrackerItem.PharmacyInfo &&
                it.status == RxTrackerStatusUtil.RxTrackerPrescriptionStatus.ReadyForPickup
        }
        listener.scrollToIndex(index)
    }

    override fun inProgressDashboardClicked() {
        // Same search as the ready handler, matching the InProgress status; the earlier example
        // list gives 2.
        val index = rxItemsList.indexOfFirst {
            it is RxTrackerItem.PharmacyInfo &&
                it.status == RxTrackerStatusUtil.RxTrackerPrescriptionStatus.InProgress
        }
        listener.scrollToIndex(index)
    }

    override fun onHoldDashboardClicked() {
        // Same search, matching OnHold; returns -1 when no pharmacy row carries that status.
        val index = rxItemsList.indexOfFirst {
            it is RxTrackerItem.PharmacyInfo &&
                it.status == RxTrackerStatusUtil.RxTrackerPrescriptionStatus.OnHold
        }
        listener.scrollToIndex(index)
    }

    override fun deliveryDashboardClicked() {
        // Same search, matching the Delivery status among PharmacyInfo rows.
        val index = rxItemsList.indexOfFirst {
            it is RxTrackerItem.PharmacyInfo &&
                it.status == RxTrackerStatusUtil.RxTrackerPrescriptionStatus.Delivery
        }
        listener.scrollToIndex(index)
    }

    /**
     * The boolean tells the listener which tab was chosen: true for delivery, false for in-store.
     */
    override fun deliveryTabSelected() {
        listener.newTabSelected(true)
    }

    override fun inStoreTabSelected() {
        listener.newTabSelected(false)
    }

    override fun updateLoyaltyCard() {
        listener.updatePlusCard()
    }

    override fun payOnlineClicked() {
        // This handler passes true to payOnline on every call.
        listener.payOnline(true)
    }

    override fun showPaymentEligibilityDialog() {
        listener.openPaymentEligibilityDialog()
    }

    override fun showModifyPaymentDialog() {
        listener.openUpdatePaymentDialog()
    }

    /**
     * getOrNull yields null for an out-of-range position such as -1, and as? yields null when the
     * row there is a different type. A stale or mismatched position therefore does nothing instead
     * of throwing.
     */
    override fun showPharmacyDetails(adapterPosition: Int) {
        val rxItem: RxTrackerItem.PharmacyInfo? =
            rxItemsList.getOrNull(adapterPosition) as? RxTrackerItem.PharmacyInfo
        rxItem?.let {
            listener.openPharmacyDetails(pharmacy = it.pharmacyDetails)
        }
    }

    /**
     * Resolves the pharmacy the same way as showPharmacyDetails and forwards only its
     * pharmacyDetails.
     */
    override fun callPharmacy(adapterPosition: Int) {
        val rxItem: RxTrackerItem.PharmacyInfo? =
            rxItemsList.getOrNull(adapterPosition) as? RxTrackerItem.PharmacyInfo
        rxItem?.let {
            listener.callPharmacy(it.pharmacyDetails)
        }
    }

    /**
     * Only a DeliveryCard row at the given position triggers an order, and it passes that card's
     * facilityId; any other row or an invalid position is ignored.
     */
    override fun orderRxDeliveryClicked(adapterPosition: Int) {
        val rxItem: RxTrackerItem.DeliveryCard? =
            rxItemsList.getOrNull(adapterPosition) as? RxTrackerItem.DeliveryCard
        rxItem?.let {
            listener.deliveryOrder(it.facilityId)
        }
    }

    override fun showDeliveryEligibilityDialog() {
        listener.openDeliveryEligibilityDialog()
    }

    override fun openDeliveryFeedback() {
        listener.openDeliveryFeedbackPage()
    }

    /**
     * Passes the whole Prescription item, not just an id; positions that do not hold a
     * Prescription are ignored.
     */
    override fun prescriptionCardClicked(adapterPosition: Int) {
        val rxItem: RxTrackerItem.Prescription? =
            rxItemsList.getOrNull(adapterPosition) as? RxTrackerItem.Prescription
        rxItem?.let {
            listener.prescriptionCardClicked(it)
        }
    }
}
