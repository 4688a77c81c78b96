/*
 * Onboarding dialog that asks for location access, with its text and buttons chosen from two
 * inputs: whether device location is enabled and the view model's sbgEnabled flag. onViewCreated
 * picks one of four states and wires three buttons, each of which sends an analytic and then
 * either requests location permissions or ends onboarding. onRequestPermissionsResult then shows a
 * follow-up alert or ends onboarding. Every exit goes through finishOnboarding. While attached,
 * the host activity is locked to portrait and its title is set to the intro text for
 * accessibility.
 */
package com.taltelin.mobile.onboarding.impl.location

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.taltelin.mobile.onboarding.R
import com.taltelin.mobile.onboarding.impl.databinding.FragmentLocationServicesDialogBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.permission.PermissionUtil

import javax.inject.Inject

/**
 * Onboarding dialog asking the user to turn on location services.
 */
@StabilityInferred(parameters = 0)
class LocationServicesDialogFragment :
    ViewBindingDialogFragment<FragmentLocationServicesDialogBinding>(
        FragmentLocationServicesDialogBinding::inflate
    ) {

    /**
     * Used lazily by the viewModels delegate, so it must be set before the view model is first
     * read, which can be as early as onAttach through getAccessibilityIntroString.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Rationale state captured just before the permission request. After a denial it is combined
     * with a fresh check, and the settings alert is offered only when both are false.
     */
    private var firstShouldShowRequestPermissionRationaleForLocation = false

    /**
     * Resolved on first access and shared by the button listeners, the permission result handler
     * and the accessibility text.
     */
    private val locationServicesDialogViewModel: LocationServicesDialogViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Built once, on first access, from five resource strings, with the second and fourth in bold.
     * bannerName is read at that moment, so later changes to it are not reflected. Each bold part
     * records the builder length as start before appending. For example, with a length of 8 and a
     * 12-character bold string, the span covers 8 to 20.
     */
    private val locationServicesDialogLineOne: SpannableStringBuilder by lazy {
        SpannableStringBuilder()
            .append(getString(R.string.location_services_dialog_line1_1))
            .append(" ")
            .apply {
                StyleSpan(Typeface.BOLD).let {
                    val start = length
                    append(
                        getString(
                            R.string.location_services_dialog_line1_2_bold,
                            locationServicesDialogViewModel.bannerName
                        )
                    )
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the span start becomes bold,
                    // while text appended at its end, such as the following space, does not.
                    setSpan(it, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            .append(getString(R.string.location_services_dialog_line1_3))
            .append(" ")
            .apply {
                StyleSpan(Typeface.BOLD).let {
                    val start = length
                    append(getString(R.string.location_services_dialog_line1_4_bold))
                    setSpan(it, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            .append(" ")
            .append(getString(R.string.location_services_dialog_line1_5))
    }

    /**
     * Same lazy span-building pattern: three bold parts alternate with three plain parts and are
     * joined by single spaces. The first bold span starts at index 0.
     */
    private val locationServicesDialogLineTwoLocationOff: SpannableStringBuilder by lazy {
        SpannableStringBuilder()
            .apply {
                StyleSpan(Typeface.BOLD).let {
                    val start = length
                    append(getString(R.string.location_services_dialog_line2_esbg_location_off_1_bold))
                    setSpan(it, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            .append(" ")
            .append(getString(R.string.location_services_dialog_line2_esbg_location_off_2))
            .append(" ")
            .apply {
                StyleSpan(Typeface.BOLD).let {
                    val start = length
                    append(getString(R.string.location_services_dialog_line2_esbg_location_off_3_bold))
                    setSpan(it, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            .append(" ")
            .append(getString(R.string.location_services_dialog_line2_esbg_location_off_4))
            .append(" ")
            .apply {
                StyleSpan(Typeface.BOLD).let {
                    val start = length
                    append(getString(R.string.location_services_dialog_line2_esbg_location_off_5_bold))
                    setSpan(it, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            .append(" ")
            .append(getString(R.string.location_services_dialog_line2_esbg_location_off_6))
    }

    /**
     * Locks portrait and sets the activity title to the full intro text so it is announced. This
     * reads the view model, so the factory must already be injected.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        activity?.title = getAccessibilityIntroString()
    }

    /**
     * Restores the free orientation and replaces the title with a fixed string.
     */
    override fun onDetach() {
        super.onDetach()
        activity?.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        activity?.title = getString(R.string.home_page_modal_activity)
    }

    /**
     * Also restores orientation on dismissal, which can happen well before detach.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The first text view's description carries both intro lines, matching what onAttach put
        // in the title.
        binding.introCopyLine1Text.contentDescription = getAccessibilityIntroString()

        // Covers every state except location on with sbgEnabled false, which is the state that
        // finishes immediately below.
        if (!PermissionUtil.isLocationEnabled(requireContext()) ||
            locationServicesDialogViewModel.sbgEnabled
        ) {
            locationServicesDialogViewModel.sendInitApp()
        }

        when {

            // Location on with sbgEnabled: no permission is needed, so only the Tip button is
            // shown. The Not button gets new text but is hidden.
            PermissionUtil.isLocationEnabled(requireContext()) &&
                locationServicesDialogViewModel.sbgEnabled -> {

                binding.introCopyLine1Text.text = locationServicesDialogLineOne
                binding.introCopyLine2Text.text = getString(
                    R.string.location_services_dialog_line2_esbg_location_on,
                    locationServicesDialogViewModel.bannerName
                )
                binding.locationServicesDialogBtnNot.text = getString(
                    R.string.location_services_dialog_btn_learn_more
                )
                binding.locationServicesDialogBtnOn.visibility = View.GONE
                binding.locationServicesDialogBtnTip.visibility = View.VISIBLE
                binding.locationServicesDialogBtnNot.visibility = View.GONE
            }
            // Location off with sbgEnabled: uses both styled lines and shows the permission
            // button. The Not button's visibility is left as the layout sets it.
            !PermissionUtil.isLocationEnabled(requireContext()) &&
                locationServicesDialogViewModel.sbgEnabled -> {

                binding.introCopyLine1Text.text = locationServicesDialogLineOne
                binding.locationServicesDialogBtnNot.text = getString(
                    R.string.location_services_dialog_btn_not
                )
                binding.introCopyLine2Text.text = locationServicesDialogLineTwoLocationOff
                binding.locationServicesDialogBtnOn.visibility = View.VISIBLE
                binding.locationServicesDialogBtnTip.visibility = View.GONE
            }
            // Location off without sbgEnabled: plain formatted strings instead of the styled
            // builders.
            !PermissionUtil.isLocationEnabled(requireContext()) &&
                !locationServicesDialogViewModel.sbgEnabled -> {

                binding.introCopyLine1Text.text = getString(
                    R.string.location_services_dialog_line1,
                    locationServicesDialogViewModel.bannerName
                )
                binding.introCopyLine2Text.text = getString(R.string.location_services_dialog_line2)
                binding.locationServicesDialogBtnOn.visibility = View.VISIBLE
                binding.locationServicesDialogBtnTip.visibility = View.GONE
            }
            // Location on without sbgEnabled: nothing to ask, so onboarding ends before any button
            // matters. Listeners are still attached below.
            PermissionUtil.isLocationEnabled(requireContext()) &&
                !locationServicesDialogViewModel.sbgEnabled -> {

                finishOnboarding()
            }
        }

        // Sends the analytic with the button's current label and index 1 before anything else.
        binding.locationServicesDialogBtnOn.setOnClickListener {
            locationServicesDialogViewModel.sendNavigateAnalytic(
                binding.locationServicesDialogBtnOn.text.toString(),
                BUTTON_INDEX_ONE
            )
            // Must be read before requestPermissions so the result handler can compare the state
            // before and after the system prompt.
            firstShouldShowRequestPermissionRationaleForLocation =
                PermissionUtil.shouldShowRequestPermissionRationaleForLocation(activity)
            // The fragment form of requestPermissions routes the answer to
            // onRequestPermissionsResult with code 1.
            requestPermissions(
                PermissionUtil.getLocationPermissions(),
                REQUEST_CODE_LOCATION_PERMISSION
            )
        }

        // Declining sends index 2 and ends onboarding without asking for permission.
        binding.locationServicesDialogBtnNot.setOnClickListener {
            locationServicesDialogViewModel.sendNavigateAnalytic(
                binding.locationServicesDialogBtnNot.text.toString(),
                BUTTON_INDEX_TWO
            )
            finishOnboarding()
        }

        // Tip reuses index 1, the same as the permission button, and simply ends onboarding.
        binding.locationServicesDialogBtnTip.setOnClickListener {
            locationServicesDialogViewModel.sendNavigateAnalytic(
                binding.locationServicesDialogBtnTip.text.toString(),
                BUTTON_INDEX_ONE
            )
            finishOnboarding()
        }
    }

    /**
     * Stores the shown preference first, so it is saved even if there is no activity to close.
     */
    private fun finishOnboarding() {
        locationServicesDialogViewModel.setPreferenceShown()
        // On small devices the whole host activity is finished. Otherwise orientation is released
        // and only this dialog is dismissed.
        activity?.let { activity ->
            if (LayoutTypeSpecifications.isThisDeviceSmall(activity)) {
                activity.finish()
            } else {
                activity.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                dismiss()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled; any other code is ignored.
        when (requestCode) {
            REQUEST_CODE_LOCATION_PERMISSION -> {

                when {

                    // Only the first result is checked. An empty array, as from a cancelled
                    // request, falls into the else branch.
                    grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED -> {

                        if (
                            locationServicesDialogViewModel.sbgEnabled
                        ) {
                            // With sbgEnabled, a confirmation alert replaces the dialog. Because
                            // it is not cancelable, only its button, index 2, leads to
                            // finishOnboarding.
                            val secondDialog = AlertDialogFragment.alertDialogFragment(
                                getString(
                                    R.string.location_services_dialog_btn_tip
                                ),
                                getString(
                                    R.string.location_services_dialog_line2_esbg_location_on,
                                    locationServicesDialogViewModel.bannerName
                                )
                            ).withTitle(
                                getString(
                                    R.string.location_services_dialog_all_set
                                )
                            ).withCancelable(
                                false
                            ).withClickListener(
                                { _, _ ->
                                    finishOnboarding()
                                },
                                BUTTON_INDEX_TWO
                            ).build()

                            // Shown on the fragment manager, so it can outlive this dialog's
                            // dismissal.
                            secondDialog.show(
                                requireFragmentManager(),
                                "AlertDialogWithListener"
                            )
                        } else {
                            // Without sbgEnabled, a granted permission ends onboarding directly.
                            finishOnboarding()
                        }
                    }

                    else -> {
                        // Fresh rationale state, read after the denial.
                        val shouldShowRequestPermissionRationale =
                            PermissionUtil.shouldShowRequestPermissionRationaleForLocation(
                                activity
                            )
                        // For example, if it was false before the first request and true after a
                        // denial, onboarding simply ends. Only when it is false both times is the
                        // settings alert built.
                        if (firstShouldShowRequestPermissionRationaleForLocation ||
                            shouldShowRequestPermissionRationale
                        ) {

                            finishOnboarding()
                        } else {
                            // This alert offers to open the app settings, with OK and cancel
                            // buttons, and cannot be dismissed by tapping outside.
                            val secondDialog = AlertDialogFragment.alertDialogFragment(
                                getString(
                                    R.string.location_services_dialog_enable_ok_button
                                ),
                                getString(R.string.location_services_dialog_enable_text)
                            ).withTitle(
                                getString(R.string.location_services_dialog_enable_title)
                            ).withCancelButton(
                                getString(
                                    R.string.location_services_dialog_enable_cancel_button
                                )
                            ).withCancelable(
                                false
                            ).withClickListener(
                                { _, which ->

                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // Only the positive button records the enable preference
                                        // and opens this package's app details screen. It is
                                        // skipped if the fragment has no context.
                                        context?.let { context ->

                                            locationServicesDialogViewModel
                                                .setClickedEnablePref()

                                            startActivity(
                                                Intent(
                                                    ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.parse("package:" + context.packageName)
                                                )
                                            )
                                        }
                                    }
                                    // Runs for either button, so onboarding always ends after this
                                    // alert.
                                    finishOnboarding()
                                },
                                BUTTON_INDEX_TWO
                            ).build()

                            secondDialog.show(
                                requireFragmentManager(),
                                "AlertDialogWithListener"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors the text selection in onViewCreated. TextUtils.concat keeps the bold spans of the
     * styled builders.
     */
    private fun getAccessibilityIntroString(): CharSequence {
        return TextUtils.concat(
            when {

                // The first part uses the plain formatted line unless sbgEnabled is true.
                !locationServicesDialogViewModel.sbgEnabled -> {

                    getString(
                        R.string.location_services_dialog_line1,
                        locationServicesDialogViewModel.bannerName
                    )
                }
                else -> locationServicesDialogLineOne
            },
            when {

                // The second part follows the same location and sbgEnabled cases as the visible
                // text.
                PermissionUtil.isLocationEnabled(requireContext()) &&
                    locationServicesDialogViewModel.sbgEnabled -> {

                    getString(
                        R.string.location_services_dialog_line2_esbg_location_on,
                        locationServicesDialogViewModel.bannerName
                    )
                }
                !PermissionUtil.isLocationEnabled(requireContext()) &&
                    locationServicesDialogViewModel.sbgEnabled -> {
                    locationServicesDialogLineTwoLocationOff
                }

                else -> getString(R.string.location_services_dialog_line2)
            }
        )
    }

    companion object {
        /**
         * Public preference key, alongside setClickedEnablePref on the view model.
         */
        const val PREF_CLICKED_ENABLE_LOCATION_SETTINGS =
            "onboarding_clicked_enable_location_settings"
        /**
         * Public tag for callers that add this fragment.
         */
        const val FRAGMENT_TAG = "LocationServicesDialogFragment"
        /**
         * Matched in onRequestPermissionsResult to recognize the location request.
         */
        private const val REQUEST_CODE_LOCATION_PERMISSION = 1
        private const val REQUEST_CODE_ENABLE_LOCATION_SETTINGS = 2
        /**
         * Passed to the analytics calls and to the alert click listeners. The permission and Tip
         * buttons use 1, and Not and the alert buttons use 2.
         */
        private const val BUTTON_INDEX_ONE = 1
        private const val BUTTON_INDEX_TWO = 2

        /**
         * Factory for getting LocationServicesDialogFragment.
         *
         * @return LocationServicesDialogFragment
         */
        @JvmStatic
        fun create(): LocationServicesDialogFragment {
            // Takes no arguments, so all state comes from injection and the view model.
            return LocationServicesDialogFragment()
        }
    }
}
