/*
 * Supplies the argument-free navigation action from the fallout screen to the review screen; the
 * private constructor leaves only the companion function for callers.
 */
package com.taltelin.mobile.modifyorder.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.modifyorder.R

class ModifyFalloutFragmentDirections private constructor() {
    companion object {
        fun modifyFalloutFragmentToModifyReviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.modifyFalloutFragment_to_modifyReviewFragment)
    }
}
