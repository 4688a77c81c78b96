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

    lateinit var binding: T
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        if (applyBottomInset) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
                insets
            }
        }
    }
}
