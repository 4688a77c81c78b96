/*
 * Shows the mail-order details screen as one list of four row kinds (header, shipping method,
 * shipping address, billing card) held in detailItems and replaced through setData.
 * getItemViewType maps each item to a view type id, and onCreateViewHolder builds the matching
 * holder. Each selectable holder gets one of the select methods as its click callback. A tap sends
 * the holder's position back to that method, which makes the tapped item the only selected one of
 * its kind and redraws every row. The getSelected methods then read those flags back. On each
 * bind, rows reshape their card corners so that a header and the rows after it look like one
 * rounded card.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RefillsBillingInfoItemVhBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RefillsMoDetailsHeaderVhBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RefillsShippingAddressItemVhBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RefillsShippingMethodItemVhBinding
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsViewModel.MODetailsItems.BillingInfoWrapper
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsViewModel.MODetailsItems.ShippingAddress
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsViewModel.MODetailsItems.ShippingMethod
import com.taltelin.mobile.ui.extensions.setOrHide
import com.taltelin.mobile.ui.extensions.setRoundedCorners

class MailOrderDetailsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Selection lives in the `selected` flags of these item objects, not in the adapter. The
     * select methods change the objects passed to setData, and the getSelected methods read those
     * same flags.
     */
    private val detailItems = mutableListOf<MailOrderDetailsViewModel.MODetailsItems>()

    companion object {
        // These ids only need to be distinct. getItemViewType and onCreateViewHolder must use the
        // same four, or onCreateViewHolder throws IllegalStateException.
        private const val HEADER_VH_ID = 51
        private const val SHIPPING_METHOD_VH_ID = 52
        private const val SHIPPING_ADDRESS_VH_ID = 53
        private const val BILLING_INFO_VH_ID = 54
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list do
     * not change row count or order. notifyDataSetChanged rebinds every row because there is no
     * diffing.
     */
    fun setData(items: List<MailOrderDetailsViewModel.MODetailsItems>) {
        detailItems.clear()
        detailItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Only the three selectable holders get a callback. The header has no listener, so tapping
        // it does nothing.
        return when (viewType) {
            HEADER_VH_ID -> {
                val binding = RefillsMoDetailsHeaderVhBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            SHIPPING_METHOD_VH_ID -> {
                val binding = RefillsShippingMethodItemVhBinding.inflate(inflater, parent, false)
                ShippingMethodViewHolder(binding, ::selectShippingMethod)
            }
            SHIPPING_ADDRESS_VH_ID -> {
                val binding = RefillsShippingAddressItemVhBinding.inflate(inflater, parent, false)
                ShippingAddressViewHolder(binding, ::selectShippingAddress)
            }
            BILLING_INFO_VH_ID -> {
                val binding = RefillsBillingInfoItemVhBinding.inflate(inflater, parent, false)
                BillingInfoViewHolder(binding, ::selectBillingInfo)
            }
            else -> throw IllegalStateException("ViewType Not Supported")
        }
    }

    /**
     * getOrNull turns a stale or out-of-range position, such as -1, into a no-op, and the as? cast
     * ignores positions that hold another kind. For example, with [Header, M1, M2, Address] and a
     * tap at 2, M1.selected becomes false, M2.selected becomes true, and Address is untouched.
     */
    internal fun selectShippingMethod(adapterPosition: Int): Unit =
        with(detailItems.getOrNull(adapterPosition)) {
            (this as? MailOrderDetailsViewModel.MODetailsItems.ShippingMethod)?.let {

                // Every item of this kind is reset, not just the one selected before. After the
                // call exactly one method is selected, even if setData delivered several selected
                // ones.
                detailItems.forEachIndexed { index, item ->
                    if (item is MailOrderDetailsViewModel.MODetailsItems.ShippingMethod) {
                        item.selected = (index == adapterPosition)
                    }
                }
                // Redrawing every row updates both the old and the new radio button, since the
                // adapter does not track which row changed.
                notifyDataSetChanged()
            }
        }

    internal fun selectShippingAddress(adapterPosition: Int): Unit =
        with(detailItems.getOrNull(adapterPosition)) {
            (this as? MailOrderDetailsViewModel.MODetailsItems.ShippingAddress)?.let {
                // return@with leaves the whole call, so tapping an unselectable address keeps the
                // previous selection and skips the redraw.
                if (!it.selectable) return@with
                detailItems.forEachIndexed { index, item ->
                    if (item is MailOrderDetailsViewModel.MODetailsItems.ShippingAddress) {
                        item.selected = (index == adapterPosition)
                    }
                }

                notifyDataSetChanged()
            }
        }

    internal fun selectBillingInfo(adapterPosition: Int): Unit =
        with(detailItems.getOrNull(adapterPosition)) {
            (this as? MailOrderDetailsViewModel.MODetailsItems.BillingInfoWrapper)?.let {
                // The rule for billing rows is paymentCard.isValid: a tap on an invalid card
                // leaves every flag as it was and redraws nothing.
                if (!it.paymentCard.isValid) return@with
                detailItems.forEachIndexed { index, item ->
                    if (item is MailOrderDetailsViewModel.MODetailsItems.BillingInfoWrapper) {
                        item.selected = (index == adapterPosition)
                    }
                }

                notifyDataSetChanged()
            }
        }

    /**
     * Scans from the top and returns the first flagged item, or null when no item of this kind
     * exists or none is selected. The predicate already checks the type, so the cast only ever
     * sees a matching item or null.
     */
    fun getSelectedShippingMethod(): ShippingMethod? =
        detailItems.firstOrNull {
            it is MailOrderDetailsViewModel.MODetailsItems.ShippingMethod &&
                it.selected
        } as? MailOrderDetailsViewModel.MODetailsItems.ShippingMethod

    fun getSelectedShippingAddress(): ShippingAddress? =
        detailItems.firstOrNull {
            it is MailOrderDetailsViewModel.MODetailsItems.ShippingAddress &&
                it.selected
        } as? MailOrderDetailsViewModel.MODetailsItems.ShippingAddress

    fun getSelectedBillingInfo(): BillingInfoWrapper? =
        detailItems.firstOrNull {
            it is MailOrderDetailsViewModel.MODetailsItems.BillingInfoWrapper &&
                it.selected
        } as? MailOrderDetailsViewModel.MODetailsItems.BillingInfoWrapper

    /**
     * This when is used as a value and has no else branch, so the compiler requires these four
     * is-checks to cover every subtype of MODetailsItems.
     */
    override fun getItemViewType(position: Int): Int {
        return when (detailItems[position]) {
            is MailOrderDetailsViewModel.MODetailsItems.Header -> HEADER_VH_ID
            is MailOrderDetailsViewModel.MODetailsItems.ShippingMethod -> SHIPPING_METHOD_VH_ID
            is MailOrderDetailsViewModel.MODetailsItems.ShippingAddress -> SHIPPING_ADDRESS_VH_ID
            is MailOrderDetailsViewModel.MODetailsItems.BillingInfoWrapper -> BILLING_INFO_VH_ID
        }
    }

    /**
     * The casts hold because the holder was created for this same position's view type. This stays
     * true as long as the list changes only through setData and the select methods, all of which
     * notify.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val detailItem = detailItems[position]
        when (holder) {
            is HeaderViewHolder -> holder.bind(detailItem as MailOrderDetailsViewModel.MODetailsItems.Header)
            is ShippingMethodViewHolder -> holder.bind(detailItem as MailOrderDetailsViewModel.MODetailsItems.ShippingMethod)
            is ShippingAddressViewHolder -> holder.bind(detailItem as MailOrderDetailsViewModel.MODetailsItems.ShippingAddress)
            is BillingInfoViewHolder -> holder.bind(detailItem as MailOrderDetailsViewModel.MODetailsItems.BillingInfoWrapper)
        }
    }

    override fun getItemCount(): Int = detailItems.size

    inner class ShippingMethodViewHolder(
        binding: RefillsShippingMethodItemVhBinding,
        listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Views are looked up once per holder and reused when the holder is recycled for another
         * shipping-method row.
         */
        private val shippingMethod: TextView = binding.shippingMethod
        private val shippingRadioBtn: RadioButton = binding.shippingMethodRadioBtn
        private val cardWrapper: MaterialCardView = binding.shippingMethodCardWrapper

        /**
         * getDimension returns pixels as a float. The value is read once per holder and used only
         * when the row is last.
         */
        private val cornerRadius =
            itemView.context.resources.getDimension(R.dimen.kds_radius_8)

        init {
            /**
             * click listeners for the row and its radio button
             */
            binding.root.setOnClickListener {
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // matches the row's current slot. It can be -1 during layout changes, and the
                // select method's getOrNull ignores that.
                listener(adapterPosition)
            }
            // The radio button has its own listener that goes the same way as a row tap, so either
            // one makes adapter state decide what is checked.
            binding.shippingMethodRadioBtn.setOnClickListener {
                listener(adapterPosition)
            }
        }

        fun bind(shippingMethod: ShippingMethod) {
            /**
             * updating the roundedcorner dynamically
             */
            val builder = cardWrapper.shapeAppearanceModel.toBuilder()
            // Only the last method row rounds its bottom corners. With three methods, only the
            // third curves, which closes the group's card. Other rows are set back to zero radius
            // because a recycled holder may last have shown a last row.
            if (shippingMethod.isLast) {
                builder
                    .setRoundedCorners(
                        bottom = true,
                        radius = cornerRadius
                    )
            } else {
                builder
                    .setRoundedCorners(radius = 0F)
            }
            // Changing the builder alone does not touch the card. The new model takes effect only
            // when it is assigned here.
            cardWrapper.shapeAppearanceModel = builder.build()

            /**
             * Setting the data to the viewholder
             */
            shippingRadioBtn.isChecked = shippingMethod.selected

            this.shippingMethod.text = shippingMethod.descriptionAndCharge
        }
    }

    inner class ShippingAddressViewHolder(
        binding: RefillsShippingAddressItemVhBinding,
        listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the three address text lines and the radio button. Clicks on the row and on the
         * radio button both go to selectShippingAddress.
         */
        private val addressLine1: TextView = binding.line1
        private val addressLine2: TextView = binding.line2
        private val cityState: TextView = binding.cityState
        private val addressRadioBtn: RadioButton = binding.shippingAddressRadioBtn

        private val cardWrapper: MaterialCardView = binding.shippingAddressCardWrapper

        private val cornerRadius =
            itemView.context.resources.getDimension(R.dimen.kds_radius_8)

        init {
            binding.root.setOnClickListener {
                listener(adapterPosition)
            }
            binding.shippingAddressRadioBtn.setOnClickListener {
                listener(adapterPosition)
            }
        }

        /**
         * Draws an address the same way as a shipping-method row, then enables or disables the
         * radio button from selectable. selectShippingAddress checks the same flag, so a disabled
         * row also ignores taps.
         */
        fun bind(shippingAddress: ShippingAddress) {
            /**
             * updating the rounded corner dynamically
             */
            val builder = cardWrapper.shapeAppearanceModel.toBuilder()
            if (shippingAddress.isLast) {
                builder
                    .setRoundedCorners(
                        bottom = true,
                        radius = cornerRadius
                    )
            } else {
                builder
                    .setRoundedCorners(radius = 0F)
            }
            cardWrapper.shapeAppearanceModel = builder.build()

            /**
             * Updating the views
             */
            addressRadioBtn.isChecked = shippingAddress.selected

            addressLine1.text = shippingAddress.addressDetails.address1
            // Unlike line1, the optional second line goes through setOrHide instead of being
            // assigned directly.
            addressLine2.setOrHide(shippingAddress.addressDetails.address2)
            // The format string gets three arguments in this order: city, state, zipCode.
            cityState.text = itemView.context.getString(
                R.string.city_state_zip_format,
                shippingAddress.addressDetails.city,
                shippingAddress.addressDetails.state,
                shippingAddress.addressDetails.zipCode
            )

            /**
             * Disable if not selectable
             */
            addressRadioBtn.setEnabledState(shippingAddress.selectable)
        }
    }

    inner class BillingInfoViewHolder(
        binding: RefillsBillingInfoItemVhBinding,
        listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The card fields come from the nested cardContainer binding. This is also where the edit
         * button lives, which bind hides.
         */
        private val logo: ImageView = binding.cardContainer.paymentCardLogo
        private val name: TextView = binding.cardContainer.paymentCardName
        private val lastFour: TextView = binding.cardContainer.paymentCardLastFour
        private val expires: TextView = binding.cardContainer.paymentCardExpires

        private val billingRadioBtn: RadioButton = binding.ccRadioBtn
        private val editBtn: Button = binding.cardContainer.editPaymentButton

        private val cardWrapper: MaterialCardView = binding.billingCardWrapper

        private val cornerRadius =
            itemView.context.resources.getDimension(R.dimen.kds_radius_8)

        /**
         * Both colors are read once per holder from theme attributes. bind switches between them
         * because a recycled holder may last have shown an expired card.
         */
        private val negativeColor =
            itemView.context.resolveColorAttribute(R.attr.negativeLessProminent)

        private val defaultColor =
            itemView.context.resolveColorAttribute(R.attr.textColorPrimary)

        init {
            binding.root.setOnClickListener {
                listener(adapterPosition)
            }
            binding.ccRadioBtn.setOnClickListener {
                listener(adapterPosition)
            }
        }

        /**
         * Besides reshaping the corners like the other rows, bind always hides the edit button, so
         * billing rows here offer selection only.
         */
        fun bind(billingInfoWrapper: BillingInfoWrapper) {
            /**
             * updating the rounded corner dynamically
             */
            val builder = cardWrapper.shapeAppearanceModel.toBuilder()
            if (billingInfoWrapper.isLast) {
                builder
                    .setRoundedCorners(
                        bottom = true,
                        radius = cornerRadius
                    )
            } else {
                builder
                    .setRoundedCorners(radius = 0F)
            }
            cardWrapper.shapeAppearanceModel = builder.build()

            /**
             * Updating the views
             */
            editBtn.visibility = View.GONE

            billingRadioBtn.isChecked = billingInfoWrapper.selected

            // Logo, name and the last four digits always come from the wrapped paymentCard. Only
            // the expiry line depends on whether the card is expired.
            logo.setImageResource(billingInfoWrapper.paymentCard.iconResource)
            name.text = billingInfoWrapper.paymentCard.cardName
            lastFour.text = itemView.context.getString(
                R.string.card_last_four_digits,
                billingInfoWrapper.paymentCard.last4Digits
            )

            // Expired or not
            if (billingInfoWrapper.paymentCard.isExpired) {
                // An expired card gets a disabled radio button and the expired message in the
                // negative color. Whether a tap can select the card is still decided by
                // paymentCard.isValid in selectBillingInfo.
                billingRadioBtn.setEnabledState(false)
                expires.setTextColor(negativeColor)
                expires.text = itemView.context.getString(R.string.expired_error)
            } else {
                // The radio state, color and text are all reset, so a holder that last showed an
                // expired card does not keep the disabled button or red text.
                billingRadioBtn.setEnabledState(true)
                expires.setTextColor(defaultColor)
                expires.text = itemView.context.getString(
                    R.string.payment_card_expires_string,
                    billingInfoWrapper.paymentCard.expirationDate
                )
            }
        }
    }

    /**
     * The header has no click listener. It only shows step number, title and sub-text, and it
     * rounds the top of the card.
     */
    inner class HeaderViewHolder(binding: RefillsMoDetailsHeaderVhBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val headerText: TextView = binding.headerTitle
        private val subHeaderText: TextView = binding.subHeaderText
        private val stepCount: TextView = binding.headerStepNumber

        private val cardWrapper: MaterialCardView = binding.headerCardWrapper
        private val cornerRadius =
            itemView.context.resources.getDimension(R.dimen.kds_radius_8)

        fun bind(holder: MailOrderDetailsViewModel.MODetailsItems.Header) {
            /**
             * updating the rounded corner dynamically
             */
            val builder = cardWrapper.shapeAppearanceModel.toBuilder()
            // With no billing info, the header rounds all four corners and stands alone as a full
            // card. Otherwise only the top is rounded, so the rows below continue the same card
            // until a last row rounds its bottom.
            if (holder.billingInfoEmpty) {
                builder.setRoundedCorners(
                    top = true,
                    bottom = true,
                    radius = cornerRadius
                )
            } else {
                builder
                    .setRoundedCorners(
                        top = true,
                        bottom = false,
                        radius = cornerRadius
                    )
            }
            cardWrapper.shapeAppearanceModel = builder.build()
            /**
             * Updating views
             */
            stepCount.text = holder.stepCount.asString(itemView.context)
            headerText.text = holder.title.asString(itemView.context)
            subHeaderText.text = holder.info.asString(itemView.context)
        }
    }
}
