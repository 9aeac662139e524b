/*
 * Gathers what the booking summary shows: the voucher's code, the activity's name and quantity,
 * and a status string passed through unchanged.
 */
package summary

import activity.DetailedActivity.AvailabilityParams
import model.SelectedVoucher

/** What the booking summary shows. */
data class SummaryWidget(val voucherCode: String, val activityName: String?, val includedNights: Int, val status: String?)

object SummaryBuilder {

    fun build(activity: AvailabilityParams, voucher: SelectedVoucher, status: String?): SummaryWidget =
        SummaryWidget(voucher.code, activity.activityName(), activity.quantity(), status)
}
