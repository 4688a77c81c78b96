package com.taltelin.mobile.returns.model

import androidx.annotation.StringRes
import com.taltelin.mobile.returns.impl.R

/**
 * Why an item is returned; [displayRes] is the reason as the reason picker shows it. The name is
 * the reason code the returns service takes.
 */
enum class ReturnReason(@StringRes val displayRes: Int) {
    DEFECTIVE_ITEM(R.string.return_reason_defective_item),
    DAMAGED_ITEM(R.string.return_reason_damaged_item),
    NEVER_RECEIVED_ITEM(R.string.return_reason_never_received_item),
    INACCURATE_DESCRIPTION(R.string.return_reason_inaccurate_description),
    NOT_WHAT_I_ORDERED(R.string.return_reason_not_what_i_ordered),
    DIDNT_LIKE(R.string.return_reason_didnt_like),
    DIDNT_RECEIVE(R.string.return_reason_didnt_receive),
    POOR_QUALITY(R.string.return_reason_poor_quality),
    POOR_SUBSTITUTION(R.string.return_reason_poor_substitution),
    NO_REASON(R.string.return_reason_no_reason),
    OTHER(R.string.return_reason_other),
}
