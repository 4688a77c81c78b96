package com.taltelin.mobile.purchasehistory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.taltelin.mobile.purchasehistory.R
import com.taltelin.mobile.purchasehistory.view.mypurchases.MyPurchasesFragment
import com.taltelin.mobile.ui.BaseFragment

/**
 * The list page of purchase history: it holds the orders list ([MyPurchasesFragment]). The recent
 * items tab that [RECENT_ITEMS_SELECTED] asks for has no screen in this tree, so the orders show.
 */
class PurchaseHistoryOrdersFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.purchase_history_orders_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(MyPurchasesFragment.FRAGMENT_TAG) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.purchase_history_orders_container, MyPurchasesFragment.newInstance(), MyPurchasesFragment.FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        const val RECENT_ITEMS_SELECTED = "RECENT_ITEMS_SELECTED"

        fun newInstance(recentItemsSelected: Boolean) = PurchaseHistoryOrdersFragment().apply {
            arguments = bundleOf(RECENT_ITEMS_SELECTED to recentItemsSelected)
        }
    }
}
