package com.taltelin.mobile.ui.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

/**
 * Get the fragment at the given position in the ViewPager.
 *
 * NOTE: the ViewPager and its adapter must be initialized before calling this method.
 */
fun ViewPager.getFragment(fragmentManager: FragmentManager, position: Int): Fragment? {
    // Matches FragmentPagerAdapter's tag format; position works only while getItemId returns the
    // position.
    return fragmentManager.findFragmentByTag("android:switcher:$id:$position")
}
