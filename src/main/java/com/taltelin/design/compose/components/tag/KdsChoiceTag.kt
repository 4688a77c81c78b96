/*
 * Renders a tag that toggles on click, and its look follows its selected state. KdsChoiceTag keeps
 * the selection in remembered Compose state, flips it on each click and reports the new value to
 * the caller. On each composition it passes the base style and the current selection to
 * updateUnavailableTagStyle. When selected, that function returns the base style's checked form
 * from updateCheckedStyle; when not selected, it returns the base style with prominent and
 * dominant fills lowered to the subtle fill of the same family. The chosen style goes to KdsTag
 * together with the text, icon and size. updateCheckedStyle is public and is a plain function, so
 * it can be called outside composition.
 */
package com.taltelin.design.compose.components.tag

import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Choice tags present a set of options based on the radio button or checkbox pattern.
 *
 * This composable handles the state of whether the tag is selected or not, updates the type
 * accordingly, sets the fill color, sets the alternate unavailable color, and handles the click.
 *
 * @param [displayString] Text for the tag
 * @param [onClick] A function that will trigger with the new selected state when the component is clicked.
 * @param [modifier] Modifier to apply to the tag
 * @param [selected] Boolean indicating if the tag is initially selected. Default is false.
 * @param [tagType] The design defined tag type. Determines text and border color. Default
 * is [KdsTagStyle.NEUTRAL_SUBTLE_FILL].
 * @param [icon] Painter object for the icon. Default is null which will not show an icon.
 * @param [componentSize] Mobile-specific size, defaults to [ComponentSize.STANDARD]
 */
@Composable
fun KdsChoiceTag(
    displayString: String,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    tagType: KdsTagStyle = KdsTagStyle.NEUTRAL_SUBTLE_FILL,
    icon: Painter? = null,
    componentSize: ComponentSize = ComponentSize.STANDARD,
) {

    // The remembered state is seeded from selected only on the first composition at this call
    // site. Later values of selected sent by the parent are not copied in, so after that only the
    // tag's own clicks change it. The state is lost when the tag leaves the composition.
    val selectedBool = remember { mutableStateOf(selected) }
    // Reading selectedBool.value during composition subscribes this composable to the state. A
    // click therefore triggers recomposition, and the style is worked out again from the new
    // selection.
    val updatedTagType: KdsTagStyle =
        updateUnavailableTagStyle(tagType, selectedBool.value)

    // The state is flipped before onClick runs, so the caller receives the new value. A tag that
    // starts unselected reports true on the first click and false on the second. The selectable
    // modifier handles the click and also exposes the selected state as semantics.
    KdsTag(
        text = displayString,
        modifier = modifier.selectable(
            selected = selectedBool.value,
            onClick = {
                selectedBool.value = !selectedBool.value
                onClick.invoke(selectedBool.value)
            },
        ),
        style = updatedTagType,
        leadingImage = icon,
        size = componentSize,
    )
}

/**
 * Calculates the unavailable [KdsTagStyle] for Choice Tags. When the tag is selected, the
 * checked style of the original [style] is used instead.
 *
 * @param style The [KdsTagStyle] defined for the [KdsChoiceTag]
 * @param checked Boolean indicating if the Choice Tag is selected or not
 * @return The correct [KdsTagStyle] to apply
 */
