package com.taltelin.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is the view binding that [bindingInflater] makes. The binding lives from
 * onCreateView to onDestroyView.
 */
abstract class ViewBindingFragment<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T,
    injected: Boolean = true,
) : BaseFragment(injected) {

    private var _binding: T? = null

    /** The view's binding; only valid between onCreateView and onDestroyView. */
    @get:JvmName("binding")
    val binding: T
        get() = checkNotNull(_binding) { "$javaClass has no view" }

    /** [binding], for callers that ask for it as a call. */
    fun getBinding(): T = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
