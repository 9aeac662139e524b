package jk

import model.SelectedVoucher
import org.threeten.bp.LocalDateTime
import zy.VoucherStatus

/** The sample voucher of the previews. */
fun sampleVoucher(): SelectedVoucher = SelectedVoucher(
    code = "SAMPLE-0001",
    status = VoucherStatus.ACTIVE,
    product = SelectedVoucher.Product(productId = "sample-product", title = "Sample box", nights = 2),
    image = SelectedVoucher.Image(id = "sample-image"),
    expiresAt = LocalDateTime.of(2030, 1, 31, 23, 59),
    details = SelectedVoucher.Details(count = 2, destination = "Sample destination"),
)
