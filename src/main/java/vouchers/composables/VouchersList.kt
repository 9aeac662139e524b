/*
 * Adds a list of voucher cards to a lazy list and draws each card with Compose. vouchersList
 * extends LazyListScope, so it runs inside a lazy list builder and emits a sticky header, one item
 * per voucher and an optional trailing spacer. Each voucher goes to VoucherCard, which picks the
 * card's click target from needsBoxChange and stacks VoucherCardTopInfo, a divider and
 * VoucherCardBottomActions. The flags isBlocked, isUsed, isExpired and a missing product flow down
 * to VoucherCardImage, which draws the warning badge and the status banner over the thumbnail.
 */
package vouchers.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.decor.clickableButton
import com.norvino.beneficiary.core.utils.ThumbnailType
import com.norvino.beneficiary.core.utils.buildThumbnailUrl
import formatting.formatDate
import formatting.replacePlaceholder
import images.AsyncImage
import kotlinx.collections.immutable.ImmutableList
import model.SelectedVoucher
import resources.DrawableIds
import resources.StringRes
import status.infoBoxColorRes
import status.infoBoxMessageRes
import theme.AppColors
import theme.AppTypography
import widgets.VoucherCardFooter
import org.threeten.bp.LocalDate

/**
 * Emits nothing when vouchers is null or empty: no header, no items and no spacer, even if
 * showSpacer is true. stickyHeaderTitle is a string resource id resolved inside the header.
 * stickyHeader is what needs the ExperimentalFoundationApi opt-in. With three vouchers and
 * showSpacer true, it adds five entries: one header, three card items and one 48 dp spacer.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.vouchersList(
    showSpacer: Boolean,
    stickyHeaderTitle: Int,
    vouchers: ImmutableList<SelectedVoucher>?,
    onVoucherClick: (SelectedVoucher) -> Unit,
    onThreeDotsButtonClicked: (SelectedVoucher) -> Unit,
    onChangeBoxButtonClicked: (SelectedVoucher) -> Unit,
) {
    if (!vouchers.isNullOrEmpty()) {
        // The header gets an opaque surface background so cards scrolling under it are hidden
        // while it is pinned.
        stickyHeader {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(AppColors.surface)
                    .padding(vertical = 8.dp)
                    .padding(start = 16.dp),
            ) {
                Text(
                    text = stringResource(stickyHeaderTitle),
                    style = AppTypography.title.copy(color = AppColors.titleText)
                )
            }
        }

        // Each item is a card followed by a 10 dp gap, so the gap also follows the last card. No
        // key is given, so items are identified by position.
        items(vouchers) { voucher ->
            VoucherCard(
                voucher,
                onVoucherClick,
                onChangeBoxButtonClicked,
                onThreeDotsButtonClicked
            )
            Spacer(Modifier.fillMaxWidth().height(10.dp))
        }

        // Adds 48 dp of blank space after the last card's own 10 dp gap.
        if (showSpacer) {
            item {
                Spacer(Modifier.height(48.dp))
            }
        }
    }
}

/**
 * Draws a 78 dp thumbnail with up to two overlays. Box children paint in declaration order: the
 * image first, then the warning badge for unavailable vouchers, then the status banner, so later
 * ones cover earlier ones. The URL is built from imageId with the box-thumbnail type, and a
 * placeholder drawable is handed to AsyncImage.
 */
@Composable
private fun VoucherCardImage(
    imageId: String,
    contentDescription: String,
    isBlocked: Boolean,
    isUsed: Boolean,
    isExpired: Boolean,
    isUnavailable: Boolean,
) {
    Box(
        Modifier.size(78.dp),
    ) {
        val imageUrl = buildThumbnailUrl(imageId, ThumbnailType.BOX_THUMBNAIL)
            AsyncImage(
                imageUrl = imageUrl,
                contentDescription = contentDescription,
                imageModifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)),
                placeholder = DrawableIds.ic_box_placeholder,
            )

        if (isUnavailable) {
            // Offset 8 dp right and 7 dp up from the top-left corner, so the circle pokes out
            // above the thumbnail. Clip comes before background so the surface fill stays round.
            Box(
                Modifier
                    .offset(x = 8.dp, y = (-7).dp)
                    .wrapContentSize()
                    .clip(CircleShape)
                    .align(Alignment.TopStart)
                    .background(AppColors.surface),
            ) {
                Image(
                    painter = painterResource(DrawableIds.ic_warning_error),
                    contentDescription = null,
                    modifier = Modifier.size(25.dp),
                    colorFilter = ColorFilter.tint(AppColors.warning, BlendMode.SrcIn)
                )
            }
        }

        // The banner appears when any one of the four flags is set. The message and the color are
        // both chosen from the same four flags. If infoBoxMessageRes yields null, the banner still
        // draws, with empty text.
        if (isBlocked || isUsed || isExpired || isUnavailable) {
            val infoBoxMessage =
                infoBoxMessageRes(isBlocked, isUsed, isExpired, isUnavailable)?.let { stringResource(it) }
                    ?: ""
            // Modifier order matters here. The first horizontal and bottom padding inset the
            // banner from the thumbnail edges, and the background fills what remains. The last
            // vertical padding sits inside the colored pill, around the text. Alpha 0.86 lets the
            // image show faintly through.
            Text(
                text = infoBoxMessage,

                style = AppTypography.caption.copy(color = AppColors.infoText, fontSize = 10.sp),

                textAlign = TextAlign.Center,

                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 4.dp)
                    .padding(bottom = 4.dp)
                    .background(
                        colorResource(infoBoxColorRes(isBlocked, isUsed, isExpired, isUnavailable))
                            .copy(alpha = 0.86f),
                        RoundedCornerShape(15.dp)
                    )
                    .padding(vertical = 4.dp)
            )
        }
    }
}

