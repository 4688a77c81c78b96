/*
 * Turns a list of payment summary lines into RecyclerView rows, placing nested rows under
 * expandable lines whose expanded flag is true. setLineItems stores a copy of the top-level items
 * and rebuilds realListOfLineItems, which drives the item count, binding and ids. Top-level view
 * holders report taps back through ExpandListener. onExpandClicked flips the matching item's flag,
 * rebuilds the flat list, refreshes every row and passes the new state to the action interface.
 * That interface must be set with setActionInterface before any tap.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.Build
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.PaymentSummaryLineItemBinding
import com.taltelin.telemetry.ExceptionLoggingEvent
import com.taltelin.telemetry.Telemeter

import javax.inject.Inject

class PaymentSummaryLineItemAdapter @Inject constructor(
    private val build: Build,
    private val telemeter: Telemeter
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PaymentSummaryLineItemViewHolder.ExpandListener {

    /**
     * Set through setActionInterface. If it is unset when an expandable line is tapped, accessing
     * this lateinit property throws.
     */
    private lateinit var lineItemActionInterface: PaymentSummaryLineItemActionInterface

    companion object {
        private const val LINE_ITEM = 1
        private const val NESTED_LINE_ITEM = 2
    }

    /**
     * Holds the top-level lines in input order. realListOfLineItems holds these same objects plus
     * their sub-items, so changing expanded here also changes it for the next rebuild.
     */
    private val lineItemList = mutableListOf<PaymentSummaryLineItem>()
    private val realListOfLineItems = mutableListOf<Any>()

    init {
        setHasStableIds(true)
    }

    fun setActionInterface(lineItemActionInterface: PaymentSummaryLineItemActionInterface) {
        this.lineItemActionInterface = lineItemActionInterface
    }

    /**
     * Copies the input, so later changes to the caller's list have no effect here, then rebuilds
     * the flat list from the copy.
     */
    fun setLineItems(lineItems: List<PaymentSummaryLineItem>) {
        lineItemList.clear()
        lineItemList.addAll(lineItems.toList())
        notifyDataSetChanged()
        createRealList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LINE_ITEM -> PaymentSummaryLineItemViewHolder(
                PaymentSummaryLineItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.payment_summary_line_item, parent, false)
                ),
                this
            )
            NESTED_LINE_ITEM -> {
                NestedPaymentSummaryLineItemViewHolder(
                    PaymentSummaryLineItemBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.payment_summary_line_item, parent, false)
                    )
                )
            }
            else -> error("Invalid view type $viewType")
        }
    }

    /**
     * Builds its type list with the same rules as createRealList, so each index lines up with
     * realListOfLineItems. For example, an expanded FEES line with two sub-items followed by a
     * plain line gives LINE, NESTED, NESTED, LINE, and position 3 is LINE_ITEM. The four
     * expandable types here, in createRealList and in onExpandClicked must stay the same.
     */
    override fun getItemViewType(position: Int): Int {
        val viewTypes = mutableListOf<Int>()
        lineItemList.forEach {
            when (it.lineType) {
                LineType.EXPANDABLE_COST_CHANGE, LineType.PROMOS, LineType.FEES, LineType.COUPONS -> {
                    viewTypes.add(LINE_ITEM)
                    if (it.expanded == true) it.subItems?.forEach { viewTypes.add(NESTED_LINE_ITEM) }
                }
                else -> viewTypes.add(LINE_ITEM)
            }
        }
        return viewTypes[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The casts rely on the view type at this position matching the class of the item in
            // the flat list.
            LINE_ITEM -> (holder as PaymentSummaryLineItemViewHolder).bind(realListOfLineItems[position] as PaymentSummaryLineItem)
            NESTED_LINE_ITEM -> (holder as NestedPaymentSummaryLineItemViewHolder).bind(realListOfLineItems[position] as NestedPaymentSummaryLineItem)
        }
    }

    override fun getItemCount(): Int {
        return realListOfLineItems.size
    }

    /**
     * Sub-items are added only when expanded is exactly true, so a null flag counts as collapsed.
     */
    private fun createRealList() {
        realListOfLineItems.clear()
        lineItemList.forEach {
            when (it.lineType) {
                LineType.EXPANDABLE_COST_CHANGE, LineType.PROMOS, LineType.FEES, LineType.COUPONS -> {
                    realListOfLineItems.add(it)
                    if (it.expanded == true) it.subItems?.forEach { subItem ->
                        realListOfLineItems.add(subItem)
                    }
                }
                else -> realListOfLineItems.add(it)
            }
        }
    }

    /**
     * Stable ids come from the item's data class hashCode, and expanded is part of it. Toggling a
     * line therefore gives that row a new id.
     */
    override fun getItemId(position: Int): Long {
        return realListOfLineItems[position].hashCode().toLong()
    }

    override fun onExpandClicked(type: LineType, lineDescription: String) {
        when (type) {
            LineType.EXPANDABLE_COST_CHANGE, LineType.PROMOS, LineType.FEES, LineType.COUPONS -> {
                var isExpanded = false
                // Only the first top-level line with this type is toggled. If none matches,
                // isExpanded stays false and the listener is still told.
                realListOfLineItems.filterIsInstance<PaymentSummaryLineItem>().find {
                    it.lineType == type
                }?.let {
                    if (it.expanded == true) {
                        it.expanded = false
                        isExpanded = false
                        createRealList()
                        notifyDataSetChanged()
                    } else {
                        it.expanded = true
                        isExpanded = true
                        createRealList()
                        notifyDataSetChanged()
                    }
                }
                lineItemActionInterface.onPaymentSummaryLineItemExpanded(
                    type,
                    isExpanded,
                    lineDescription
                )
            }
            else -> {
                // An unexpected type crashes debug builds and is only recorded as a non-fatal
                // event in other builds.
                val e = IllegalStateException("$type is not expandable")
                if (build.isDebug()) {
                    throw e
                } else {
                    telemeter.record(
                        ExceptionLoggingEvent.NonFatalExceptionEvent(
                            e.message.orEmpty(),
                            e
                        )
                    )
                }
            }
        }
    }

    /**
     * Receives the line type, its new expanded state and the description passed in with the tap.
     */
    interface PaymentSummaryLineItemActionInterface {
        fun onPaymentSummaryLineItemExpanded(
            lineType: LineType,
            expand: Boolean,
            lineDescription: String
        )
    }
}
