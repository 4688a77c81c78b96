/*
 * Fills a RecyclerView with product cells, an empty-state cell and espot cells placed between
 * them, turning adapter positions into product positions by taking away the espots placed before
 * them. View types, ids, counts and products come from a ProductCarouselAdapterModel that can be
 * swapped out, while espot placement lives in the superclass's displayEspotMap. Clicks from
 * ProductCarouselViewHolder come back into this adapter. It looks up the product at that position
 * and passes it on to ProductCarouselActionListener. Sign-in clicks go to the optional sign-in
 * listener.
 */
package com.taltelin.mobile.product.view.components.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.util.toPx
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.adapter.AbstractEspotAdapter
import com.taltelin.mobile.espot.view.viewholder.AbstractEspotViewHolder
import com.taltelin.mobile.espot.view.viewholder.EspotCarouselItemViewHolder
import com.taltelin.mobile.espot.view.viewholder.EspotViewHolder
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.model.ProductCarouselAdapterModel
import com.taltelin.mobile.product.view.databinding.ProductCarouselViewCellBinding
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.TaltelinAdapter
import com.taltelin.mobile.ui.extensions.inflate
import com.taltelin.mobile.ui.recyclerview.databinding.CarouselEmptyViewBinding
import com.taltelin.mobile.ui.recyclerview.viewholder.CarouselEmptyViewHolder

open class ProductCarouselAdapter<T> @JvmOverloads constructor(
    adapterModel: ProductCarouselAdapterModel<T>,
    actionListener: ProductCarouselActionListener<T>,
    private val carouselSignInListener: ProductCarouselSignInListener? = null,
    private var emptyViewHolderDrawable: Int? = null,
    private var emptyViewHolderMessage: String? = null,
    private var hideStoreBasedFeatures: Boolean = false,
    private var showVariantGroupInfo: Boolean = false,
    private var shouldShowSignInButton: Boolean = false,
    private val isESpotEnabled: Boolean = true
) :
    AbstractEspotAdapter<AbstractEspotAdapter.EspotActionListener>(actionListener),
    TaltelinAdapter,
    ProductCarouselViewHolder.ProductCarouselViewHolderActionListener