/**
 * Places the thumbnail beside a column holding the title and a row with the voucher code and the
 * optional expiration date. Expired or unavailable vouchers that are neither blocked nor used get
 * 0 dp bottom padding. The divider below in VoucherCard adds its own 16 dp top padding either way.
 */
@Composable
private fun VoucherCardTopInfo(
    title: String,
    imageId: String,
    voucherCode: String,
    expiration: LocalDate?,
    isBlocked: Boolean,
    isUsed: Boolean,
    isExpired: Boolean,
    isUnavailable: Boolean,
) {
    // Bottom padding only for blocked or used vouchers
    val bottomPadding = 16.dp.takeIf { isBlocked || isUsed } ?: 0.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = bottomPadding)),
    ) {
        VoucherCardImage(imageId, title, isBlocked, isUsed, isExpired, isUnavailable)

        Column(
            Modifier.padding(start = 16.dp),
        ) {
            Text(
                text = title,
                style = AppTypography.title.copy(color = AppColors.titleText)
            )

            Row(
                Modifier.fillMaxWidth().padding(top = 8.dp),
            ) {
                VoucherCardVoucherCode(voucherCode)

                // With no date, the code column is the only weighted child and takes the whole
                // row. With a date, the two weight(1f) columns split the row evenly.
                if (expiration != null) {
                    VoucherCardExpirationDate(expiration)
                }
            }
        }
    }
}

/**
 * The RowScope receiver is what allows Modifier.weight here, so this must be called inside a Row.
 */
@Composable
private fun RowScope.VoucherCardVoucherCode(
    voucherCode: String
) {
    Column(
        modifier = Modifier.weight(1f),
    ) {
        // The caption's "brand" placeholder is filled with a literal string, so this caption reads
        // the same on every card.
        Text(
            text = stringResource(StringRes.voucher_n).replacePlaceholder("brand", "Example Brand"),
            style = AppTypography.caption.copy(color = AppColors.captionText)
        )

        Text(
            text = voucherCode,
            style = AppTypography.body.copy(color = AppColors.bodyText),
        )
    }
}

/**
 * Shares the row with the code column through weight(1f). The date text comes from the formatDate
 * extension on LocalDate.
 */
@Composable
private fun RowScope.VoucherCardExpirationDate(
    expiration: LocalDate,
) {
    Column(
        modifier = Modifier.weight(1f),
    ) {
        Text(
            text = stringResource(StringRes.expires_on),
            style = AppTypography.caption.copy(color = AppColors.captionText),
        )

        Text(
            text = expiration.formatDate(),
            style = AppTypography.body.copy(color = AppColors.bodyText),
        )
    }
}

/**
 * Builds the 56 dp action row. The left button shows only for a voucher that is not expired and is
 * actionable: ChangeBoxButton when needsBoxChange is set, FindExperiencesButton otherwise. An
 * expired voucher, for example, gets no left button. The divider is always drawn, and the
 * three-dots button only when a product exists. onThreeDotsButtonClicked and
 * onChangeBoxButtonClicked arrive already bound to the voucher, while onVoucherClick still takes
 * it as an argument.
 */
@Composable
private fun VoucherCardBottomActions(
    voucher: SelectedVoucher,
    onThreeDotsButtonClicked: () -> Unit,
    onVoucherClick: (SelectedVoucher) -> Unit,
    onChangeBoxButtonClicked: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!voucher.isExpired && voucher.isActionable) {
            if (voucher.needsBoxChange) {
                ChangeBoxButton(onChangeBoxButtonClicked)
            } else {
                FindExperiencesButton(voucher, onVoucherClick)
            }
        }

        ActionsVerticalDivider()

        if (voucher.product != null) {
            ThreeDotsButton(onThreeDotsButtonClicked)
        }
    }
}

