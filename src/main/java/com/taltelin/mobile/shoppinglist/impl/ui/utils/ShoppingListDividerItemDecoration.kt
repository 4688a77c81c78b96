package com.taltelin.mobile.shoppinglist.impl.ui.utils

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A thin line under each row of a list screen. */
class ShoppingListDividerItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
