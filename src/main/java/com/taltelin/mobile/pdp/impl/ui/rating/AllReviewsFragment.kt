/*
 * Hosts the all-reviews Compose screen in a fragment. Creating the view sets the activity title
 * and returns a Compose view that shows AllReviewsComponent with the injected view model factory.
 */
package com.taltelin.mobile.pdp.impl.ui.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * AllReviewsFragment will display all available user reviews
 */
class AllReviewsFragment : BaseFragment() {
    /**
     * This must be injected before onCreateView runs. Reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        const val TAG = "AllReviewsFragment"

        /**
         * Will create the instance of the AllReviewsFragment
         */
        fun newInstance() = AllReviewsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // activity may be null when the fragment is not attached, and in that case the title is
        // simply not set.
        activity?.setTitle(R.string.rating_and_review_title)
        return createComposeView {
            AllReviewsComponent(viewModelFactory)
        }
    }
}
