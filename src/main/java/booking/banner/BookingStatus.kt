/*
 * Defines the three looks a booking banner can take, and each variant fixes the color and drawable
 * resource IDs for its top line, background, text and icon. The description is a function of
 * Context, so its string is only resolved when the banner is drawn. The code that creates a
 * variant supplies the wording.
 */
package booking.banner

import android.content.Context
import resources.R

sealed class BookingStatus(
    val topLineColor: Int,
    val backgroundColor: Int,
    val textColor: Int,
    val icon: Int,
) {

    abstract val description: (Context) -> String

    data class InstantBooking(
        override val description: (Context) -> String
    ) : BookingStatus(
        topLineColor = R.color.success_500,
        backgroundColor = R.color.secondary_background,
        textColor = R.color.success_500,
        icon = R.drawable.ic_instant_green
    )

    data class Unavailable(
        override val description: (Context) -> String
    ) : BookingStatus(
        topLineColor = R.color.error_500,
        backgroundColor = R.color.secondary_background,
        textColor = R.color.error_500,
        icon = R.drawable.ic_warning_error
    )

    data class Provisional(
        override val description: (Context) -> String
    ) : BookingStatus(
        topLineColor = R.color.highlight_500,
        backgroundColor = R.color.secondary_background,
        textColor = R.color.highlight_700,
        icon = R.drawable.ic_on_request
    )
}
