/*
 * Shows the header from the activity-shared BottomModalityViewModel state and passes taps to a
 * ModalityCardListener. The listener comes from build or, failing that, from the host context at
 * attach. onResume reloads the stored modalities, so the header follows changes made while the
 * screen was away.
 */
package com.taltelin.mobile.home.modality.selector.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.home.modality.selector.R
import com.taltelin.mobile.home.modality.selector.launcher.ModalityCardListener
import com.taltelin.mobile.home.modality.selector.viewmodels.BottomModalityViewModel
import com.taltelin.mobile.modality.icon
import com.taltelin.mobile.modality.impl.ModalitySelectorHeader
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The modality card: the shopper's active way to shop and where, above a screen's content. A tap
 * goes to the hosting [ModalityCardListener], which opens the modality selector.
 */
class ModalityCardFragment : BaseFragment() {

    /**
     * activityViewModels reads this only on first use of modalityViewModel, so it must be injected
     * before then.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Shared with the modality bottom sheet of the same activity. */
    private val modalityViewModel: BottomModalityViewModel by activityViewModels { viewModelFactory }

    /**
     * Not saved anywhere: a fragment that the system recreates gets its listener only from the
     * context in onAttach.
     */
    private var listener: ModalityCardListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener already set by build wins. If the host doesn't implement the interface, this
        // stays null and taps do nothing.
        listener = listener ?: context as? ModalityCardListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            val state = modalityViewModel.modalityViewState.collectAsState().value
            // With no selected option, the header shows an empty name and the picking icon.
            val selected = state.modalityOptions.firstOrNull { it.isSelected }
            ModalitySelectorHeader(
                modalityViewModel,
                state,
                selected?.modalityType?.displayName.orEmpty(),
                selected?.modalityType?.icon ?: R.drawable.kds_icons_picking
            ) { listener?.onModalityCardClicked() }
        }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, rereading the stored modalities into a new view state.
        modalityViewModel.start()
    }

    companion object {
        @JvmStatic
        fun build(listener: ModalityCardListener): ModalityCardFragment = ModalityCardFragment().apply {
            this.listener = listener
        }
    }
}
