/*
 * Draws a full-width caption in the info text colour on the warning colour, holding the voucher
 * exchange message.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.R
import theme.AppColors
import theme.AppTypography

/** The footer of a voucher whose box must be exchanged. */
@Composable
fun VoucherCardFooter() {
    // The background comes before the padding in the chain, so the warning colour also fills the
    // padded area.
    Text(
        text = stringResource(R.string.voucher_card_footer_exchange),
        style = AppTypography.caption.copy(color = AppColors.infoText),
        modifier = Modifier.fillMaxWidth().background(AppColors.warning).padding(horizontal = 16.dp, vertical = 8.dp),
    )
}
