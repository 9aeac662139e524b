package model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime
import zy.VoucherStatus

/**
 * A voucher of the signed-in user, as the backend gives it; the one the user picked is kept on the device.
 */
@Serializable
data class SelectedVoucher(
    val code: String,
    val status: VoucherStatus,
    val product: Product? = null,
    val image: Image,
    @Contextual val expiresAt: LocalDateTime? = null,
    val needsBoxChange: Boolean = false,
    val details: Details? = null,
) {
    val isBlocked: Boolean get() = status == VoucherStatus.BLOCKED
    val isUsed: Boolean get() = status == VoucherStatus.USED
    val isExpired: Boolean get() = status == VoucherStatus.EXPIRED || status == VoucherStatus.REFUNDED
    val isActionable: Boolean get() = status == VoucherStatus.ACTIVE

    /** A voucher without its product can't be opened. */
    val isClickable: Boolean get() = isActionable && product != null

    fun details(): Details? = details

    @Serializable
    data class Product(val productId: String, val title: String? = null, val nights: Int? = null)

    @Serializable
    data class Image(val id: String)

    @Serializable
    data class Details(val count: Int, val destination: String? = null) {
        fun destination(): String? = destination
    }
}
