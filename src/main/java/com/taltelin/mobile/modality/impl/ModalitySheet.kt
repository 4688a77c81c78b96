/*
 * Builds a Compose sheet where the user picks a shopping modality. ModalitySheetScreen stacks a
 * title row with a close icon, an expandable location search section, a card for the currently
 * selected option, a scrolling list of other options and a legal note. Text typed in
 * LocationSearchField goes up through SearchAvailableOptionByLocation to the screen's
 * onSearchAvailable callback. Taps on the selected card or on its link report that option with
 * false through onChangeClick. toModalityUi turns a ModalityOption into the icon, name, address,
 * fee and link label that ModalityStatus draws.
 */
package com.taltelin.mobile.modality.impl

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.getAppBackground
import com.taltelin.design.compose.extensions.getDrawerBackground
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.extensions.getTextColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.home.modality.selector.R as SelectorR
import com.taltelin.mobile.home.modality.selector.model.ModalityOption
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.icon

/**
 * Expandable section that lets the user search available options by location.
 */
@Composable
fun SearchAvailableOptionByLocation(
  onSearchAvailable:((String) -> Unit)? = null
) {
  // Held with remember rather than rememberSaveable, so the section returns to collapsed when the
  // activity is recreated.
  var expanded by remember { mutableStateOf(false) }
  // Animates between 0 and 180 degrees as expanded flips, and the chevron below is rotated by this
  // value. Collapsed it points down; expanded it turns upside down.
  val rotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f)

  // The brand background covers both the header row and, when expanded, the search field and the
  // spacer under it.
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier
      .background(
        color = KdsTheme.colors.brandMoreSubtle
      )
  ) {
    // The whole padded row is the click target, so a tap on either the label or the chevron
    // toggles expanded.
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
      modifier = Modifier
        .clickable(
          onClick = {
            expanded = !expanded
          }
        )
        .padding(
          horizontal = 16.dp,
          vertical = 12.dp
        )
    ) {
      // A zero width with weight(1f) makes the label take all the width the chevron leaves, which
      // pushes the chevron to the end of the row. The same pattern is used for the other weighted
      // texts in this file.
      Text(
        text = stringResource(R.string.search_available_options_by_location),
        modifier = Modifier.width(0.dp).weight(1f),
        style = KdsTheme.typography.headerSmall,
        fontWeight = FontWeight.Bold,
        color = getTextColorPrimary(KdsTheme.colors)
      )
      Icon(
        painter = painterResource(R.drawable.kds_icons_chevron_down),
        contentDescription = stringResource(R.string.modality_chevron_click),
        tint = getTextColorPrimary(KdsTheme.colors),
        modifier = Modifier
          .size(32.dp)
          .rotate(rotation)
          .testTag("modality_sheet_search_location_icon")
      )
    }

    // Show the location search field when expanded
    if (expanded) {
      // onSearchAvailable gets the entered text on every keystroke and again when the keyboard
      // search action is pressed.
      LocationSearchField(
        stringResource(R.string.location_search_hint),
        { onSearchAvailable?.invoke(it) },
      )
      // Part of the expanded block, so the gap below the field appears only while the field is
      // shown.
      Spacer(modifier = Modifier.height(16.dp))
    }
  }
}

/**
 * Draws nothing when selectedModalityType is null. Otherwise it shows icon, name, fee, address and
 * a link whose tap calls onClick, if one was given.
 */
@Composable
internal fun ModalityStatus(
  selectedModalityType: ModalityOption? = null,
  onClick:(() -> Unit)? = null
) {
  selectedModalityType?.let {
    // Passing false makes toModalityUi choose the modality type's own icon rather than the warning
    // drawable.
    val ui = it.toModalityUi(false)

    Row(
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.Start,
      modifier = Modifier.padding(16.dp)
    ) {
      // The option's display name doubles as the icon's accessibility description.
      Icon(
        painter = painterResource(ui.iconId),
        contentDescription = ui.name,
        modifier = Modifier
          .padding(end = 8.dp)
          .size(32.dp)
      )
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Row(
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Start,
        ) {
          Text(
            text = ui.name,
            modifier = Modifier.width(0.dp).weight(1f),
            style = KdsTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
          )
          // The fee sits at the end of the first line, after the weighted name.
          Text(
            text = ui.fee,
            style = KdsTheme.typography.bodyExtraSmall,
          )
        }
        Spacer(modifier = Modifier.size(4.dp))
        Row(
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Start
        ) {
          // The availability text fills the second line and leaves room for the link at its end.
          Text(
            text = ui.address,
            modifier = Modifier.width(0.dp).weight(1f),
            style = KdsTheme.typography.bodySmall
          )
          // linkName is a string resource id chosen by modality type in toModalityUi, so it is
          // resolved here.
          Text(
            text = stringResource(ui.linkName),
            modifier = Modifier.clickable { onClick?.invoke() },
            color = KdsTheme.colors.accentMostProminent,
            style = KdsTheme.typography.bodySmall
          )
        }
      }
    }
  }
}