where T : EnrichedProduct,
      T : ProductQuantity {
    // Replaced by updateViewModel. Every position lookup reads whichever model is current.
    private var model = adapterModel
    // Kept with its generic type because the superclass only holds it as an EspotActionListener,
    // which cannot receive products of type T.
    private val carouselActionListener = actionListener

    // Every member except onItemAction has an empty default, so implementers only need to handle
    // item actions.
    interface ProductCarouselActionListener<T> : AbstractEspotAdapter.EspotActionListener {
        fun onItemAction(position: Int, product: T, itemAction: ItemAction, qty: Int = 0, modalityType: ModalityType)

        fun onProductClick(position: Int, product: T, fromWaysToBuy: Boolean = false) {}

        override fun onEspotVisible(espot: Espot, position: Int) {}

        override fun onEspotGone(espot: Espot, position: Int) {}

        override fun onEspotClicked(espot: Espot, position: Int) {}

        fun onMaxQuantityReached() {}
    }

    // As a fun interface it can be passed as a lambda. When it is null, sign-in clicks are
    // ignored.
    fun interface ProductCarouselSignInListener {
        fun onSignClick()
    }

    override fun getItemViewType(position: Int): Int {
        val espot = displayEspotMap[position]
        // Espot cells use view type 1
        return espot?.let {
            1
        } ?: run {
            // The returned value is not used. For non-espot cells, the type comes from the model.
            getNonEspotItemPosition(position)
            model.getItemViewType(position)
        }
    }

    override fun getItemId(position: Int): Long {
        val espot = displayEspotMap[position]?.let {
            // An espot with no impressionId gets RecyclerView.NO_ID.
            it.impressionId?.hashCode()?.toLong()
        } ?: run {
            // Takes away the espots placed before this position. For example, if sumBefore returns
            // 2 at position 5, the model is asked for the id at carousel position 3.
            val offset = displayEspotMap.sumBefore(position)
            val carouselPosition = position - offset
            model.getItemId(carouselPosition)
        }

        return espot ?: RecyclerView.NO_ID
    }

    fun updateViewModel(model: ProductCarouselAdapterModel<T>) {
        this.model = model
        notifyDataSetChanged()
    }

    override fun getDisplayEspots(): Boolean {
        // Espots are shown only while the model has products, so an empty carousel holds no espot
        // cells, and never where the caller turns them off.
        return isESpotEnabled && model.hasProducts
    }

    override fun onCreateEspotViewHolder(parent: ViewGroup): AbstractEspotViewHolder {
        // Espot cells built here use the carousel-item espot layout.
        return EspotCarouselItemViewHolder(parent.inflate(EspotCarouselItemViewHolder.LAYOUT_ID))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EspotViewHolder) {
            displayEspotMap[position]?.let { espot ->
                holder.bind(espot, position, actionListener)
            } ?: run {
                // When a position no longer has an espot, the recycled espot holder is hidden
                // instead of showing stale content.
                holder.hide()
            }
        } else {
            val carouselPosition = position - displayEspotMap.sumBefore(position)
            if (holder is ProductCarouselViewHolder) {
                // The first cell gets an extra start margin
                val layoutParams = holder.itemView.layoutParams as? RecyclerView.LayoutParams
                // Setting the margin back to 0 matters because holders are recycled. A cell that
                // was once first would otherwise keep the margin. The 8 is converted with toPx.
                layoutParams?.leftMargin = if (position == 0) 8.toPx(holder.itemView.context) else 0
                // Setting the params again applies the changed margin to the view.
                layoutParams?.let { holder.itemView.layoutParams = it }

                model.getCarouselItemViewModel(carouselPosition)?.let {
                    holder.bind(it, position, hideStoreBasedFeatures, showVariantGroupInfo, shouldShowSignInButton)
                }
            } else if (holder is CarouselEmptyViewHolder) {
                // The empty state is bound only when both the drawable and the message are
                // non-null. Otherwise the holder keeps what it shows already.
                emptyViewHolderDrawable?.let { drawable ->
                    emptyViewHolderMessage?.let {
                        holder.bindEmptyState(
                            drawable,
                            it
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1001 is the empty state and 1002 is a product. Any other type, including espot type
        // 1 from getItemViewType, is handed to the superclass.
        return when (viewType) {
            // Empty state cell
            1001 -> {
                CarouselEmptyViewHolder(
                    CarouselEmptyViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Product cell
            1002 -> {
                ProductCarouselViewHolder(
                    binding = ProductCarouselViewCellBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    listener = this
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    // The model decides the final count, given the count reported by the superclass.
    override fun getItemCount() = model.getItemsCount(super.getItemCount())

    override fun onItemAction(position: Int, itemAction: ItemAction, qty: Int, modalityType: ModalityType) {
        // Each click callback turns the adapter position into a product. If the lookup returns
        // null, the listener is not called.
        val item = getItemForPosition(position)
        item?.let { rawItem ->
            carouselActionListener.onItemAction(position, rawItem, itemAction, qty, modalityType)
        }
    }

    override fun onProductClick(position: Int, waysToBuy: Boolean) {
        val item = getItemForPosition(position)
        item?.let { rawItem ->
            carouselActionListener.onProductClick(position, rawItem, waysToBuy)
        }
    }

    override fun onTotalCartQtyClick(position: Int) {
        val item = getItemForPosition(position)
        item?.let { rawItem ->
            carouselActionListener.onProductClick(position, rawItem)
        }
    }

    override fun onMaxQuantityReached() {
        carouselActionListener.onMaxQuantityReached()
    }

    override fun onSignInClick() {
        carouselSignInListener?.onSignClick()
    }

    fun setItems(items: List<T>) {
        // This changes the current model in place, unlike updateViewModel, which replaces it. Both
        // rebind the whole list.
        model.setProducts(items)
        notifyDataSetChanged()
    }

    private fun getItemForPosition(position: Int): T? {
        // Espot positions are removed before indexing the model's product list.
        return model.getProducts()[getNonEspotItemPosition(position)]
    }

    fun setModalityType(modalityType: ModalityType) {
        // Only the model is updated. No notify call is made here, so cells already bound pick up
        // the change when they are next bound.
        model.setModalityType(modalityType)
    }

    override fun getItemPositionExcludingHeaders(adapterPosition: Int): Int {
        // No header offset is applied, so adapter positions are returned unchanged.
        return adapterPosition
    }
}
