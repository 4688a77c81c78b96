/*
 * Lists the products that could not be added as product cards, showing quantity and hiding price.
 * Assigning items stores the list and submits it to ListAdapter, which compares entries by upc.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.product.view.ProductCardBuilder
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import javax.inject.Inject

class AddAllResultUnavailableItemsAdapter @Inject constructor(
    private val productCardBuilder: ProductCardBuilder
) : ListAdapter<ProductViewModel, ProductViewHolder>(ProductDiffCallback) {

    /**
     * onBindViewHolder and getItemCount read this field rather than the adapter's submitted list,
     * so the setter keeps the two assigned together.
     */
    var items: List<ProductViewModel> = listOf()
        set(value) {
            field = value
            submitList(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return productCardBuilder.getDefault(parent) {
            withLayout(R.layout.acknowledgement_product_view)
            withQuantityText()
            withPriceHidden()
        }
    }

    /**
     * Every row uses the same view type, the card layout id.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.acknowledgement_product_view
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    companion object {
        /**
         * Entries match on upc alone. areContentsTheSame also compares only upc, so an entry whose
         * upc is unchanged is not rebound when its other fields change.
         */
        private object ProductDiffCallback : DiffUtil.ItemCallback<ProductViewModel>() {
            override fun areItemsTheSame(
                oldItem: ProductViewModel,
                newItem: ProductViewModel
            ): Boolean {
                return oldItem.upc == newItem.upc
            }

            override fun areContentsTheSame(
                oldItem: ProductViewModel,
                newItem: ProductViewModel
            ): Boolean {
                return oldItem.upc == newItem.upc
            }
        }
    }
}
