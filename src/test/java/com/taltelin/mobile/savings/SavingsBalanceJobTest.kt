package com.taltelin.mobile.savings

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.savings.balance.di.SavingsBalanceModule
import com.taltelin.mobile.savings.cashout.api.alayer.api.CashbackRedemptionApi
import com.taltelin.mobile.savings.cashout.api.alayer.model.CashbackRedemptionRequest
import com.taltelin.mobile.savings.cashout.di.CashOutModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Seeing the cash-back balances and cashing some out, through the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SavingsBalanceJobTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun cashingOutLowersTheBalancesItCameFrom() {
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val balanceApi = SavingsBalanceModule().provideCashbackBalanceApi(retrofit)
        val cashOutApi = CashOutModule().provideCashbackApi(retrofit)

        val before = balanceApi.getCashbackBalance().execute().body().data!!.cashback!!.balances!!
        assertEquals(listOf(12.5, 20.0, 20.0), listOf(before.paypal, before.shopperCard, before.total))

        val toCard = cashOutApi.redeemCashback(CashbackRedemptionRequest(10f, CashbackRedemptionApi.ACCOUNT_TYPE_SHOPPER_CARD, null)).execute()
        assertEquals(10.0, toCard.body().cashback.amount, 0.0)
        val afterCard = toCard.body().cashback.balances
        assertEquals(listOf(10.0, 10.0, 10.0), listOf(afterCard.paypal, afterCard.shopperCard, afterCard.total))

        val tooMuch = cashOutApi.redeemCashback(CashbackRedemptionRequest(11f, CashbackRedemptionApi.ACCOUNT_TYPE_PAYPAL, "sam@example.com")).execute()
        assertEquals(422, tooMuch.code())
        val toPayPal = cashOutApi.redeemCashback(CashbackRedemptionRequest(4f, CashbackRedemptionApi.ACCOUNT_TYPE_PAYPAL, "sam@example.com")).execute()
        assertEquals(6.0, toPayPal.body().cashback.balances.total!!, 0.0)
        assertEquals(6.0, balanceApi.getCashbackBalance().execute().body().data!!.cashback!!.balances!!.paypal!!, 0.0)
    }
}
