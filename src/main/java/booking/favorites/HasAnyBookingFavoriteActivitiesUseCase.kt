/*
 * Reports, as a Flow of Booleans, whether the selected voucher's product has any favorite
 * activities.
 */
package booking.favorites

import com.norvino.beneficiary.domain.exceptions.VoucherNotSelectedException
import kotlinx.coroutines.flow.Flow
import result.Result
import vy.toMappedError
import yy.VouchersRepository

class HasAnyBookingFavoriteActivitiesUseCase(
    private val bookingFavoriteActivityRepository: BookingFavoriteActivityRepository, private val vouchersRepository: VouchersRepository
) {
    suspend operator fun invoke(): Result<Flow<Boolean>> {
        val selectedVoucher = vouchersRepository.getSelectedVoucher()
            ?: return Result.Error(throwable = VoucherNotSelectedException().toMappedError())

        // Without a voucher or product id this returns an error rather than a Flow.
        // IsActivityInBookingFavoritesUseCase returns false in the same case.
        val productId = selectedVoucher.product?.productId
            ?: return Result.Error(throwable = VoucherNotSelectedException().toMappedError())

        return bookingFavoriteActivityRepository.hasAnyFavoriteActivities(productId)
    }
}
