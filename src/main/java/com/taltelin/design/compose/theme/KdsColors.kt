/*
 * Keeps one colour scheme as Compose snapshot states, one per role plus a dark flag and a
 * high-contrast flag, behind read-only properties. Values come in through the constructor and go
 * out as an independent snapshot through copy. They change only when update writes another
 * instance's values over them. Composables are subscribed per role, so switching schemes
 * recomposes only what reads a changed colour or flag. The constructor, properties, copy and
 * update list the roles in one shared order and must stay in step.
 */
package com.taltelin.design.compose.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * The KDS colour roles of one scheme (light, dark or high contrast): eleven roles for each of the
 * eight palettes. Each value is observable state, so ProvideTheme can [update] one instance in place.
 */
class KdsColors(
    neutralMostProminent: Color,
    neutralMoreProminent: Color,
    neutralLessProminent: Color,
    neutralLeastProminent: Color,
    neutralLeastSubtle: Color,
    neutralLessSubtle: Color,
    neutralMoreSubtle: Color,
    neutralMostSubtle: Color,
    neutralMoreSubtleInteraction: Color,
    neutralMoreProminentInteraction: Color,
    neutralLessProminentInteraction: Color,
    positiveMostProminent: Color,
    positiveMoreProminent: Color,
    positiveLessProminent: Color,
    positiveLeastProminent: Color,
    positiveLeastSubtle: Color,
    positiveLessSubtle: Color,
    positiveMoreSubtle: Color,
    positiveMostSubtle: Color,
    positiveMoreSubtleInteraction: Color,
    positiveMoreProminentInteraction: Color,
    positiveLessProminentInteraction: Color,
    specialMostProminent: Color,
    specialMoreProminent: Color,
    specialLessProminent: Color,
    specialLeastProminent: Color,
    specialLeastSubtle: Color,
    specialLessSubtle: Color,
    specialMoreSubtle: Color,
    specialMostSubtle: Color,
    specialMoreSubtleInteraction: Color,
    specialMoreProminentInteraction: Color,
    specialLessProminentInteraction: Color,
    accentMostProminent: Color,
    accentMoreProminent: Color,
    accentLessProminent: Color,
    accentLeastProminent: Color,
    accentLeastSubtle: Color,
    accentLessSubtle: Color,
    accentMoreSubtle: Color,
    accentMostSubtle: Color,
    accentMoreSubtleInteraction: Color,
    accentMoreProminentInteraction: Color,
    accentLessProminentInteraction: Color,
    informativeMostProminent: Color,
    informativeMoreProminent: Color,
    informativeLessProminent: Color,
    informativeLeastProminent: Color,
    informativeLeastSubtle: Color,
    informativeLessSubtle: Color,
    informativeMoreSubtle: Color,
    informativeMostSubtle: Color,
    informativeMoreSubtleInteraction: Color,
    informativeMoreProminentInteraction: Color,
    informativeLessProminentInteraction: Color,
    calloutMostProminent: Color,
    calloutMoreProminent: Color,
    calloutLessProminent: Color,
    calloutLeastProminent: Color,
    calloutLeastSubtle: Color,
    calloutLessSubtle: Color,
    calloutMoreSubtle: Color,
    calloutMostSubtle: Color,
    calloutMoreSubtleInteraction: Color,
    calloutMoreProminentInteraction: Color,
    calloutLessProminentInteraction: Color,
    negativeMostProminent: Color,
    negativeMoreProminent: Color,
    negativeLessProminent: Color,
    negativeLeastProminent: Color,
    negativeLeastSubtle: Color,
    negativeLessSubtle: Color,
    negativeMoreSubtle: Color,
    negativeMostSubtle: Color,
    negativeMoreSubtleInteraction: Color,
    negativeMoreProminentInteraction: Color,
    negativeLessProminentInteraction: Color,
    brandMostProminent: Color,
    brandMoreProminent: Color,
    brandLessProminent: Color,
    brandLeastProminent: Color,
    brandLeastSubtle: Color,
    brandLessSubtle: Color,
    brandMoreSubtle: Color,
    brandMostSubtle: Color,
    brandMoreSubtleInteraction: Color,
    brandMoreProminentInteraction: Color,
    brandLessProminentInteraction: Color,
    isDark: Boolean = false,
    isHighContrast: Boolean = false,
) {
    // Each role is delegated to its own mutableStateOf, seeded from the constructor parameter of
    // the same name. Inside the initializer that name still means the parameter, which is why this
    // receives the colour that was passed in. Reading the property in a composable subscribes it
    // to this role alone.
    var neutralMostProminent by mutableStateOf(neutralMostProminent)
        // private set keeps writes inside the class. From outside, a role can be read, but it
        // changes only when a whole KdsColors is passed to update.
        private set
    var neutralMoreProminent by mutableStateOf(neutralMoreProminent)
        private set
    var neutralLessProminent by mutableStateOf(neutralLessProminent)
        private set
    var neutralLeastProminent by mutableStateOf(neutralLeastProminent)
        private set
    var neutralLeastSubtle by mutableStateOf(neutralLeastSubtle)
        private set
    var neutralLessSubtle by mutableStateOf(neutralLessSubtle)
        private set
    // KdsCard reads this role for the border it draws when only borderStrokeWidth is given, so
    // such borders pick up whatever update writes here.
    var neutralMoreSubtle by mutableStateOf(neutralMoreSubtle)
        private set
    var neutralMostSubtle by mutableStateOf(neutralMostSubtle)
        private set
    // The interaction roles are separate states, not computed from the roles beside them. An
    // update that changes neutralMoreSubtle leaves this one as it was unless other also holds a
    // different value here.
    var neutralMoreSubtleInteraction by mutableStateOf(neutralMoreSubtleInteraction)
        private set
    var neutralMoreProminentInteraction by mutableStateOf(neutralMoreProminentInteraction)
        private set
    var neutralLessProminentInteraction by mutableStateOf(neutralLessProminentInteraction)
        private set
    // Positive and every later palette repeat the neutral layout: eleven roles in the same order,
    // four prominent, four subtle and three interaction. The constructor, copy and update all
    // follow that order, which makes a missing line easy to spot.
    var positiveMostProminent by mutableStateOf(positiveMostProminent)
        private set
    var positiveMoreProminent by mutableStateOf(positiveMoreProminent)
        private set
    var positiveLessProminent by mutableStateOf(positiveLessProminent)
        private set
    var positiveLeastProminent by mutableStateOf(positiveLeastProminent)
        private set
    var positiveLeastSubtle by mutableStateOf(positiveLeastSubtle)
        private set
    var positiveLessSubtle by mutableStateOf(positiveLessSubtle)
        private set
    var positiveMoreSubtle by mutableStateOf(positiveMoreSubtle)
        private set
    var positiveMostSubtle by mutableStateOf(positiveMostSubtle)
        private set
    var positiveMoreSubtleInteraction by mutableStateOf(positiveMoreSubtleInteraction)
        private set
    var positiveMoreProminentInteraction by mutableStateOf(positiveMoreProminentInteraction)
        private set
    var positiveLessProminentInteraction by mutableStateOf(positiveLessProminentInteraction)
        private set
    // In every palette, adding a role takes four matching edits: a constructor parameter, a
    // property here, a named argument in copy and an assignment in update.
    var specialMostProminent by mutableStateOf(specialMostProminent)
        private set
    var specialMoreProminent by mutableStateOf(specialMoreProminent)
        private set
    var specialLessProminent by mutableStateOf(specialLessProminent)
        private set
    var specialLeastProminent by mutableStateOf(specialLeastProminent)
        private set
    var specialLeastSubtle by mutableStateOf(specialLeastSubtle)
        private set
    var specialLessSubtle by mutableStateOf(specialLessSubtle)
        private set
    var specialMoreSubtle by mutableStateOf(specialMoreSubtle)
        private set
    var specialMostSubtle by mutableStateOf(specialMostSubtle)
        private set
    var specialMoreSubtleInteraction by mutableStateOf(specialMoreSubtleInteraction)
        private set
    var specialMoreProminentInteraction by mutableStateOf(specialMoreProminentInteraction)
        private set
    var specialLessProminentInteraction by mutableStateOf(specialLessProminentInteraction)
        private set
    var accentMostProminent by mutableStateOf(accentMostProminent)
        private set
    // KdsCheckboxColorPrimary takes the checked box colour from this role, so checkboxes built
    // with it change when update writes here.
    var accentMoreProminent by mutableStateOf(accentMoreProminent)
        private set
    var accentLessProminent by mutableStateOf(accentLessProminent)
        private set
    var accentLeastProminent by mutableStateOf(accentLeastProminent)
        private set
    var accentLeastSubtle by mutableStateOf(accentLeastSubtle)
        private set
    var accentLessSubtle by mutableStateOf(accentLessSubtle)
        private set
    var accentMoreSubtle by mutableStateOf(accentMoreSubtle)
        private set
    var accentMostSubtle by mutableStateOf(accentMostSubtle)
        private set
    var accentMoreSubtleInteraction by mutableStateOf(accentMoreSubtleInteraction)
        private set
    var accentMoreProminentInteraction by mutableStateOf(accentMoreProminentInteraction)
        private set
    var accentLessProminentInteraction by mutableStateOf(accentLessProminentInteraction)
        private set
    // A role is a plain Color with no light or dark variant of its own. One instance holds one
    // scheme, and switching schemes means writing another scheme's values in with update.
    var informativeMostProminent by mutableStateOf(informativeMostProminent)
        private set
    var informativeMoreProminent by mutableStateOf(informativeMoreProminent)
        private set
    var informativeLessProminent by mutableStateOf(informativeLessProminent)
        private set
    var informativeLeastProminent by mutableStateOf(informativeLeastProminent)
        private set
    var informativeLeastSubtle by mutableStateOf(informativeLeastSubtle)
        private set
    var informativeLessSubtle by mutableStateOf(informativeLessSubtle)
        private set
    var informativeMoreSubtle by mutableStateOf(informativeMoreSubtle)
        private set
    var informativeMostSubtle by mutableStateOf(informativeMostSubtle)
        private set
    var informativeMoreSubtleInteraction by mutableStateOf(informativeMoreSubtleInteraction)
        private set
    var informativeMoreProminentInteraction by mutableStateOf(informativeMoreProminentInteraction)
        private set
    var informativeLessProminentInteraction by mutableStateOf(informativeLessProminentInteraction)
        private set
    // Nothing here checks that roles differ or fit together. The class stores whatever Colors it
    // is given, including equal values in two roles, and copies each one on its own.
    var calloutMostProminent by mutableStateOf(calloutMostProminent)
        private set
    var calloutMoreProminent by mutableStateOf(calloutMoreProminent)
        private set
    var calloutLessProminent by mutableStateOf(calloutLessProminent)
        private set
    var calloutLeastProminent by mutableStateOf(calloutLeastProminent)
        private set
    var calloutLeastSubtle by mutableStateOf(calloutLeastSubtle)
        private set
    var calloutLessSubtle by mutableStateOf(calloutLessSubtle)
        private set
    var calloutMoreSubtle by mutableStateOf(calloutMoreSubtle)
        private set
    var calloutMostSubtle by mutableStateOf(calloutMostSubtle)
        private set
    var calloutMoreSubtleInteraction by mutableStateOf(calloutMoreSubtleInteraction)
        private set
    var calloutMoreProminentInteraction by mutableStateOf(calloutMoreProminentInteraction)
        private set
    var calloutLessProminentInteraction by mutableStateOf(calloutLessProminentInteraction)
        private set
    var negativeMostProminent by mutableStateOf(negativeMostProminent)
        private set
    var negativeMoreProminent by mutableStateOf(negativeMoreProminent)
        private set
    var negativeLessProminent by mutableStateOf(negativeLessProminent)
        private set
    var negativeLeastProminent by mutableStateOf(negativeLeastProminent)
        private set
    var negativeLeastSubtle by mutableStateOf(negativeLeastSubtle)
        private set
    var negativeLessSubtle by mutableStateOf(negativeLessSubtle)
        private set
    var negativeMoreSubtle by mutableStateOf(negativeMoreSubtle)
        private set
    var negativeMostSubtle by mutableStateOf(negativeMostSubtle)
        private set
    var negativeMoreSubtleInteraction by mutableStateOf(negativeMoreSubtleInteraction)
        private set
    var negativeMoreProminentInteraction by mutableStateOf(negativeMoreProminentInteraction)
        private set
    var negativeLessProminentInteraction by mutableStateOf(negativeLessProminentInteraction)
        private set
    // This is the last palette block. The two scheme flags follow it as private state, outside the
    // eleven-role pattern.
    var brandMostProminent by mutableStateOf(brandMostProminent)
        private set
    var brandMoreProminent by mutableStateOf(brandMoreProminent)
        private set
    var brandLessProminent by mutableStateOf(brandLessProminent)
        private set
    var brandLeastProminent by mutableStateOf(brandLeastProminent)
        private set
    var brandLeastSubtle by mutableStateOf(brandLeastSubtle)
        private set
    var brandLessSubtle by mutableStateOf(brandLessSubtle)
        private set
    var brandMoreSubtle by mutableStateOf(brandMoreSubtle)
        private set
    var brandMostSubtle by mutableStateOf(brandMostSubtle)
        private set
    var brandMoreSubtleInteraction by mutableStateOf(brandMoreSubtleInteraction)
        private set
    var brandMoreProminentInteraction by mutableStateOf(brandMoreProminentInteraction)
        private set
    // This is the last of the eighty-eight colour roles, eight palettes of eleven each, and copy
    // and update must cover every one of them.
    var brandLessProminentInteraction by mutableStateOf(brandLessProminentInteraction)
        private set
    // Held as state like the colours but kept private, so it is read through isDark() and written
    // only by update. Its initializer reads the isDark parameter; with no argument given, the
    // scheme counts as light.
    private var dark by mutableStateOf(isDark)
    // Defaults to false, as dark does. The constructor never works out either flag from the
    // colours, so a dark palette passed without isDark = true reports itself as light.
    private var highContrast by mutableStateOf(isHighContrast)

    // Reads the state, so a composable that calls this recomposes when update flips the flag.
    // getAppBarContentColor branches on it: true gives primary text on the app bar, false gives
    // the inverse. The flag and the colours must therefore describe the same scheme.
    fun isDark(): Boolean = dark

    // Works like isDark(): a state read that follows update, and false unless set by the
    // constructor or copied in by update.
    fun isHighContrast(): Boolean = highContrast

    // Builds a new instance from the current value of every role and both flags. Each is passed by
    // name, so a reordered parameter list cannot swap roles. The new instance owns fresh state
    // objects, so updating either instance leaves the other unchanged. Passing isDark and
    // isHighContrast matters: without them the defaults would reset both flags to false, and a
    // copied dark scheme would report itself as light.
    fun copy(): KdsColors = KdsColors(
        neutralMostProminent = neutralMostProminent,
        neutralMoreProminent = neutralMoreProminent,
        neutralLessProminent = neutralLessProminent,
        neutralLeastProminent = neutralLeastProminent,
        neutralLeastSubtle = neutralLeastSubtle,
        neutralLessSubtle = neutralLessSubtle,
        neutralMoreSubtle = neutralMoreSubtle,
        neutralMostSubtle = neutralMostSubtle,
        neutralMoreSubtleInteraction = neutralMoreSubtleInteraction,
        neutralMoreProminentInteraction = neutralMoreProminentInteraction,
        neutralLessProminentInteraction = neutralLessProminentInteraction,
        positiveMostProminent = positiveMostProminent,
        positiveMoreProminent = positiveMoreProminent,
        positiveLessProminent = positiveLessProminent,
        positiveLeastProminent = positiveLeastProminent,
        positiveLeastSubtle = positiveLeastSubtle,
        positiveLessSubtle = positiveLessSubtle,
        positiveMoreSubtle = positiveMoreSubtle,
        positiveMostSubtle = positiveMostSubtle,
        positiveMoreSubtleInteraction = positiveMoreSubtleInteraction,
        positiveMoreProminentInteraction = positiveMoreProminentInteraction,
        positiveLessProminentInteraction = positiveLessProminentInteraction,
        specialMostProminent = specialMostProminent,
        specialMoreProminent = specialMoreProminent,
        specialLessProminent = specialLessProminent,
        specialLeastProminent = specialLeastProminent,
        specialLeastSubtle = specialLeastSubtle,
        specialLessSubtle = specialLessSubtle,
        specialMoreSubtle = specialMoreSubtle,
        specialMostSubtle = specialMostSubtle,
        specialMoreSubtleInteraction = specialMoreSubtleInteraction,
        specialMoreProminentInteraction = specialMoreProminentInteraction,
        specialLessProminentInteraction = specialLessProminentInteraction,
        accentMostProminent = accentMostProminent,
        accentMoreProminent = accentMoreProminent,
        accentLessProminent = accentLessProminent,
        accentLeastProminent = accentLeastProminent,
        accentLeastSubtle = accentLeastSubtle,
        accentLessSubtle = accentLessSubtle,
        accentMoreSubtle = accentMoreSubtle,
        accentMostSubtle = accentMostSubtle,
        accentMoreSubtleInteraction = accentMoreSubtleInteraction,
        accentMoreProminentInteraction = accentMoreProminentInteraction,
        accentLessProminentInteraction = accentLessProminentInteraction,
        informativeMostProminent = informativeMostProminent,
        informativeMoreProminent = informativeMoreProminent,
        informativeLessProminent = informativeLessProminent,
        informativeLeastProminent = informativeLeastProminent,
        informativeLeastSubtle = informativeLeastSubtle,
        informativeLessSubtle = informativeLessSubtle,
        informativeMoreSubtle = informativeMoreSubtle,
        informativeMostSubtle = informativeMostSubtle,
        informativeMoreSubtleInteraction = informativeMoreSubtleInteraction,
        informativeMoreProminentInteraction = informativeMoreProminentInteraction,
        informativeLessProminentInteraction = informativeLessProminentInteraction,
        calloutMostProminent = calloutMostProminent,
        calloutMoreProminent = calloutMoreProminent,
        calloutLessProminent = calloutLessProminent,
        calloutLeastProminent = calloutLeastProminent,
        calloutLeastSubtle = calloutLeastSubtle,
        calloutLessSubtle = calloutLessSubtle,
        calloutMoreSubtle = calloutMoreSubtle,
        calloutMostSubtle = calloutMostSubtle,
        calloutMoreSubtleInteraction = calloutMoreSubtleInteraction,
        calloutMoreProminentInteraction = calloutMoreProminentInteraction,
        calloutLessProminentInteraction = calloutLessProminentInteraction,
        negativeMostProminent = negativeMostProminent,
        negativeMoreProminent = negativeMoreProminent,
        negativeLessProminent = negativeLessProminent,
        negativeLeastProminent = negativeLeastProminent,
        negativeLeastSubtle = negativeLeastSubtle,
        negativeLessSubtle = negativeLessSubtle,
        negativeMoreSubtle = negativeMoreSubtle,
        negativeMostSubtle = negativeMostSubtle,
        negativeMoreSubtleInteraction = negativeMoreSubtleInteraction,
        negativeMoreProminentInteraction = negativeMoreProminentInteraction,
        negativeLessProminentInteraction = negativeLessProminentInteraction,
        brandMostProminent = brandMostProminent,
        brandMoreProminent = brandMoreProminent,
        brandLessProminent = brandLessProminent,
        brandLeastProminent = brandLeastProminent,
        brandLeastSubtle = brandLeastSubtle,
        brandLessSubtle = brandLessSubtle,
        brandMoreSubtle = brandMoreSubtle,
        brandMostSubtle = brandMostSubtle,
        brandMoreSubtleInteraction = brandMoreSubtleInteraction,
        brandMoreProminentInteraction = brandMoreProminentInteraction,
        brandLessProminentInteraction = brandLessProminentInteraction,
        isDark = dark,
        isHighContrast = highContrast,
    )

    // Writes all eighty-eight roles and both flags from other into this instance's existing states
    // rather than replacing the instance, so everything holding this object sees the new scheme.
    // other is only read and nothing is returned. Calling this with the same instance rewrites
    // each role with its own value, which changes nothing.
    fun update(other: KdsColors) {
        // mutableStateOf uses structural equality by default, so assigning a Color equal to the
        // current one does not count as a change. If two schemes share every neutral colour,
        // switching between them leaves neutral readers alone. Only roles whose Color differs
        // invalidate their readers.
        neutralMostProminent = other.neutralMostProminent
        neutralMoreProminent = other.neutralMoreProminent
        neutralLessProminent = other.neutralLessProminent
        neutralLeastProminent = other.neutralLeastProminent
        neutralLeastSubtle = other.neutralLeastSubtle
        neutralLessSubtle = other.neutralLessSubtle
        neutralMoreSubtle = other.neutralMoreSubtle
        neutralMostSubtle = other.neutralMostSubtle
        neutralMoreSubtleInteraction = other.neutralMoreSubtleInteraction
        neutralMoreProminentInteraction = other.neutralMoreProminentInteraction
        neutralLessProminentInteraction = other.neutralLessProminentInteraction
        // Each palette block mirrors the property order. A role left out of this method keeps the
        // previous scheme's value after every update, and no compiler check reports it.
        positiveMostProminent = other.positiveMostProminent
        positiveMoreProminent = other.positiveMoreProminent
        positiveLessProminent = other.positiveLessProminent
        positiveLeastProminent = other.positiveLeastProminent
        positiveLeastSubtle = other.positiveLeastSubtle
        positiveLessSubtle = other.positiveLessSubtle
        positiveMoreSubtle = other.positiveMoreSubtle
        positiveMostSubtle = other.positiveMostSubtle
        positiveMoreSubtleInteraction = other.positiveMoreSubtleInteraction
        positiveMoreProminentInteraction = other.positiveMoreProminentInteraction
        positiveLessProminentInteraction = other.positiveLessProminentInteraction
        specialMostProminent = other.specialMostProminent
        specialMoreProminent = other.specialMoreProminent
        specialLessProminent = other.specialLessProminent
        specialLeastProminent = other.specialLeastProminent
        specialLeastSubtle = other.specialLeastSubtle
        specialLessSubtle = other.specialLessSubtle
        specialMoreSubtle = other.specialMoreSubtle
        specialMostSubtle = other.specialMostSubtle
        specialMoreSubtleInteraction = other.specialMoreSubtleInteraction
        specialMoreProminentInteraction = other.specialMoreProminentInteraction
        specialLessProminentInteraction = other.specialLessProminentInteraction
        // The order of these assignments does not affect the result. Each one targets its own
        // state, and none reads another role of this instance.
        accentMostProminent = other.accentMostProminent
        accentMoreProminent = other.accentMoreProminent
        accentLessProminent = other.accentLessProminent
        accentLeastProminent = other.accentLeastProminent
        accentLeastSubtle = other.accentLeastSubtle
        accentLessSubtle = other.accentLessSubtle
        accentMoreSubtle = other.accentMoreSubtle
        accentMostSubtle = other.accentMostSubtle
        accentMoreSubtleInteraction = other.accentMoreSubtleInteraction
        accentMoreProminentInteraction = other.accentMoreProminentInteraction
        accentLessProminentInteraction = other.accentLessProminentInteraction
        // Values are copied, not linked. After update, later changes to other do not reach this
        // instance until update is called again.
        informativeMostProminent = other.informativeMostProminent
        informativeMoreProminent = other.informativeMoreProminent
        informativeLessProminent = other.informativeLessProminent
        informativeLeastProminent = other.informativeLeastProminent
        informativeLeastSubtle = other.informativeLeastSubtle
        informativeLessSubtle = other.informativeLessSubtle
        informativeMoreSubtle = other.informativeMoreSubtle
        informativeMostSubtle = other.informativeMostSubtle
        informativeMoreSubtleInteraction = other.informativeMoreSubtleInteraction
        informativeMoreProminentInteraction = other.informativeMoreProminentInteraction
        informativeLessProminentInteraction = other.informativeLessProminentInteraction
        calloutMostProminent = other.calloutMostProminent
        calloutMoreProminent = other.calloutMoreProminent
        calloutLessProminent = other.calloutLessProminent
        calloutLeastProminent = other.calloutLeastProminent
        calloutLeastSubtle = other.calloutLeastSubtle
        calloutLessSubtle = other.calloutLessSubtle
        calloutMoreSubtle = other.calloutMoreSubtle
        calloutMostSubtle = other.calloutMostSubtle
        calloutMoreSubtleInteraction = other.calloutMoreSubtleInteraction
        calloutMoreProminentInteraction = other.calloutMoreProminentInteraction
        calloutLessProminentInteraction = other.calloutLessProminentInteraction
        negativeMostProminent = other.negativeMostProminent
        negativeMoreProminent = other.negativeMoreProminent
        negativeLessProminent = other.negativeLessProminent
        negativeLeastProminent = other.negativeLeastProminent
        negativeLeastSubtle = other.negativeLeastSubtle
        negativeLessSubtle = other.negativeLessSubtle
        negativeMoreSubtle = other.negativeMoreSubtle
        negativeMostSubtle = other.negativeMostSubtle
        negativeMoreSubtleInteraction = other.negativeMoreSubtleInteraction
        negativeMoreProminentInteraction = other.negativeMoreProminentInteraction
        negativeLessProminentInteraction = other.negativeLessProminentInteraction
        brandMostProminent = other.brandMostProminent
        brandMoreProminent = other.brandMoreProminent
        brandLessProminent = other.brandLessProminent
        brandLeastProminent = other.brandLeastProminent
        brandLeastSubtle = other.brandLeastSubtle
        brandLessSubtle = other.brandLessSubtle
        brandMoreSubtle = other.brandMoreSubtle
        brandMostSubtle = other.brandMostSubtle
        brandMoreSubtleInteraction = other.brandMoreSubtleInteraction
        brandMoreProminentInteraction = other.brandMoreProminentInteraction
        brandLessProminentInteraction = other.brandLessProminentInteraction
        // other.dark is private to other, but Kotlin lets code inside KdsColors read the private
        // members of any KdsColors. Both flags must be copied along with the colours. If they were
        // skipped, isDark() would keep reporting the old scheme, and getAppBarContentColor would
        // pick text for the wrong background.
        dark = other.dark
        // This is the last assignment but just as required. Without it, isHighContrast() keeps the
        // previous scheme's answer while the colours have already changed.
        highContrast = other.highContrast
    }
}
