/*
 * Hosts the Compose UnauthenticatedScreen inside KdsTheme and turns its single callback into a
 * navigation call. The screen reports whether sign-in was chosen, and startAuthFlow then sends the
 * host activity either to registration or to authentication through the injected
 * ShoppingListOutwardNavigator.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity
import com.taltelin.mobile.shoppinglist.impl.ui.view.UnauthenticatedScreen
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

class ListUnauthenticatedFragment : BaseFragment() {

    /**
     * Injected field; it must be set before the user taps a button, because reading it earlier
     * throws an uninitialized-property exception.
     */
    @Inject
    internal lateinit var shoppingListOutwardNavigator: ShoppingListOutwardNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(fragment = this) {
            KdsTheme {
                UnauthenticatedScreen { isSignIn ->
                    // The screen tells whether its sign-in button was tapped; its start-a-list
                    // button starts registration.
                    startAuthFlow(isRegistration = !isSignIn)
                }
            }
        }
    }

    /**
     * method to start auth flow
     **/
    internal fun startAuthFlow(isRegistration: Boolean = false) {
        // If the fragment is not attached, activity is null and nothing happens; with no argument
        // the call takes the sign-in path, since isRegistration defaults to false.
        activity?.let { activity ->
            if (isRegistration) {
                shoppingListOutwardNavigator.startRegistrationFlow(activity)
            } else {
                // The authentication flow also receives ListLibraryActivity's class, which the
                // registration call does not get.
                shoppingListOutwardNavigator.startAuthenticationFlow(activity, ListLibraryActivity::class.java)
            }
        }
    }

    companion object {
        const val TAG = "ListUnauthenticatedFragment"

        fun newInstance(): ListUnauthenticatedFragment {
            return ListUnauthenticatedFragment()
        }
    }
}
