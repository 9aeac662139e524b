package status

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import resources.R

/** The caption colour of a voucher's status: blocked first, then used, expired, unavailable. */
@ColorRes
fun infoBoxColorRes(isBlocked: Boolean, isUsed: Boolean, isExpired: Boolean, isUnavailable: Boolean): Int = when {
    isBlocked -> R.color.info_box_blocked
    isUsed -> R.color.info_box_used
    isExpired -> R.color.info_box_expired
    isUnavailable -> R.color.info_box_unavailable
    else -> R.color.info_box_blocked
}

/** The caption of a voucher's status, in the order of [infoBoxColorRes]; null when none applies. */
@StringRes
fun infoBoxMessageRes(isBlocked: Boolean, isUsed: Boolean, isExpired: Boolean, isUnavailable: Boolean): Int? = when {
    isBlocked -> R.string.voucher_status_blocked
    isUsed -> R.string.voucher_status_used
    isExpired -> R.string.voucher_status_expired
    isUnavailable -> R.string.voucher_status_unavailable
    else -> null
}
