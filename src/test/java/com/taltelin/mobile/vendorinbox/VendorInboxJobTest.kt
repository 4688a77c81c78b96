package com.taltelin.mobile.vendorinbox

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.backend.endpoints.VendorInboxEndpoints
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.vendorinbox.di.VendorInboxModule
import com.taltelin.mobile.vendorinbox.model.FromType
import com.taltelin.mobile.vendorinbox.network.VendorInboxRepository
import com.taltelin.mobile.vendorinbox.viewmodel.VendorInboxViewModel
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Messaging a marketplace seller about an order: the seller's messages show and the customer's answer reaches the seller. */
@RunWith(RobolectricTestRunner::class)
class VendorInboxJobTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCustomerReadsTheSellersMessageAndAnswers() = runBlocking {
        val token = signIn(backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val order = backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Ship", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0081234500012", "Desk Lamp", 1, 24.99)))
        val inbox = backend.area(VendorInboxEndpoints::class.java)
        val sellerSide = inbox.openConversation(order, "Lamps & Co")
        inbox.sellerWrites(sellerSide, "Your return label is ready.")

        val network = NetworkModule()
        val repository = VendorInboxRepository(VendorInboxModule.provideVendorInboxApi(
            network.provideMoshiRetrofit(signedInRetrofit(backend, context, token), network.provideMoshi())))
        val conversation = repository.getAllMessages(order.orderNo).single()
        assertEquals(1, conversation.numberOfSellerMessages)
        assertEquals("Lamps & Co", conversation.seller.name)

        val viewModel = VendorInboxViewModel(repository, Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined))
        viewModel.start(conversation, order.orderNo)
        val job = viewModel.send("Thanks, it's on its way back.")
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        assertEquals(listOf("SHOP_USER", "CUSTOMER"), sellerSide.messages.map { it.fromType })
        assertEquals(FromType.CUSTOMER, viewModel.conversation.value!!.messages.last().from.type)
        assertEquals("Thanks, it's on its way back.", viewModel.conversation.value!!.messages.last().body)
    }
}
