/*
 * Removes an activity from the favorites of the selected voucher's product and returns the
 * repository's Result unchanged. It mirrors AddBookingFavoriteActivityUseCase.
 */
package booking.favorites

import com.norvino.beneficiary.domain.exceptions.VoucherNotSelectedException
import result.Result
import vy.toMappedError
import yy.VouchersRepository

class RemoveBookingFavoriteActivityUseCase(
    private val bookingFavoriteActivityRepository: BookingFavoriteActivityRepository,
    private val vouchersRepository: VouchersRepository
) {
    suspend operator fun invoke(activityId: String): Result<Unit> {
        val selectedVoucher = vouchersRepository.getSelectedVoucher()
            ?: return Result.Error(throwable = VoucherNotSelectedException().toMappedError())

        // Both guards return the mapped VoucherNotSelectedException, so the repository is called
        // only once a product id is known.
        val productId = selectedVoucher.product?.productId
            ?: return Result.Error(throwable = VoucherNotSelectedException().toMappedError())

        return bookingFavoriteActivityRepository.removeFavoriteActivity(productId, activityId)
    }
}
