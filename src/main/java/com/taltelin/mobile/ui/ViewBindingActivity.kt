package com.taltelin.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding

/**
 * Activity that shows the view binding that [bindingInflater] makes as its content.
 *
 * @param applyBottomInset pads the content above the system navigation bar
 */
abstract class ViewBindingActivity<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> T,
    private val applyBottomInset: Boolean = true,
) : BaseActivity() {

    private lateinit var viewBinding: T

    /** The content's binding, made in onCreate. */
    @get:JvmName("binding")
    val binding: T
        get() = viewBinding

    /** [binding], for callers that ask for it as a call. */
    fun getBinding(): T = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        if (applyBottomInset) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
                insets
            }
        }
    }
}