@Composable
private fun updateUnavailableTagStyle(
    style: KdsTagStyle,
    checked: Boolean
): KdsTagStyle {
    // Unselected mapping: each prominent or dominant fill drops to the subtle fill of the same
    // family, within the same inverse or non-inverse set. Every other style falls through
    // unchanged, including all border, subtle and alternate styles. This when is evaluated on
    // every call, but only the unselected branch uses its result.
    val updatedTagType = when (style) {
        // Alt unavailable styles
        KdsTagStyle.ACCENT_DOMINANT_FILL,
        KdsTagStyle.ACCENT_PROMINENT_FILL -> KdsTagStyle.ACCENT_SUBTLE_FILL
        KdsTagStyle.BRAND_PROMINENT_FILL,
        KdsTagStyle.BRAND_DOMINANT_FILL -> KdsTagStyle.BRAND_SUBTLE_FILL
        KdsTagStyle.CALLOUT_PROMINENT_FILL,
        KdsTagStyle.CALLOUT_DOMINANT_FILL -> KdsTagStyle.CALLOUT_SUBTLE_FILL
        KdsTagStyle.INFORMATIVE_PROMINENT_FILL,
        KdsTagStyle.INFORMATIVE_DOMINANT_FILL -> KdsTagStyle.INFORMATIVE_SUBTLE_FILL
        KdsTagStyle.NEGATIVE_PROMINENT_FILL,
        KdsTagStyle.NEGATIVE_DOMINANT_FILL -> KdsTagStyle.NEGATIVE_SUBTLE_FILL
        // NEUTRAL_PROMINENT_FILL and NEUTRAL_DOMINANT_FILL both lower to NEUTRAL_SUBTLE_FILL,
        // which is also the component's default style. Until selected, tags with those styles look
        // like a default tag.
        KdsTagStyle.NEUTRAL_PROMINENT_FILL,
        KdsTagStyle.NEUTRAL_DOMINANT_FILL -> KdsTagStyle.NEUTRAL_SUBTLE_FILL
        KdsTagStyle.POSITIVE_PROMINENT_FILL,
        KdsTagStyle.POSITIVE_DOMINANT_FILL -> KdsTagStyle.POSITIVE_SUBTLE_FILL
        KdsTagStyle.SPECIAL_PROMINENT_FILL,
        KdsTagStyle.SPECIAL_DOMINANT_FILL -> KdsTagStyle.SPECIAL_SUBTLE_FILL

        // Alt unavailable styles - INVERSE
        KdsTagStyle.INVERSE_ACCENT_DOMINANT_FILL,
        KdsTagStyle.INVERSE_ACCENT_PROMINENT_FILL -> KdsTagStyle.INVERSE_ACCENT_SUBTLE_FILL
        // The inverse cases mirror the non-inverse ones family for family. Inverse fills map only
        // to inverse subtle fills, so a style never crosses between the two sets.
        KdsTagStyle.INVERSE_BRAND_PROMINENT_FILL,
        KdsTagStyle.INVERSE_BRAND_DOMINANT_FILL -> KdsTagStyle.INVERSE_BRAND_SUBTLE_FILL
        KdsTagStyle.INVERSE_CALLOUT_PROMINENT_FILL,
        KdsTagStyle.INVERSE_CALLOUT_DOMINANT_FILL -> KdsTagStyle.INVERSE_CALLOUT_SUBTLE_FILL
        KdsTagStyle.INVERSE_INFORMATIVE_PROMINENT_FILL,
        KdsTagStyle.INVERSE_INFORMATIVE_DOMINANT_FILL -> KdsTagStyle.INVERSE_INFORMATIVE_SUBTLE_FILL
        KdsTagStyle.INVERSE_NEGATIVE_PROMINENT_FILL,
        KdsTagStyle.INVERSE_NEGATIVE_DOMINANT_FILL -> KdsTagStyle.INVERSE_NEGATIVE_SUBTLE_FILL
        KdsTagStyle.INVERSE_NEUTRAL_PROMINENT_FILL,
        KdsTagStyle.INVERSE_NEUTRAL_DOMINANT_FILL -> KdsTagStyle.INVERSE_NEUTRAL_SUBTLE_FILL
        KdsTagStyle.INVERSE_POSITIVE_PROMINENT_FILL,
        KdsTagStyle.INVERSE_POSITIVE_DOMINANT_FILL -> KdsTagStyle.INVERSE_POSITIVE_SUBTLE_FILL
        KdsTagStyle.INVERSE_SPECIAL_PROMINENT_FILL,
        KdsTagStyle.INVERSE_SPECIAL_DOMINANT_FILL -> KdsTagStyle.INVERSE_SPECIAL_SUBTLE_FILL
        else -> style
    }

    // When selected, the checked form is computed from the original style, not from the lowered
    // one. For example, BRAND_PROMINENT_FILL shows as BRAND_SUBTLE_FILL while unselected. When
    // selected it shows as BRAND_PROMINENT_FILL again, because updateCheckedStyle returns it
    // unchanged through its else branch.
    return if (checked) {
        // Example with the default NEUTRAL_SUBTLE_FILL: unselected, it falls through the mapping
        // above and stays NEUTRAL_SUBTLE_FILL. Selected, this call turns it into
        // NEUTRAL_PROMINENT_FILL.
        updateCheckedStyle(style)
    } else {
        // Border styles pass through the unselected mapping untouched. An unselected
        // NEUTRAL_SUBTLE_BORDER tag therefore keeps its border and becomes NEUTRAL_SUBTLE_FILL
        // only once selected.
        updatedTagType
    }
}

