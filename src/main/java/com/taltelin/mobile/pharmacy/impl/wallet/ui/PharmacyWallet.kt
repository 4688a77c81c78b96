/*
 * Shows the card-selection screen inside this activity. A caller builds the launch Intent with
 * buildSelectCard, which stores an optional card ID and a user ID as extras. onCreate then reads
 * them back and passes them to a new PharmacySelectCardFragment, which it places in the content
 * container under a fixed tag.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyCardManagementBinding
import com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard.PharmacySelectCardFragment
import javax.inject.Inject

class PharmacyWallet : BasePharmacyActivity<PharmacyCardManagementBinding>(PharmacyCardManagementBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadSelectCardFragment()
    }

    private fun loadSelectCardFragment() {
        // The tag lookup finds a fragment the manager has already restored, for example after
        // rotation, so a second copy is not added on top of it.
        if (supportFragmentManager.findFragmentByTag("PharmacySelectCardFragment") as PharmacySelectCardFragment? != null) {
            return
        }

        val extras = intent
        // This literal key must match the one written in buildSelectCard; either value is null
        // when the Intent lacks that extra.
        val cardId = extras?.getStringExtra("EXTRA_CARD_ID")
        val userId = extras?.getStringExtra(EXTRA_USER_ID)
        val fragment = PharmacySelectCardFragment.newInstance(cardId, userId)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content_container, fragment, "PharmacySelectCardFragment")
            .commit()
    }

    companion object {

        const val EXTRA_USER_ID = "EXTRA_USER_ID"

        fun buildSelectCard(
            context: Context,
            cardId: String?,
            userId: String
        ): Intent {
            return Intent(context, PharmacyWallet::class.java)
                .putExtra("EXTRA_CARD_ID", cardId)
                .putExtra(EXTRA_USER_ID, userId)
        }
    }
}
