/*
 * Shows the list library inside a modal bottom sheet layout whose sheet holds the settings dialog
 * content, and turns view model flows into UI side effects. The screen creates one sheet state and
 * one scaffold state and shares them between StateHandler and the layout. StateHandler draws
 * nothing; it collects the toast, share, print and settings-sheet flows, turning them into
 * snackbars, share and print calls, and sheet show or hide. It also calls dialogDismiss when an
 * open sheet closes.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.settings

import android.widget.Toast
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.taltelin.design.compose.extensions.getCardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.print.PrintShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.share.ShareShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.ui.model.PrintShoppingListState
import com.taltelin.mobile.shoppinglist.impl.ui.model.SettingsSheetState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ShareShoppingListState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ShowToastState
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.ShoppingListLibraryRoot
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common.PageStateScreens
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryComposeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 *  Main screen for Lists Library screen to display lists, search and display alert messages
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun ShoppingListSettingsScreen(
    navHostController: NavHostController,
    listLibraryComposeViewModel: ListLibraryComposeViewModel,
    currentRoute: NavBackStackEntry?,
    searchAction: SearchAction,
    shareShoppingListUtil: ShareShoppingListUtil,
    printShoppingListUtil: PrintShoppingListUtil,
    onFinish: () -> Unit
) {
    // Settings Content
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )
    // The same scaffold state goes to StateHandler and to ShoppingListLibraryRoot, so snackbars
    // the handler shows use the snackbar host the library root is given.
    val scaffoldState = rememberScaffoldState()
    StateHandler(
        model = listLibraryComposeViewModel,
        sheetState = sheetState,
        scaffoldState = scaffoldState,
        shareShoppingListUtil = shareShoppingListUtil,
        printShoppingListUtil = printShoppingListUtil
    )
    // Only the top corners are rounded, since the sheet rises from the bottom edge and its lower
    // corners sit against it.
    val shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
    val cardBackground = KdsTheme.colors.getCardBackground()
    ModalBottomSheetLayout(
        sheetContent = {
            ShoppingListSettingScreenDialogContent(
                listLibraryComposeViewModel
            )
        },
        sheetState = sheetState,
        sheetShape = shape,
        sheetElevation = 20.dp,
        sheetBackgroundColor = cardBackground,
        content = {
            // List Library Content
            ShoppingListLibraryRoot(
                navController = navHostController,
                listLibraryComposeViewModel = listLibraryComposeViewModel,
                scaffoldState = scaffoldState,
                currentRoute = PageStateScreens.fromBackStackEntry(route = currentRoute),
                searchAction = searchAction,
                onFinish = onFinish
            )
        }

    )
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun StateHandler(
    model: ListLibraryComposeViewModel,
    sheetState: ModalBottomSheetState,
    scaffoldState: ScaffoldState,
    shareShoppingListUtil: ShareShoppingListUtil,
    printShoppingListUtil: PrintShoppingListUtil
) {
    val coroutineScope = rememberCoroutineScope()

    // The effect is in composition only while the sheet is not Hidden. When the sheet becomes
    // Hidden, or the screen leaves composition while the sheet is open, the effect is removed and
    // onDispose calls dialogDismiss. The Unit key keeps it from restarting while the sheet stays
    // open.
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        DisposableEffect(key1 = Unit) {
            onDispose {
                model.dialogDismiss()
            }
        }
    }

    val context = LocalContext.current
    // The collector restarts only if a different snackbar host state instance arrives. With
    // collectLatest, a new emission cancels the still-suspended showSnackbar call, so a new
    // message replaces the pending one. Any value other than ShowToast dismisses the snackbar
    // currently on screen.
    LaunchedEffect(
        key1 = scaffoldState.snackbarHostState
    ) {
        model.showToastState.collectLatest {
            if (it is ShowToastState.ShowToast) {
                scaffoldState.snackbarHostState.showSnackbar(
                    context.getString(it.message),
                    "Click"
                )
            } else {
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
            }
        }
    }

    // The constant string key starts this collector once and keeps it running until StateHandler
    // leaves composition. The print and sheet effects below follow the same rule.
    LaunchedEffect("shareList") {
        model.shareShoppingListState.collectLatest {
            if (it is ShareShoppingListState.ShareShoppingList) {
                shareShoppingListUtil.shareShoppingList(
                    context,
                    it.shoppingListShare,
                    context.getString(R.string.shopping_list_share_intent_title)
                ) {
                    // The trailing lambda shows the same no-client message that the print call
                    // below passes as errorHandler.
                    Toast.makeText(
                        context,
                        context.getString(R.string.error_no_sharable_client),
                        -1
                    ).show()
                }
            }
        }
    }

    LaunchedEffect("printList") {
        model.printShoppingListState.collectLatest {
            // Only PrintShoppingList emissions trigger printing; other print states are ignored.
            if (it is PrintShoppingListState.PrintShoppingList) {
                printShoppingListUtil.printActiveShoppingList(
                    context = context,
                    shoppingListName = it.shoppingListName,
                    printItemsList = it.printItemsList,
                    sortPreference = it.sortPreference,
                    errorHandler = {
                        Toast.makeText(
                            context,
                            context.getString(R.string.error_no_sharable_client),
                            -1
                        ).show()
                    }
                )
            }
        }
    }

    // Shows or hides the settings sheet in the given scope
    fun expandCollapse(
        scope: CoroutineScope,
        state: ModalBottomSheetState,
        show: Boolean
    ) {
        // Show and hide run in the remembered composition scope, not in the collector's scope. A
        // newer emission from collectLatest therefore does not cancel an animation that has
        // already started.
        scope.launch {
            if (show) {
                state.show()
            } else {
                state.hide()
            }
        }
    }

    // Only the open and close states move the sheet; any other SettingsSheetState value leaves the
    // sheet where it is. Closing the sheet this way also hides it, which removes the
    // DisposableEffect above and calls dialogDismiss.
    LaunchedEffect("OpenSettingsSheet") {
        model.settingsBottomSheetState.collectLatest {
            if (it is SettingsSheetState.OpenLibrarySettings) {
                expandCollapse(
                    scope = coroutineScope,
                    state = sheetState,
                    show = true
                )
            } else if (it is SettingsSheetState.CloseLibrarySettings) {
                expandCollapse(
                    scope = coroutineScope,
                    state = sheetState,
                    show = false
                )
            }
        }
    }
}
