/*
 * Checks once whether an activity is a favorite for the selected voucher's product. A missing
 * voucher or product id gives false, which looks the same as an activity that is not a favorite.
 */
package booking.favorites

import yy.VouchersRepository

class IsActivityInBookingFavoritesUseCase(
    private val bookingFavoriteActivityRepository: BookingFavoriteActivityRepository,
    private val vouchersRepository: VouchersRepository
) {
    suspend operator fun invoke(activityId: String): Boolean {
        val selectedVoucher = vouchersRepository.getSelectedVoucher() ?: return false

        val productId = selectedVoucher.product?.productId ?: return false

        return bookingFavoriteActivityRepository.isFavoriteActivity(productId, activityId)
    }
}