/**
 * Composable function that renders a location search field.
 *
 * This field displays content text field with icon and search hint and allows users to enter a location and triggers a callback when search is initiated.
 *
 * @param placeholderText The text to display as a search hint when the field is empty.
 * @param onSearch Callback triggered on every input change and when a search is performed, passing the current input string.
 */
@Composable
fun LocationSearchField(
  placeholderText: String,
  onSearch: (String) -> Unit = {}
) {
  // Holds the current value of the input text
  var input by rememberSaveable { mutableStateOf("") }
  // Used to clear focus from the input field when search is triggered
  val focusManager = LocalFocusManager.current
  // Every edit stores the new text and forwards it to onSearch. The keyboard's search action
  // clears focus and sends the current text again. For example, typing "ab" and then pressing
  // search calls onSearch("a"), onSearch("ab") and onSearch("ab"). The input is kept with
  // rememberSaveable, but collapsing the section removes this field, so it starts empty when
  // reopened.
  BasicTextField(
    value = input,
    onValueChange = {
      input = it
      onSearch(it)
    },
    singleLine = true,
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    keyboardActions = KeyboardActions(
      onSearch = {
        focusManager.clearFocus()
        onSearch(input)
      }
    ),
    cursorBrush = SolidColor(KdsTheme.colors.brandMoreProminent),
    textStyle = KdsTheme.typography.bodyMedium.copy(
      color = getTextColorPrimary(KdsTheme.colors)
    ),
    modifier = Modifier
      .padding(horizontal = 16.dp)
      .background(
        getAppBackground(KdsTheme.colors),
        RoundedCornerShape(28.dp)
      )
      .testTag("modality_sheet_location_search_box"),
    decorationBox = { innerTextField ->
      Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
      ) {
        // Search icon on the left
        Icon(
          painterResource(id = R.drawable.kds_icons_search),
          contentDescription = stringResource(R.string.search_available_options_by_location),
          tint = getTextColorPrimary(KdsTheme.colors),
          modifier = Modifier
            .padding(8.dp)
            .size(24.dp)
            .testTag("modality_sheet_location_search_icon")
        )
        // The entered text, with the hint while the input is empty
        Row(
          modifier = Modifier.width(0.dp).weight(1f),
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.Start
        ) {
          // innerTextField is always drawn, so the empty field has its cursor; the hint follows
          // it while the input is empty.
          innerTextField()
          // The hint vanishes as soon as the first character is typed and comes back once the text
          // is deleted.
          if (input.isEmpty()) {
            Text(
              placeholderText,
              style = KdsTheme.typography.bodyMedium,
              color = getTextColorSecondary(KdsTheme.colors),
              modifier = Modifier.testTag("modality_sheet_location_search_hint")
            )
          }
        }
        // Clear text icon; its click action is empty
        IconButton(
          onClick = { },
          modifier = Modifier.testTag("modality_sheet_location_search_icon")
        ) {
          Icon(
            painterResource(id = R.drawable.kds_icons_close),
            contentDescription = "Clear",
            tint = getTextColorSecondary(KdsTheme.colors),
            modifier = Modifier.size(24.dp)
          )
        }
        // Keeps the clear button 8dp away from the rounded end of the field.
        Spacer(modifier = Modifier.width(8.dp))
      }
    }
  )
}

/**
 * Screen entry point for the sheet. Every callback is optional and is invoked only when non-null.
 * The selected card shows up only when selectedModalityType is non-null.
 */
