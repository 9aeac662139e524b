package vouchers.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import d1.i0_2
import jk.sampleVoucher
import k80.a_2
import lq.AppTheme
import pp.DrawableIds
import pp.StringRes
import y1.u1_2
import zy.VoucherStatus

/**
 * Each composable is kept in a val, so every use gets the same lambda instance instead of a new
 * one per call.
 */
internal object VouchersListSingletons {

    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        i0_2.a(Modifier.fillMaxWidth(), 10.dp, AppTheme.strokeNormal)
    }

    /**
     * contentDescription is null, so accessibility services treat the icon as decorative.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.ic_dots),
            contentDescription = null,
            tint = u1_2.b.h()
        )
    }

    val activeSectionLambda: @Composable () -> Unit = {
        LazyColumn {
            // One sample voucher and three no-op callbacks, so the list renders but ignores
            // interaction.
            vouchersList(
                false,
                StringRes.homepage_section_title_active,
                a_2.d(listOf(sampleVoucher())),
                {},
                {},
                {}
            )
        }
    }

    /**
     * Surface draws the section on the theme's surface colour.
     */
    val buttonLambda: @Composable () -> Unit = {
        Surface(content = activeSectionLambda)
    }

    val expiredSectionLambda: @Composable () -> Unit = {
        LazyColumn {
            // The sample voucher with status REFUNDED, listed under the expired title.
            vouchersList(
                false,
                StringRes.homepage_section_title_expired,
                a_2.d(
                    listOf(
                        sampleVoucher().copy(
                            status = VoucherStatus.REFUNDED
                        )
                    )
                ),
                {},
                {},
                {}
            )
        }
    }

    val secondButtonLambda: @Composable () -> Unit = {
        Surface(content = expiredSectionLambda)
    }

    val expiredDetailsLambda: @Composable () -> Unit = {
        LazyColumn {
            // details?.copy leaves details null when the sample has none; otherwise only count
            // changes, to 0.
            vouchersList(
                false,
                StringRes.homepage_section_title_expired,
                a_2.d(
                    listOf(
                        sampleVoucher().copy(
                            details = sampleVoucher().details?.copy(count = 0)
                        )
                    )
                ),
                {},
                {},
                {}
            )
        }
    }

    val thirdButtonLambda: @Composable () -> Unit = {
        Surface(content = expiredDetailsLambda)
    }

    val expiredNoStatusLambda: @Composable () -> Unit = {
        LazyColumn {
            // copy() with no arguments keeps every field of sampleVoucher().
            vouchersList(
                false,
                StringRes.homepage_section_title_expired,
                a_2.d(
                    listOf(
                        sampleVoucher().copy()
                    )
                ),
                {},
                {},
                {}
            )
        }
    }

    val toggleLambda: @Composable () -> Unit =
        {
            Surface(content = expiredNoStatusLambda)
        }
}
