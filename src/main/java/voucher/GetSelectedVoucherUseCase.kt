/*
 * Returns the repository's selected voucher as non-null, so callers handle the missing case by
 * catching the exception rather than by checking for null.
 */
package voucher

import com.norvino.beneficiary.domain.exceptions.VoucherNotSelectedException
import model.SelectedVoucher
import yy.VouchersRepository

class GetSelectedVoucherUseCase(private val vouchersRepository: VouchersRepository) {

    /** @throws VoucherNotSelectedException when no voucher is selected. */
    suspend operator fun invoke(): SelectedVoucher =
        vouchersRepository.getSelectedVoucher() ?: throw VoucherNotSelectedException()
}