@Composable
fun ModalitySheetScreen(
  selectedModalityType: ModalityOption? = null,
  exploreWaysToShop: List<ModalityOption>? = null,
  isUserDefaulted: Boolean = false,
  onClose: (() -> Unit)? = null,
  onSearchAvailable: ((String) -> Unit)? = null,
  onChangeClick: ((ModalityOption, Boolean) -> Unit)? = null
) {
  // Everything is wrapped in KdsTheme, so all the nested composables, including
  // SearchAvailableOptionByLocation, read their KdsTheme colors and typography from it.
  KdsTheme {
    Column(
      modifier = Modifier
        .fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Title
      Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
      ) {
        Text(
          text = stringResource(R.string.choose_your_shopping),
          modifier = Modifier.width(0.dp).weight(1f),
          style = KdsTheme.typography.headerSmall,
          fontWeight = FontWeight.Bold
        )
        // Only the 32dp icon is clickable, not the title, and a tap calls onClose.
        Icon(
          painter = painterResource(R.drawable.kds_icons_close),
          contentDescription = stringResource(R.string.common_dismiss),
          modifier = Modifier
            .size(32.dp)
            .clickable(
              onClick = { onClose?.invoke() }
            )
            .testTag("modality_sheet_close_icon")
        )
      }

      // Search By Location Option
      SearchAvailableOptionByLocation(onSearchAvailable)

      Spacer(modifier = Modifier.size(24.dp))

      // Selected Modality Type
      selectedModalityType?.let {
        // clip comes first so that the click ripple and the drawer background after it are cut to
        // the same 8dp corners that the border outlines. A tap anywhere on the card reports the
        // selected option with false.
        Row(
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.Start,
          modifier = Modifier
            .padding(16.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(
              width = 1.dp,
              color = KdsTheme.colors.accentMostProminent,
              shape = RoundedCornerShape(8.dp)
            )
            .clickable(
              onClick = { onChangeClick?.invoke(it, false) }
            )
            .background(
              getDrawerBackground(KdsTheme.colors),
            )
            .testTag("modality_sheet_selected_type")
        ) {
          // The link inside ModalityStatus has its own clickable, and it reports the same option
          // with false. Tapping the link or the rest of the card therefore gives onChangeClick the
          // same arguments.
          ModalityStatus(
            it,
            onClick = {
              onChangeClick?.invoke(it, false)
            }
          )
        }
      }

      Spacer(modifier = Modifier.size(16.dp))

      // Explore Ways to Shop Title
      Text(
        text = stringResource(R.string.explore_ways_to_shop),
        modifier = Modifier.padding(16.dp),
        style = KdsTheme.typography.headerSmall,
        fontWeight = FontWeight.Bold
      )

      // Explore Ways to Shop Types
      LazyColumn(
        modifier = Modifier
          .padding(16.dp)
          .height(0.dp)
          .weight(1f),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(vertical = 16.dp)
      ) {
        // Items come from modalitySheetList, which gets the same onChangeClick. The list's zero
        // height with weight(1f) makes it take only the space left between the heading and the
        // legal text, so that text stays at the bottom and the list scrolls when its items
        // overflow.
        modalitySheetList(
          exploreWaysToShop = exploreWaysToShop,
          onChangeClick = onChangeClick
        )
      }

      // Restriction legal text
      Text(
        text = stringResource(R.string.restriction_may_apply),
        textAlign = TextAlign.Center,
        modifier = Modifier
          .padding(vertical = 16.dp)
          .fillMaxWidth(),
        style = KdsTheme.typography.bodySmall,
      )

    }
  }
}

/**
 * When isUserDefaulted is true, the icon becomes the warning drawable; otherwise it is the
 * modality type's own icon. The name comes from the type's displayName.
 */
private fun ModalityOption.toModalityUi(isUserDefaulted: Boolean): ModalityUi {
  val iconId = if (isUserDefaulted) {
    SelectorR.drawable.kds_icons_warning
  } else this.modalityType.icon
  val name = this.modalityType.displayName
  // IN_STORE and PICKUP get the change-store label, and every other type gets the change-address
  // label. For example, PICKUP maps to modality_change_store.
  val linkName = when (this.modalityType) {
    ModalityType.IN_STORE,
    ModalityType.PICKUP -> SelectorR.string.modality_change_store
    else -> SelectorR.string.modality_change_addreess
  }
  // The availability text is shown on the address line and the fee is passed through unchanged, so
  // both appear exactly as the option holds them.
  val address = this.modalityAvailability
  val fee = this.modalityFee
  return ModalityUi(
    iconId = iconId,
    name = name,
    address = address,
    fee = fee,
    linkName = linkName
  )
}
