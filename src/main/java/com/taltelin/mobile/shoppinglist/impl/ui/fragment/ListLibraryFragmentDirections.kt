/*
 * Builds navigation actions that leave the list library screen and carry no arguments. Each one
 * wraps a single action id in an ActionOnlyNavDirections. The private constructor leaves the
 * companion functions as the only way in. Callers hand the result to a NavController.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.shoppinglist.impl.R

class ListLibraryFragmentDirections private constructor() {
  companion object {
    /**
     * Seven targets are covered: details, unauthenticated, sort, move-to-cart sheet, error sheet,
     * settings sheet and the vertical-button dialog. Each id must be an action reachable from the
     * current destination in the navigation graph, or navigate fails.
     */
    fun actionListLibraryFragmentToListDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_listLibraryFragment_to_listDetailsFragment)

    fun actionListLibraryFragmentToListUnauthenticatedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_listLibraryFragment_to_listUnauthenticatedFragment)

    fun actionListLibraryFragmentToListDetailsSortFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_listLibraryFragment_to_listDetailsSortFragment)

    fun actionListLibraryFragmentToMoveToCartBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_listLibraryFragment_to_moveToCartBottomSheet)

    fun actionListLibraryFragmentToListErrorSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_listLibraryFragment_to_listErrorSheet)

    fun actionListLibraryFragmentToListSettingsSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_listLibraryFragment_to_listSettingsSheet)

    fun actionListLibraryFragmentToDialogWithVerticalButtons(): NavDirections =
        ActionOnlyNavDirections(R.id.action_listLibraryFragment_to_dialogWithVerticalButtons)
  }
}
