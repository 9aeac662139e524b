/*
 * Observes whether one activity is a favorite for the selected voucher's product, returning the
 * repository's Flow of Booleans.
 */
package booking.favorites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import yy.VouchersRepository

class IsActivityInBookingFavoritesFlowUseCase internal constructor(
    private val bookingFavoriteActivityRepository: BookingFavoriteActivityRepository,
    private val vouchersRepository: VouchersRepository
) {
    suspend operator fun invoke(activityId: String): Flow<Boolean> {
        // Without a selected voucher or product, a flow that emits nothing is returned
        val selectedVoucher = vouchersRepository.getSelectedVoucher()
            ?: return flow { }

        // The empty flow completes at once, so a collector receives no value, not false.
        val productId = selectedVoucher.product?.productId
            ?: return flow { }

        return bookingFavoriteActivityRepository.isActivityFavorite(productId, activityId)
    }
}
