package com.taltelin.mobile.ui.navigation.bottom

import android.view.View
import androidx.fragment.app.Fragment

/** The app's bottom navigation; a screen that needs the whole height hides it. */
class BottomNavigationFragment : Fragment() {
    fun hide() {
        view?.visibility = View.GONE
    }
}
