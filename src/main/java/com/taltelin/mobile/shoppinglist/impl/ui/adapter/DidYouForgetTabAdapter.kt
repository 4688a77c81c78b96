/*
 * Maps each tab title in a ViewPager2 to a fragment by comparing it with localized string
 * resources: the recent-item title gets a RecentItemFragment, any other title a
 * SeasonalItemFragment given the seasonal label and page position, and both receive the modality
 * type.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.RecentItemFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.SeasonalItemFragment

class DidYouForgetTabAdapter(
    val fragment: Fragment,
    val tabs: List<String>,
    val modalityType: ModalityType
) : FragmentStateAdapter(fragment) {

    /**
     * An empty tabs list yields no pages.
     */
    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        // Matching is by exact text, so tab titles must come from the same string resources.
        return when (tabs[position]) {
            fragment.getString(R.string.recent_item) ->
                RecentItemFragment.newInstance(modalityType)
            fragment.getString(R.string.seasonal) ->
                SeasonalItemFragment.newInstance(modalityType, fragment.getString(R.string.seasonal), position)
            else ->
                SeasonalItemFragment.newInstance(modalityType, fragment.getString(R.string.seasonal), position)
        }
    }
}
