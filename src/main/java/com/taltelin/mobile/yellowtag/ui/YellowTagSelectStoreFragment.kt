/*
 * Shows a single themed button, drawn with Compose inside the fragment's view, that sends the
 * customer to the store locator.
 */
package com.taltelin.mobile.yellowtag.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.storelocator.StoreLocatorNavigator
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/** Sale items need a store: a button that opens the store locator to choose one. */
class YellowTagSelectStoreFragment : BaseFragment() {

    /**
     * Because this is lateinit, reading it before injection throws; the button's click is the only
     * place it is read.
     */
    @Inject
    lateinit var storeLocatorNavigator: StoreLocatorNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(this) {
            KdsTheme {
                // A plain startActivity is used, so no result comes back to this fragment.
                Button(onClick = { startActivity(storeLocatorNavigator.storeSelectionIntent(requireContext())) }) {
                    Text(stringResource(R.string.yellow_tag_select_store))
                }
            }
        }
}
