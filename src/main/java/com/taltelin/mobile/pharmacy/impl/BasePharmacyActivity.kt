/*
 * Base class for pharmacy screens. It copies the session data held by the injected PharmacyUtil
 * into the saved-state bundle and back, so the data outlives activity recreation. It sets
 * FLAG_SECURE unless a toggle or a debug build turns it off, and makes the shared toolbar the
 * action bar with an up button that acts as back. The injected fields must be set before the code
 * after super.onCreate reads them, or lateinit access throws.
 */
package com.taltelin.mobile.pharmacy.impl

import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import com.taltelin.mobile.Build
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding

import javax.inject.Inject

/**
 * Base Pharmacy Activity to handle and provide common Pharmacy related properties and functionality.
 *
 * @property pharmacyUtil: Contains the session data.
 */
open class BasePharmacyActivity<B : ViewBinding>(
    val inflate: (LayoutInflater) -> B
) : ViewBindingActivity<B>(inflate) {

    /**
     * Bound lazily on first use in setupActionBar; the subclass layout must contain the common
     * toolbar views, or bind throws.
     */
    val toolbarBinding: ToolbarCommonBinding by lazy {
        ToolbarCommonBinding.bind(binding.root)
    }

    @Inject lateinit var pharmacyUtil: PharmacyUtil
    @Inject lateinit var build: Build
    @Inject lateinit var configurationComponent: ConfigurationComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the session data on recreation; the as? cast skips a missing or mismatched
        // entry and leaves PharmacyUtil's current data as it is.
        savedInstanceState?.let {
            (it.getParcelable(EXTRA_PHARMACY_SESSION_DATA) as? PharmacyUtil.PharmacySessionData)?.let { data ->
                pharmacyUtil.setPharmacySessionData(data)
            }
        }
        // The window is secure only when the toggle is off and the build is not debug: a release
        // build with the toggle off gets FLAG_SECURE, and a debug build does not.
        if (!configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_DISABLE_SECURE_FLAG)
            && !build.isDebug()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        setupActionBar()
    }

    private fun setupActionBar() {
        setSupportActionBar(toolbarBinding.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The framework's two-argument super calls the one-argument override, so the same key is
     * written twice.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putParcelable(EXTRA_PHARMACY_SESSION_DATA, pharmacyUtil.getPharmacySessionData())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_PHARMACY_SESSION_DATA, pharmacyUtil.getPharmacySessionData())
    }

    /**
     * This runs after onStart, so on recreation the setter receives the same data a second time,
     * after onCreate.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        (savedInstanceState.getParcelable(EXTRA_PHARMACY_SESSION_DATA) as? PharmacyUtil.PharmacySessionData)?.let { data ->
            pharmacyUtil.setPharmacySessionData(data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {
        const val EXTRA_PHARMACY_SESSION_DATA = "EXTRA_PHARMACY_SESSION_DATA"
    }
}
