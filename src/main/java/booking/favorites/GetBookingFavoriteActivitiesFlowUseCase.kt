/*
 * Resolves the selected voucher's product id and returns the repository's Flow of favorite
 * activity ids for that product.
 */
package booking.favorites

import com.norvino.beneficiary.domain.exceptions.VoucherNotSelectedException
import kotlinx.coroutines.flow.Flow
import result.Result
import vy.toMappedError
import yy.VouchersRepository

class GetBookingFavoriteActivitiesFlowUseCase internal constructor(
    private val bookingFavoriteActivityRepository: BookingFavoriteActivityRepository,
    private val vouchersRepository: VouchersRepository
) {
    suspend fun invoke(): Result<Flow<List<String>>> {
        val selectedVoucher = vouchersRepository.getSelectedVoucher()
            ?: return Result.Error(throwable = VoucherNotSelectedException().toMappedError())

        // The product id is read once per invoke, so the returned Flow stays tied to that product
        // even if the selected voucher changes; call invoke again to follow a new selection.
        val productId = selectedVoucher.product?.productId
            ?: return Result.Error(throwable = VoucherNotSelectedException().toMappedError())

        return bookingFavoriteActivityRepository.getFavoriteActivityIds(productId)
    }
}
