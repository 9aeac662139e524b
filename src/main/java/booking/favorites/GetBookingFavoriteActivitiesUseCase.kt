/*
 * Resolves the selected voucher's product id and returns a single list of favorite activity ids
 * through fetchFavoriteActivityIds. It is the one-shot counterpart of the Flow use case.
 */
package booking.favorites

import com.norvino.beneficiary.domain.exceptions.VoucherNotSelectedException
import result.Result
import vy.toMappedError
import yy.VouchersRepository

class GetBookingFavoriteActivitiesUseCase(
    private val bookingFavoriteActivityRepository: BookingFavoriteActivityRepository, private val vouchersRepository: VouchersRepository
) {
    suspend operator fun invoke(): Result<List<String>> {
        val selectedVoucher = vouchersRepository.getSelectedVoucher()
            ?: return Result.Error(throwable = VoucherNotSelectedException().toMappedError())

        // A missing voucher and a missing product id both end in VoucherNotSelectedException,
        // passed through toMappedError.
        val productId = selectedVoucher.product?.productId
            ?: return Result.Error(throwable = VoucherNotSelectedException().toMappedError())

        return bookingFavoriteActivityRepository.fetchFavoriteActivityIds(productId)
    }
}