/**
 * Updates the [KdsTagStyle] based on whether the [KdsChoiceTag] is selected or not.
 *
 * @param tagType The design defined [KdsTagStyle]
 * @return The correct [KdsTagStyle] to update to when [KdsChoiceTag] is selected
 */
fun updateCheckedStyle(tagType: KdsTagStyle = KdsTagStyle.NEUTRAL_SUBTLE_FILL) = when (tagType) {
    // Selected fill styles
    KdsTagStyle.ACCENT_DOMINANT_BORDER -> KdsTagStyle.ACCENT_DOMINANT_FILL
    // Every family follows the same rule. A dominant border fills to dominant, a subtle border
    // fills to subtle and an alternate border fills to alternate. A prominent border, the subtle
    // fill and the alternate fill all go to the prominent fill.
    KdsTagStyle.ACCENT_PROMINENT_BORDER,
    KdsTagStyle.ACCENT_SUBTLE_FILL,
    KdsTagStyle.ACCENT_ALTERNATE_FILL -> KdsTagStyle.ACCENT_PROMINENT_FILL
    // The mapping is not idempotent. SUBTLE_BORDER gives SUBTLE_FILL, and passing that back in
    // gives PROMINENT_FILL. updateUnavailableTagStyle applies it once, to the base style.
    KdsTagStyle.ACCENT_SUBTLE_BORDER -> KdsTagStyle.ACCENT_SUBTLE_FILL
    // ALTERNATE_BORDER becomes ALTERNATE_FILL, but a tag whose base style is already
    // ALTERNATE_FILL is raised to PROMINENT_FILL when selected.
    KdsTagStyle.ACCENT_ALTERNATE_BORDER -> KdsTagStyle.ACCENT_ALTERNATE_FILL

    // Inverse styles map only to inverse fills, following the same pattern as the non-inverse
    // accent cases above.
    KdsTagStyle.INVERSE_ACCENT_DOMINANT_BORDER -> KdsTagStyle.INVERSE_ACCENT_DOMINANT_FILL
    KdsTagStyle.INVERSE_ACCENT_PROMINENT_BORDER,
    KdsTagStyle.INVERSE_ACCENT_SUBTLE_FILL,
    KdsTagStyle.INVERSE_ACCENT_ALTERNATE_FILL -> KdsTagStyle.INVERSE_ACCENT_PROMINENT_FILL
    KdsTagStyle.INVERSE_ACCENT_SUBTLE_BORDER -> KdsTagStyle.INVERSE_ACCENT_SUBTLE_FILL
    KdsTagStyle.INVERSE_ACCENT_ALTERNATE_BORDER -> KdsTagStyle.INVERSE_ACCENT_ALTERNATE_FILL

    KdsTagStyle.BRAND_DOMINANT_BORDER -> KdsTagStyle.BRAND_DOMINANT_FILL
    KdsTagStyle.BRAND_PROMINENT_BORDER,
    KdsTagStyle.BRAND_SUBTLE_FILL,
    KdsTagStyle.BRAND_ALTERNATE_FILL -> KdsTagStyle.BRAND_PROMINENT_FILL
    KdsTagStyle.BRAND_SUBTLE_BORDER -> KdsTagStyle.BRAND_SUBTLE_FILL
    KdsTagStyle.BRAND_ALTERNATE_BORDER -> KdsTagStyle.BRAND_ALTERNATE_FILL

    KdsTagStyle.INVERSE_BRAND_DOMINANT_BORDER -> KdsTagStyle.INVERSE_BRAND_DOMINANT_FILL
    KdsTagStyle.INVERSE_BRAND_PROMINENT_BORDER,
    KdsTagStyle.INVERSE_BRAND_SUBTLE_FILL,
    KdsTagStyle.INVERSE_BRAND_ALTERNATE_FILL -> KdsTagStyle.INVERSE_BRAND_PROMINENT_FILL
    KdsTagStyle.INVERSE_BRAND_SUBTLE_BORDER -> KdsTagStyle.INVERSE_BRAND_SUBTLE_FILL
    KdsTagStyle.INVERSE_BRAND_ALTERNATE_BORDER -> KdsTagStyle.INVERSE_BRAND_ALTERNATE_FILL

    KdsTagStyle.CALLOUT_DOMINANT_BORDER -> KdsTagStyle.CALLOUT_DOMINANT_FILL
    KdsTagStyle.CALLOUT_PROMINENT_BORDER,
    KdsTagStyle.CALLOUT_SUBTLE_FILL,
    KdsTagStyle.CALLOUT_ALTERNATE_FILL -> KdsTagStyle.CALLOUT_PROMINENT_FILL
    KdsTagStyle.CALLOUT_SUBTLE_BORDER -> KdsTagStyle.CALLOUT_SUBTLE_FILL
    KdsTagStyle.CALLOUT_ALTERNATE_BORDER -> KdsTagStyle.CALLOUT_ALTERNATE_FILL

    KdsTagStyle.INVERSE_CALLOUT_DOMINANT_BORDER -> KdsTagStyle.INVERSE_CALLOUT_DOMINANT_FILL
    KdsTagStyle.INVERSE_CALLOUT_PROMINENT_BORDER,
    KdsTagStyle.INVERSE_CALLOUT_SUBTLE_FILL,
    KdsTagStyle.INVERSE_CALLOUT_ALTERNATE_FILL -> KdsTagStyle.INVERSE_CALLOUT_PROMINENT_FILL
    KdsTagStyle.INVERSE_CALLOUT_SUBTLE_BORDER -> KdsTagStyle.INVERSE_CALLOUT_SUBTLE_FILL
    KdsTagStyle.INVERSE_CALLOUT_ALTERNATE_BORDER -> KdsTagStyle.INVERSE_CALLOUT_ALTERNATE_FILL

    KdsTagStyle.INFORMATIVE_DOMINANT_BORDER -> KdsTagStyle.INFORMATIVE_DOMINANT_FILL
    KdsTagStyle.INFORMATIVE_PROMINENT_BORDER,
    KdsTagStyle.INFORMATIVE_SUBTLE_FILL,
    KdsTagStyle.INFORMATIVE_ALTERNATE_FILL -> KdsTagStyle.INFORMATIVE_PROMINENT_FILL
    KdsTagStyle.INFORMATIVE_SUBTLE_BORDER -> KdsTagStyle.INFORMATIVE_SUBTLE_FILL
    KdsTagStyle.INFORMATIVE_ALTERNATE_BORDER -> KdsTagStyle.INFORMATIVE_ALTERNATE_FILL

    KdsTagStyle.INVERSE_INFORMATIVE_DOMINANT_BORDER -> KdsTagStyle.INVERSE_INFORMATIVE_DOMINANT_FILL
    KdsTagStyle.INVERSE_INFORMATIVE_PROMINENT_BORDER,
    KdsTagStyle.INVERSE_INFORMATIVE_SUBTLE_FILL,
    KdsTagStyle.INVERSE_INFORMATIVE_ALTERNATE_FILL -> KdsTagStyle.INVERSE_INFORMATIVE_PROMINENT_FILL
    KdsTagStyle.INVERSE_INFORMATIVE_SUBTLE_BORDER -> KdsTagStyle.INVERSE_INFORMATIVE_SUBTLE_FILL
    KdsTagStyle.INVERSE_INFORMATIVE_ALTERNATE_BORDER -> KdsTagStyle.INVERSE_INFORMATIVE_ALTERNATE_FILL

    KdsTagStyle.NEGATIVE_DOMINANT_BORDER -> KdsTagStyle.NEGATIVE_DOMINANT_FILL
    KdsTagStyle.NEGATIVE_PROMINENT_BORDER,
    KdsTagStyle.NEGATIVE_SUBTLE_FILL,
    KdsTagStyle.NEGATIVE_ALTERNATE_FILL -> KdsTagStyle.NEGATIVE_PROMINENT_FILL
    KdsTagStyle.NEGATIVE_SUBTLE_BORDER -> KdsTagStyle.NEGATIVE_SUBTLE_FILL
    KdsTagStyle.NEGATIVE_ALTERNATE_BORDER -> KdsTagStyle.NEGATIVE_ALTERNATE_FILL

    KdsTagStyle.INVERSE_NEGATIVE_DOMINANT_BORDER -> KdsTagStyle.INVERSE_NEGATIVE_DOMINANT_FILL
    KdsTagStyle.INVERSE_NEGATIVE_PROMINENT_BORDER,
    KdsTagStyle.INVERSE_NEGATIVE_SUBTLE_FILL,
    KdsTagStyle.INVERSE_NEGATIVE_ALTERNATE_FILL -> KdsTagStyle.INVERSE_NEGATIVE_PROMINENT_FILL
    KdsTagStyle.INVERSE_NEGATIVE_SUBTLE_BORDER -> KdsTagStyle.INVERSE_NEGATIVE_SUBTLE_FILL
    KdsTagStyle.INVERSE_NEGATIVE_ALTERNATE_BORDER -> KdsTagStyle.INVERSE_NEGATIVE_ALTERNATE_FILL

    // Worked example for the default family: NEUTRAL_SUBTLE_BORDER becomes NEUTRAL_SUBTLE_FILL and
    // NEUTRAL_DOMINANT_BORDER becomes NEUTRAL_DOMINANT_FILL. A border tag gains a fill of matching
    // strength.
    KdsTagStyle.NEUTRAL_DOMINANT_BORDER -> KdsTagStyle.NEUTRAL_DOMINANT_FILL
    KdsTagStyle.NEUTRAL_PROMINENT_BORDER,
    KdsTagStyle.NEUTRAL_SUBTLE_FILL,
    KdsTagStyle.NEUTRAL_ALTERNATE_FILL -> KdsTagStyle.NEUTRAL_PROMINENT_FILL
    KdsTagStyle.NEUTRAL_SUBTLE_BORDER -> KdsTagStyle.NEUTRAL_SUBTLE_FILL
    KdsTagStyle.NEUTRAL_ALTERNATE_BORDER -> KdsTagStyle.NEUTRAL_ALTERNATE_FILL

    KdsTagStyle.INVERSE_NEUTRAL_DOMINANT_BORDER -> KdsTagStyle.INVERSE_NEUTRAL_DOMINANT_FILL
    KdsTagStyle.INVERSE_NEUTRAL_PROMINENT_BORDER,
    KdsTagStyle.INVERSE_NEUTRAL_SUBTLE_FILL,
    KdsTagStyle.INVERSE_NEUTRAL_ALTERNATE_FILL -> KdsTagStyle.INVERSE_NEUTRAL_PROMINENT_FILL
    KdsTagStyle.INVERSE_NEUTRAL_SUBTLE_BORDER -> KdsTagStyle.INVERSE_NEUTRAL_SUBTLE_FILL
    KdsTagStyle.INVERSE_NEUTRAL_ALTERNATE_BORDER -> KdsTagStyle.INVERSE_NEUTRAL_ALTERNATE_FILL

    KdsTagStyle.POSITIVE_DOMINANT_BORDER -> KdsTagStyle.POSITIVE_DOMINANT_FILL
    KdsTagStyle.POSITIVE_PROMINENT_BORDER,
    KdsTagStyle.POSITIVE_SUBTLE_FILL,
    KdsTagStyle.POSITIVE_ALTERNATE_FILL -> KdsTagStyle.POSITIVE_PROMINENT_FILL
    KdsTagStyle.POSITIVE_SUBTLE_BORDER -> KdsTagStyle.POSITIVE_SUBTLE_FILL
    KdsTagStyle.POSITIVE_ALTERNATE_BORDER -> KdsTagStyle.POSITIVE_ALTERNATE_FILL

    KdsTagStyle.INVERSE_POSITIVE_DOMINANT_BORDER -> KdsTagStyle.INVERSE_POSITIVE_DOMINANT_FILL
    KdsTagStyle.INVERSE_POSITIVE_PROMINENT_BORDER,
    KdsTagStyle.INVERSE_POSITIVE_SUBTLE_FILL,
    KdsTagStyle.INVERSE_POSITIVE_ALTERNATE_FILL -> KdsTagStyle.INVERSE_POSITIVE_PROMINENT_FILL
    KdsTagStyle.INVERSE_POSITIVE_SUBTLE_BORDER -> KdsTagStyle.INVERSE_POSITIVE_SUBTLE_FILL
    KdsTagStyle.INVERSE_POSITIVE_ALTERNATE_BORDER -> KdsTagStyle.INVERSE_POSITIVE_ALTERNATE_FILL

    KdsTagStyle.SPECIAL_DOMINANT_BORDER -> KdsTagStyle.SPECIAL_DOMINANT_FILL
    KdsTagStyle.SPECIAL_PROMINENT_BORDER,
    KdsTagStyle.SPECIAL_SUBTLE_FILL,
    KdsTagStyle.SPECIAL_ALTERNATE_FILL -> KdsTagStyle.SPECIAL_PROMINENT_FILL
    KdsTagStyle.SPECIAL_SUBTLE_BORDER -> KdsTagStyle.SPECIAL_SUBTLE_FILL
    KdsTagStyle.SPECIAL_ALTERNATE_BORDER -> KdsTagStyle.SPECIAL_ALTERNATE_FILL

    KdsTagStyle.INVERSE_SPECIAL_DOMINANT_BORDER -> KdsTagStyle.INVERSE_SPECIAL_DOMINANT_FILL
    KdsTagStyle.INVERSE_SPECIAL_PROMINENT_BORDER,
    KdsTagStyle.INVERSE_SPECIAL_SUBTLE_FILL,
    KdsTagStyle.INVERSE_SPECIAL_ALTERNATE_FILL -> KdsTagStyle.INVERSE_SPECIAL_PROMINENT_FILL
    KdsTagStyle.INVERSE_SPECIAL_SUBTLE_BORDER -> KdsTagStyle.INVERSE_SPECIAL_SUBTLE_FILL
    // Any style with no case here falls to the else branch below and is returned as given. This
    // covers every prominent and dominant fill, so, for instance, SPECIAL_DOMINANT_FILL is its own
    // selected look.
    KdsTagStyle.INVERSE_SPECIAL_ALTERNATE_BORDER -> KdsTagStyle.INVERSE_SPECIAL_ALTERNATE_FILL
    else -> tagType
}

/**
 * Shows the tag with all defaults: unselected NEUTRAL_SUBTLE_FILL, no icon and standard size. The
 * empty onClick does not stop it from toggling in an interactive preview, because the selection
 * lives in the tag's own state.
 */
@Preview
@Composable
private fun KdsChoiceTagPreview() {
    KdsTheme {
        KdsChoiceTag(
            displayString = "Some tag text",
            onClick = {},
        )
    }
}