/**
 * Takes the remaining row width through weight(1f) and centers a text button in it. Both the
 * TextButton and the Text's clickableButton call onVoucherClick with the same voucher.
 */
@Composable
private fun RowScope.FindExperiencesButton(
    voucher: SelectedVoucher,
    onVoucherClick: (SelectedVoucher) -> Unit,
) {
    Box(
        Modifier.fillMaxHeight().weight(1f),
    ) {
        TextButton(
            onClick = { onVoucherClick(voucher) },
            modifier = Modifier.align(Alignment.Center)
        ) {
            Text(
                text = stringResource(StringRes.box_options_find_experience_title),
                style = AppTypography.button,
                modifier = Modifier.clickableButton(onClick = { onVoucherClick(voucher) })
            )
        }
    }
}

/**
 * A fixed 56 dp wide slot, as tall as the row, with the icon button centered in it.
 */
@Composable
private fun ThreeDotsButton(onClick: () -> Unit) {
    Box(
        Modifier
            .fillMaxHeight()
            .width(56.dp),
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.align(Alignment.Center)
        ) {
            Icon(
                painter = painterResource(DrawableIds.ic_more_dots),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }

}

/**
 * Here the whole weighted Box is the click target through clickableButton, not only the centered
 * text.
 */
@Composable
private fun RowScope.ChangeBoxButton(onClick: () -> Unit) {
    Box(
        Modifier.fillMaxHeight().weight(1f)
            .clickableButton(onClick = onClick),
    ) {
        Text(
            text = stringResource(StringRes.no_experiences_exchange_btn),
            modifier = Modifier.align(Alignment.Center),
            style = AppTypography.button,
        )
    }
}

/**
 * A 1 dp line spanning the row height minus 16 dp at the top and 16 dp at the bottom. Padding
 * comes before background, so only the middle is colored: a 56 dp row leaves 24 dp of visible
 * line.
 */
@Composable
private fun ActionsVerticalDivider() {
    Box(
        Modifier
            .fillMaxHeight()
            .width(1.dp)
            .padding(vertical = 16.dp)
            .background(AppColors.divider)
    )
}

/**
 * Renders one voucher in an elevated card inset 16 dp on each side. When voucher.isClickable
 * allows it, a tap on the card goes to onChangeBoxButtonClicked if needsBoxChange is set, and to
 * onVoucherClick otherwise. The bottom action button follows the same routing. A voucher without a
 * product counts as unavailable: its title falls back to a string resource, the thumbnail shows
 * the warning badge, and the three-dots button is hidden.
 */
@Composable
private fun VoucherCard(
    voucher: SelectedVoucher,
    onVoucherClick: (SelectedVoucher) -> Unit,
    onChangeBoxButtonClicked: (SelectedVoucher) -> Unit,
    onThreeDotsButtonClicked: (SelectedVoucher) -> Unit,
) {
    val isClickable = voucher.isClickable

    Box(Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
        ElevatedCard(
            modifier = Modifier.clickableButton(
                enabled = isClickable,
                onClick = {
                    if (voucher.needsBoxChange) {
                        onChangeBoxButtonClicked(voucher)
                    } else {
                        onVoucherClick(voucher)
                    }
                }),
            colors = CardDefaults.elevatedCardColors(containerColor = AppColors.surface),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 4.dp, pressedElevation = 2.dp),
        ) {
            val product = voucher.product
            val title =
                product?.title ?: stringResource(StringRes.homepage_unavailable_boxes_title)

            // expiration is null whenever expiresAt is null, and that drops the date column from
            // the top row.
            VoucherCardTopInfo(
                title = title,
                imageId = voucher.image.id,
                voucherCode = voucher.code,
                expiration = voucher.expiresAt?.toLocalDate(),
                isBlocked = voucher.isBlocked,
                isUsed = voucher.isUsed,
                isExpired = voucher.isExpired,
                isUnavailable = voucher.product == null,
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                thickness = 1.dp,
                color = AppColors.divider
            )

            VoucherCardBottomActions(
                voucher,
                onThreeDotsButtonClicked = { onThreeDotsButtonClicked(voucher) },
                onVoucherClick,
                onChangeBoxButtonClicked = { onChangeBoxButtonClicked(voucher) }
            )

            // The footer needs both needsBoxChange and isClickable, so a non-clickable voucher
            // that needs a box change gets no footer.
            if (voucher.needsBoxChange && voucher.isClickable) {
                VoucherCardFooter()
            }
        }
    }
}
