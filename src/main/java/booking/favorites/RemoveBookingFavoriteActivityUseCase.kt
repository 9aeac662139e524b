package booking.favorites

import yy.VouchersRepository

/**
 * Takes the same two repositories as the lookup use cases in this package.
 */
class RemoveBookingFavoriteActivityUseCase(
    private val bookingFavoriteActivityRepository: BookingFavoriteActivityRepository,
    private val vouchersRepository: VouchersRepository
)
