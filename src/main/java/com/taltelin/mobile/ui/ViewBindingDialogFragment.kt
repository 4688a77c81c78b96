package com.taltelin.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.taltelin.mobile.ui.dialog.BaseDialogFragment

/**
 * Dialog fragment whose view is the view binding that [bindingInflater] makes. The binding lives
 * from onCreateView to onDestroyView.
 */
abstract class ViewBindingDialogFragment<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T,
    injected: Boolean = true,
) : BaseDialogFragment(injected) {

    private var _binding: T? = null

    /** The view's binding; only valid between onCreateView and onDestroyView. */
    val binding: T
        get() = checkNotNull(_binding) { "$javaClass has no view" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
