/*
 * Shows the membership cancelation screen as a Compose bottom sheet dialog. The view is inflated
 * with a sheet theme, then given the cancelation state from an activity-scoped view model, and the
 * sheet is opened fully and locked. Closing the screen goes to the enrollment view model's
 * dismissCancelFlow rather than to the dialog itself. Both view models come from the injected
 * factory, so injection must finish before either is first read.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.databinding.FragmentMembershipCancelationBinding
import com.taltelin.mobile.membership.enrollment.ui.management.widget.MembershipCancelationScreen
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipCancelationViewModel
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipEnrollmentViewModel
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

internal class MembershipCancelationFragment :
    ViewBindingBottomSheetDialogFragment<FragmentMembershipCancelationBinding>(
        FragmentMembershipCancelationBinding::inflate
    ) {

    /**
     * Set in onViewCreated and lateinit, so reading it before then throws.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so other fragments of that activity that ask for this type get
     * the same instance; the factory lambda runs only on first access.
     */
    val viewModel: MembershipCancelationViewModel by activityViewModels {
        viewModelFactory
    }

    private val enrollmentViewModel: MembershipEnrollmentViewModel by activityViewModels {
        viewModelFactory
    }

    companion object {

        const val CANCELATION_FRAGMENT_TAG = "MembershipCancelationFragment"

        fun newInstance(): MembershipCancelationFragment =
            MembershipCancelationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Cloning the inflater with BottomSheetDialogTheme makes the binding's views resolve that
        // theme's attributes instead of the caller's theme.
        val newInflater = inflater.cloneInContext(
            ContextThemeWrapper(activity, R.style.BottomSheetDialogTheme)
        )
        return super.onCreateView(newInflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The trailing lambda is the screen's close callback, which leads to dismissFragment.
        binding.composeRootView.setContent {
            KdsTheme {
                Surface {
                    MembershipCancelationScreen(
                        state = viewModel.membershipCancelationState
                    ) { dismissFragment() }
                }
            }
        }

        // Open the sheet fully expanded and keep it from being dragged
        BottomSheetBehavior.from(view.parent as View).apply {
            // BottomSheetBehavior.from throws IllegalArgumentException if the parent's layout
            // params carry no BottomSheetBehavior.
            bottomSheetBehavior = this
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }
        // System resources give the full display height in pixels, not the app window's, so the
        // content is at least as tall as the screen.
        binding.coordinatorLayout.minimumHeight =
            Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Hands closing to the shared enrollment view model instead of calling dismiss here.
     */
    private fun dismissFragment() {
        enrollmentViewModel.dismissCancelFlow()
    }
}
