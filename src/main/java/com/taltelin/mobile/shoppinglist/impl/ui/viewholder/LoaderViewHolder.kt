package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.impl.databinding.CardListLoaderBinding

/**
 * ViewHolder use for displaying loading shimmers within Shopping List.
 */
internal class LoaderViewHolder(binding: CardListLoaderBinding) :
    RecyclerView.ViewHolder(binding.root)
