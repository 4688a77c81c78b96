/*
 * Holds the single integer navigation argument container_id_arg for the add/edit card screen and
 * converts it to and from a Bundle or SavedStateHandle. Both read paths fall back to 0 when the
 * key is absent, matching the constructor default, so a round trip through toBundle/fromBundle or
 * toSavedStateHandle/fromSavedStateHandle yields an equal instance.
 */
package com.taltelin.mobile.wallet.ui.addeditcard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginAddEditCardFragmentArgs(
    val containerIdArg: Int = 0,
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putInt("container_id_arg", this@LoginAddEditCardFragmentArgs.containerIdArg)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("container_id_arg", this@LoginAddEditCardFragmentArgs.containerIdArg)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginAddEditCardFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = LoginAddEditCardFragmentArgs::class.java.classLoader
            val __containerIdArg : Int
            if (bundle.containsKey("container_id_arg")) {
                __containerIdArg = bundle.getInt("container_id_arg")
            } else {
                __containerIdArg = 0
            }
            return LoginAddEditCardFragmentArgs(__containerIdArg)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LoginAddEditCardFragmentArgs {
            val __containerIdArg : Int?
            if (savedStateHandle.contains("container_id_arg")) {
                __containerIdArg = savedStateHandle["container_id_arg"]
                // A key that is present but mapped to null is rejected rather than defaulted,
                // because the argument is a non-null Int.
                if (__containerIdArg == null) {
                    throw IllegalArgumentException(
                        "Argument \"container_id_arg\" of type integer " +
                                "does not support null values"
                    )
                }
            } else {
                __containerIdArg = 0
            }
            return LoginAddEditCardFragmentArgs(__containerIdArg)
        }
    }
}
