package com.taltelin.mobile.wallet

import android.os.Looper
import android.util.Base64
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.eprotect.pub.EProtectError
import com.taltelin.mobile.eprotect.pub.model.PinEntryResult
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.wallet.config.WalletConfig
import com.taltelin.mobile.wallet.ui.eprotect.EProtectBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Entering the EBT PIN: the eProtect sheet (the app's own, injected by its component), opened as
 * the review step's check balance opens it, sends the PIN signed as the app's eProtect settings say
 * to the eProtect route at the environment's host; a PIN that eProtect refuses closes the sheet
 * with its error and no token. (The right PIN's balance on the review step: PlaceOrderJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
class EbtPinJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication()
    private val wallet = backend.area(WalletEndpoints::class.java)

    @After
    fun tearDown() = backend.close()

    /** The app's settings: the PIN goes to eProtect directly (not through the SDK), as [MERCHANT]. */
    private fun setUpEProtect() {
        useBackend(app, backend)
        ConfigurationManager(emptySet(), app).apply {
            setOverride(WalletConfig.EnableSnapEBTApi, true, null)
            setOverride(WalletConfig.EProtectMerchantID, true, base64(MERCHANT))
            setOverride(WalletConfig.EProtectSharedKey, true, base64(SHARED_KEY))
        }
    }

    /** Opens the eProtect sheet as the payment list's check balance does and enters [pin]; the sheet's result once it has closed. */
    private fun enterPin(pin: String): PinEntryResult {
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.taltelin.design.R.style.Theme_Kds) }.setup().get()
        var result: PinEntryResult? = null
        host.supportFragmentManager.setFragmentResultListener("EProtectResult", host) { _, bundle ->
            result = bundle.getParcelable("EPROTECT_RESULT_DATA")
        }
        val sheet = openSheet(host)
        sheet.findViewById<EditText>(R.id.eprotect_pin_entry_text_area).setText(pin)
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<android.view.View>(R.id.eprotect_pin_entry_submit).performClick()
        waitUntil { result != null }
        assertNull(host.supportFragmentManager.findFragmentByTag("EProtectBottomSheetFragment"))
        return result!!
    }

    /** Shows the eProtect sheet over [host]; its view once it is drawn. */
    private fun openSheet(host: FragmentActivity): android.view.View {
        EProtectBottomSheetFragment.create().show(host.supportFragmentManager, "EProtectBottomSheetFragment")
        waitUntil { host.supportFragmentManager.findFragmentByTag("EProtectBottomSheetFragment")?.view != null }
        return host.supportFragmentManager.findFragmentByTag("EProtectBottomSheetFragment")!!.requireView()
    }

    @Test
    fun submittingBeforeAnyPinIsTypedLeavesNoSpinnerRunning() {
        setUpEProtect()
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.taltelin.design.R.style.Theme_Kds) }.setup().get()
        val sheet = openSheet(host)

        sheet.findViewById<android.view.View>(R.id.eprotect_pin_entry_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(android.view.View.GONE, sheet.findViewById<android.view.View>(R.id.eprotect_button_loading_indicator).visibility)
    }

    @Test
    fun aPinThatEProtectRefusesClosesTheSheetWithItsErrorAndNoToken() {
        // The app signs as a merchant that eProtect doesn't know.
        setUpEProtect()

        val result = enterPin("1234") as PinEntryResult.Error

        assertEquals(EProtectError.LvtError(listOf("Code: 401 | Message: Unknown merchant | Source: FIS")), result.error)
        assertTrue(wallet.eProtect.tokenised.isEmpty())
    }

    private fun base64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    /** Runs the main looper (where the view models' scopes resume) until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
        error("timed out")
    }

    private companion object {
        const val MERCHANT = "merchant-1"
        const val SHARED_KEY = "shared-key-1"
    }
}
