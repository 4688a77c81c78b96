package com.taltelin.mobile.shoppinglist

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.oktaauth.signInOnTheAppsPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The signed-out list prompt in the running app: the shopping lists link, opened signed out, asks the
 * shopper to sign in; its Sign In opens the app's sign-in page, and once signed in there the lists
 * screen shows the shopper's list from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ListSignedOutJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as TaltelinApplication

    @After
    fun tearDown() = backend.close()

    @Test
    fun aSignedOutShopperIsAskedToSignInAndThenSeesTheirLists() {
        useBackend(app, backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(ShoppingListEndpoints::class.java).lists[shopper.id] =
            mutableListOf(ShoppingListEndpoints.ShoppingList("list-1", "Holiday", activeList = true, defaultList = true))

        val screen = openTheListsLink(app)
        // The link's own start is kept among the started activities too; only what the prompt starts counts below.
        while (shadowOf(screen.get()).nextStartedActivityForResult != null) Unit
        val prompt = ComposeHost {}
        awaitMain { prompt.texts().takeIf { "Sign in to make your shopping list" in it } }

        prompt.click("Sign In")
        val signIn = awaitMain { shadowOf(screen.get()).nextStartedActivityForResult }
        assertEquals(AuthenticationActivity::class.java.name, signIn.intent.component?.className)
        assertNull(shadowOf(screen.get()).nextStartedActivityForResult)
        signInOnTheAppsPage(app, backend)

        // Back on the lists screen, which checks the sign-in each time it comes to the front.
        screen.pause().resume()
        val lists = awaitMain { screen.get().findViewById<RecyclerView>(R.id.rv_lists)?.takeIf { "Holiday" in it.texts() } }
        assertTrue(lists.isShown)
        assertTrue("Sign in to make your shopping list" !in prompt.texts())
    }
}
