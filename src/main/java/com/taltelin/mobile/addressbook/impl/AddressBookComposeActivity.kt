/*
 * Reads three settings, from the saved bundle or else from the launching intent: the entry action,
 * an optional modality and whether selection without delivery is allowed. It copies them onto the
 * view model and then shows the address book in Compose. The settings are written back on save so
 * they survive recreation. The back press is resolved from the view model's current screen. A
 * non-null selection intent from the view model is returned as an OK result before the activity
 * finishes.
 */
package com.taltelin.mobile.addressbook.impl

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.AddressBookEntryPoint
import com.taltelin.mobile.addressbook.AddressBookView
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.addressbook.AddressEntryAction
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hosts the address book screen and returns the selected address intent as the activity result.
 */
public class AddressBookComposeActivity : BaseActivity() {

    lateinit var action: AddressEntryAction

    var modalityType: ModalityType? = null

    var allowSelectionWithoutDelivery: Boolean = false

    @Inject
    internal lateinit var addressBookEntryPoint: AddressBookEntryPoint

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    val viewModel: AddressBookViewModel by viewModels { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, so the saved values are used
        // instead of the intent extras; a missing or non-matching action falls back to VIEW.
        if (savedInstanceState != null) {
            action = savedInstanceState.getSerializable("action") as? AddressEntryAction
                ?: AddressEntryAction.VIEW
            modalityType = savedInstanceState.getSerializable("withModality") as? ModalityType
            allowSelectionWithoutDelivery =
                savedInstanceState.getBoolean("allowSelectionWithoutDelivery", false)
        } else {
            action = intent.getSerializableExtra("action") as? AddressEntryAction
                ?: AddressEntryAction.VIEW
            modalityType = intent.getSerializableExtra("withModality") as ModalityType?
            allowSelectionWithoutDelivery =
                intent.getBooleanExtra("allowSelectionWithoutDelivery", false)
        }
        // Runs before navigateToDefaultView and setContent, so the view model already holds the
        // action, modality and flag when those calls happen.
        bindViewModel()

        viewModel.navigateToDefaultView()

        setContent {
            KdsTheme {
                addressBookEntryPoint.AddressBook(
                    addressBookViewModel = viewModel,
                    launchedFromCheckout = true,
                    onBack = {
                        onBackPressed()
                    }
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read in onCreate, or the value is lost when the activity
        // is recreated.
        outState.putSerializable("action", action)
        outState.putSerializable("withModality", modalityType)
        outState.putBoolean(
            "allowSelectionWithoutDelivery",
            allowSelectionWithoutDelivery
        )

        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        lifecycleScope.launch {
            // The welcome and list screens close the activity, while the add and edit screens go
            // back to the address list instead.
            when (viewModel.navigationState.value.screen) {
                AddressBookView.WelcomeView -> finish()
                AddressBookView.AddressListView -> finish()
                AddressBookView.AddAddressView -> viewModel.navigateToAddressList()
                is AddressBookView.EditAddressView -> viewModel.navigateToAddressList()
            }
        }
    }

    private fun bindViewModel() {
        viewModel.actionType = action
        viewModel.modalityType = modalityType
        viewModel.allowSelectionWithoutDelivery = allowSelectionWithoutDelivery
        // Collects only while resumed and skips null emissions; the first non-null intent becomes
        // the OK result and finishes the activity.
        lifecycleScope.launchWhenResumed {
            viewModel.finishAddressSelectionIntent.collect {
                if (it != null) {
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }
        }
    }
}
