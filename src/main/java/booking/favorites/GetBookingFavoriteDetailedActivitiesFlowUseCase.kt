/*
 * Produces a Flow of full activity details for the favorites of the selected voucher's product. It
 * resolves the product id first. It then loads Tripadvisor images from the booking activities
 * repository and hands both values to the favorites repository, which returns the detailed list.
 */
package booking.favorites

import com.norvino.beneficiary.domain.exceptions.VoucherNotSelectedException
import dw.BookingActivitiesRepository
import activity.DetailedActivity
import kotlinx.coroutines.flow.Flow
import result.Result
import vy.toMappedError
import yy.VouchersRepository

class GetBookingFavoriteDetailedActivitiesFlowUseCase internal constructor(
    private val bookingFavoriteActivityRepository: BookingFavoriteActivityRepository,
    private val vouchersRepository: VouchersRepository,
    private val bookingActivitiesRepository: BookingActivitiesRepository
) {
    suspend fun invoke(): Result<Flow<List<DetailedActivity>>> {
        val selectedVoucher = vouchersRepository.getSelectedVoucher()
            ?: return Result.Error(throwable = VoucherNotSelectedException().toMappedError())

        val productId = selectedVoucher.product?.productId
            ?: return Result.Error(throwable = VoucherNotSelectedException().toMappedError())

        // Images are fetched only after both voucher checks pass, so an early error return skips
        // this call. They are fetched once per invoke and passed on as a value.
        val tripadvisorImages = bookingActivitiesRepository.getTripadvisorImages()

        return bookingFavoriteActivityRepository.getDetailedFavoriteActivities(
            productId = productId,
            tripadvisorImages = tripadvisorImages
        )
    }
}
