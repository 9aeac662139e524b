/*
 * Keeps prebuilt composable lambdas in one object, so each is created once and then shared instead
 * of being rebuilt at every use. Each section lambda fills a LazyColumn through vouchersList with
 * a single sample voucher, a false first flag and three empty callbacks. Each Surface lambda wraps
 * its matching section lambda. The variants differ only in title and in how the voucher is
 * altered.
 */
package vouchers.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jk.sampleVoucher
import resources.DrawableIds
import resources.StringRes
import theme.AppTheme
import kotlinx.collections.immutable.toImmutableList
import zy.VoucherStatus

internal object VouchersListSingletons {

    /**
     * A LazyItemScope receiver lets this be passed directly as item content; the full-width
     * divider is 10.dp thick in the theme's normal stroke color.
     */
    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(Modifier.fillMaxWidth(), 10.dp, AppTheme.strokeNormal)
    }

    /**
     * The null contentDescription makes accessibility services skip the icon, and the black tint
     * stays fixed whatever the theme.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.ic_dots),
            contentDescription = null,
            tint = Color.Black
        )
    }

    val activeSectionLambda: @Composable () -> Unit = {
        LazyColumn {
            vouchersList(
                false,
                StringRes.homepage_section_title_active,
                listOf(sampleVoucher()).toImmutableList(),
                {},
                {},
                {}
            )
        }
    }

    val activeSectionSurfaceLambda: @Composable () -> Unit = {
        Surface(content = activeSectionLambda)
    }

    /**
     * Only this variant changes status, to REFUNDED, keeping every other field of the sample
     * voucher.
     */
    val expiredSectionLambda: @Composable () -> Unit = {
        LazyColumn {
            vouchersList(
                false,
                StringRes.homepage_section_title_expired,
                listOf(
                    sampleVoucher().copy(
                        status = VoucherStatus.REFUNDED
                    )
                ).toImmutableList(),
                {},
                {},
                {}
            )
        }
    }

    val expiredSectionSurfaceLambda: @Composable () -> Unit = {
        Surface(content = expiredSectionLambda)
    }

    /**
     * Sets details count to 0; if the sample's details are null, the safe call keeps them null.
     */
    val expiredDetailsLambda: @Composable () -> Unit = {
        LazyColumn {
            vouchersList(
                false,
                StringRes.homepage_section_title_expired,
                listOf(
                    sampleVoucher().copy(
                        details = sampleVoucher().details?.copy(count = 0)
                    )
                ).toImmutableList(),
                {},
                {},
                {}
            )
        }
    }

    val expiredDetailsSurfaceLambda: @Composable () -> Unit = {
        Surface(content = expiredDetailsLambda)
    }

    /**
     * copy() with no arguments equals sampleVoucher(), so status and details stay as sampled
     * despite the expired title.
     */
    val expiredNoStatusLambda: @Composable () -> Unit = {
        LazyColumn {
            vouchersList(
                false,
                StringRes.homepage_section_title_expired,
                listOf(
                    sampleVoucher().copy()
                ).toImmutableList(),
                {},
                {},
                {}
            )
        }
    }

    /**
     * Wraps the unchanged-voucher variant, like the other Surface lambdas.
     */
    val expiredNoStatusSurfaceLambda: @Composable () -> Unit =
        {
            Surface(content = expiredNoStatusLambda)
        }
}
