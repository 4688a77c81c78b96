/*
 * Builds the root screen of the list library: a Scaffold with a toolbar, a bottom card, a snackbar
 * host and view-model-driven dialogs, and a NavHost inside it. A single local onBack handles back
 * presses from both the system and the toolbar, so the view model always hears about the route
 * being left before the stack pops. A remembered pixel offset is written by a nested-scroll
 * connection and read by the bottom card, so scrolling the content slides that card off-screen and
 * back. Dialog state from ListLibraryComposeViewModel is read during composition and turned into
 * an alert dialog or an input dialog, whose dismissal calls a reset action.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.material.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.extensions.appBarBackground
import com.taltelin.design.compose.extensions.backgroundInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeAlertDialog
import com.taltelin.mobile.compose.getActionBarHeight
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.ui.model.DialogType
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListDialogState
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common.AlertInputTextDialog
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common.BackPressHandler
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common.ListToolBar
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common.PageStateScreens
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryComposeViewModel
import kotlin.math.roundToInt

/**
 * The caller supplies currentRoute rather than it being read from navController, so toolbar
 * content and back handling follow whatever route the caller reports.
 */
@Composable
@Suppress("LongParameterList")
fun ShoppingListLibraryRoot(
    navController: NavHostController,
    listLibraryComposeViewModel: ListLibraryComposeViewModel,
    scaffoldState: ScaffoldState,
    currentRoute: PageStateScreens,
    searchAction: SearchAction,
    onFinish: () -> Unit
) {
    // Tells the view model which route id is being left before popping, so the view model sees the
    // screen the user is leaving rather than the one beneath it.
    fun onBack() {
        listLibraryComposeViewModel.onBackPressed(currentRoute.id)
        navController.popBackStack()
    }

    BackPressHandler(onBackPressed = { onBack() })

    val context = LocalContext.current

    val toolbarHeight = getActionBarHeight()
    // Converted to pixels once so the scroll callback can clamp against it without a Density.
    val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.roundToPx().toFloat() }
    // Offset in pixels: 0 means the bottom card is fully shown and -toolbarHeightPx means it is
    // fully hidden. The card is offset by the negated value, so -112 moves it 112px down.
    val toolbarOffsetHeightPx = remember { mutableStateOf(0f) }
    // Tracks scroll deltas so the bottom bar slides out of view by up to its own height
    val nestedScrollConnection = remember {
        // With a 56dp bar at density 2 (112px), a scroll delta of -30 from 0 gives -30; repeated
        // deltas stop at -112, and a delta of +200 from -50 clamps back to 0.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                val newOffset = toolbarOffsetHeightPx.value + delta
                toolbarOffsetHeightPx.value = newOffset.coerceIn(-toolbarHeightPx, 0f)
                // Nothing is consumed, so the scrolling child still receives the full delta.
                return Offset.Zero
            }
        }
    }

    Scaffold(
        modifier = Modifier.nestedScroll(nestedScrollConnection),
        scaffoldState = scaffoldState,
        topBar = {
            ListToolBar(
                currentRoute = currentRoute,
                listLibraryComposeViewModel = listLibraryComposeViewModel,
                onBack = { onBack() },
                startSearch = StartSearchClick(searchAction, context),
                startBarcode = StartBarcodeScanClick(searchAction, context),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(toolbarHeight),
            )
        },
        bottomBar = {
            KdsCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(toolbarHeight)
                    .offset { IntOffset(x = 0, y = -toolbarOffsetHeightPx.value.roundToInt()) },
                backgroundColor = KdsTheme.colors.appBarBackground,
                elevation = 4.dp,
                content = {},
            )
        },
        snackbarHost = { ToastSnackBar(it, onDismiss = DismissToast(listLibraryComposeViewModel, scaffoldState)) },
        backgroundColor = KdsTheme.colors.neutralMostSubtle
    ) { innerPadding ->
        setupDialogObservers(
            onFinish,
            listLibraryComposeViewModel.listDialogState,
            ResetDialogAction(listLibraryComposeViewModel),
            listLibraryComposeViewModel
        )
        // Destinations get innerPadding so their content is laid out clear of the top and bottom
        // bars.
        NavHost(
            navController = navController,
            startDestination = PageStateScreens.ListLibraryViewScreen.id,
        ) {
            // ListLibraryNavGraph returns a builder function, which is applied here to the
            // NavHost's graph builder receiver.
            ListLibraryNavGraph(listLibraryComposeViewModel, innerPadding)(this)
        }
    }
}

/**
 * Called inside the Scaffold content, so reading state.value subscribes this composition to dialog
 * changes; a null state or any state other than ShowListDialog renders no dialog.
 */
@Composable
private fun setupDialogObservers(
    onFinish: () -> Unit,
    state: State<ListDialogState?>,
    resetDialog: () -> Unit,
    model: ListLibraryComposeViewModel
) {
    val dialogState = state.value
    if (dialogState is ListDialogState.ShowListDialog) {
        when (dialogState.type) {
            // Confirming shows the items_deleted toast; cancelling or dismissing calls
            // resetDialog.
            DialogType.DELETE_LIST ->
                ComposeAlertDialog(
                    titleID = R.string.shopping_list_delete_list_title,
                    messageID = R.string.shopping_list_delete_list_text,
                    positiveTextID = R.string.common_delete,
                    positiveAction = { model.showToast(R.string.items_deleted) },
                    negativeTextID = R.string.common_cancel,
                    onDismiss = resetDialog
                )

            // Same shape as the delete dialog, but confirming shows the items_removed toast.
            DialogType.REMOVE_ALL_ITEMS ->
                ComposeAlertDialog(
                    titleID = R.string.remove_all_list_items,
                    messageID = R.string.shopping_list_empty_list_text,
                    positiveTextID = R.string.shopping_list_remove_confirm,
                    positiveAction = { model.showToast(R.string.items_removed) },
                    negativeTextID = R.string.common_cancel,
                    onDismiss = resetDialog
                )

            // show new list ask for user input to alter list name before saving
            else -> {
                // if no list name is provided, show default name for new list
                val listName =
                    if (dialogState.shoppingListName.isEmpty()) {
                        // stringResource is composable, so the default name is resolved here
                        // during composition rather than in the view model.
                        stringResource(id = R.string.name_new_list)
                    } else dialogState.shoppingListName
                // The resolved name becomes the dialog title; confirming shows the list_created
                // toast, and only the negative path calls resetDialog.
                AlertInputTextDialog(
                    titleText = listName,
                    negativeText = R.string.common_cancel,
                    positiveText = R.string.create_list,
                    onPositive = {
                        model.showToast(R.string.list_created)
                    },
                    onNegative = resetDialog
                )
            }
        }
    }
}

/**
 * Replaces the default snackbar so it can use the inverse background and a custom action built
 * from the dismiss callback.
 */
@Composable
private fun ToastSnackBar(
    state: SnackbarHostState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    SnackbarHost(state, modifier) {
        // ToastSnackBarContent returns a composable lambda that is invoked at once in the action
        // slot; the body text is the message of the snackbar data currently being shown.
        Snackbar(
            action = { ToastSnackBarContent(it, onDismiss)() },
            backgroundColor = KdsTheme.colors.backgroundInverse,
            content = { Text(it.message) }
        )
    }
}
