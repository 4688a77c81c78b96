package com.taltelin.mobile.welcome

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * This class used to set the translations, transformations and transitions for the viewpager on
 * the welcome screen.
 *
 */
class WelcomePageTransformer : ViewPager.PageTransformer {

    /**
     * Transforms the welcome viewpager to slide over at 20%
     *
     * @param page view that will be transformed
     * @param position float containing the position of the page
     */
    override fun transformPage(page: View, position: Float) {
        // position is the page's offset in page widths: 0 is centred, -1 is one page to the left,
        // 1 is one page to the right.
        when {
            position < -1 -> {
                // This page is way off-screen to the left.
                page.alpha = 0f
            }

            position <= 0 -> {
                // Moving forward >>>
                page.alpha = 1f
                // Clears any offset left over from when this page was on the right.
                page.translationX = 0f
            }

            // The incoming page fades in and is shifted back by 20% of its offset. For example,
            // width 1000 at position 0.5 gives alpha 0.5 and translationX -100.
            position <= 1 -> {
                page.alpha = 1 - position
                val translationX = page.width * position
                page.translationX =  -0.2f * translationX
            }

            else -> {
                // This page is way off-screen to the right.
                page.alpha = 0f
            }
        }
    }
}
