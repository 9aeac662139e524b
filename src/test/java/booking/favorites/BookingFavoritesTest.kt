/*
 * Runs the booking favorite use cases against the test backend. Favorites belong to the product
 * behind the selected voucher: switching vouchers switches lists, and FavoriteActivitiesClearer
 * empties both lists seen here. With no voucher selected, most use cases fail with
 * VoucherNotSelectedException as the cause, the yes/no check answers false, and its flow ends
 * empty.
 */
package booking.favorites

import com.norvino.beneficiary.domain.exceptions.VoucherNotSelectedException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result
import testing.BackendRule
import testing.inject
import yy.VouchersRepository

@RunWith(RobolectricTestRunner::class)
class BookingFavoritesTest {

    @get:Rule val backend = BackendRule()

    private val seaside = "act-seaside-inn"
    private val harbour = "act-harbour-lodge"

    /**
     * Unwraps a Success; an Error here fails the test with a ClassCastException.
     */
    private fun <T> Result<T>.value(): T = (this as Result.Success).value

    /** Selects Ana's voucher of that code (AN-1001 is the seaside box, AN-1002 the gourmet one). */
    private suspend fun select(code: String) {
        val vouchers = inject<VouchersRepository>()
        // first fails if the user has no voucher with that code.
        vouchers.selectVoucher(vouchers.getVouchers().first { it.code == code })
    }

    @Test
    fun addListRemoveAndClearPerProduct() = runBlocking {
        backend.signIn("ana@example.com", "ana-pass")
        select("AN-1001")
        assertEquals(Result.Success(Unit), inject<AddBookingFavoriteActivityUseCase>()(seaside))
        // The repository adds directly under product id p-seaside, and the list under AN-1001 then
        // shows it, so that voucher's product is p-seaside.
        inject<BookingFavoriteActivityRepository>().addFavoriteActivityWithDelay("p-seaside", harbour, 20)

        // Favorites come back in the order they were added.
        assertEquals(listOf(seaside, harbour), inject<GetBookingFavoriteActivitiesUseCase>()().value())
        // This flow is kept and read again after the removal, so it must reflect later changes.
        val ids = inject<GetBookingFavoriteActivitiesFlowUseCase>().invoke().value()
        assertEquals(listOf(seaside, harbour), ids.first())
        assertTrue(inject<IsActivityInBookingFavoritesUseCase>()(seaside))
        assertFalse(inject<IsActivityInBookingFavoritesUseCase>()("act-bistro-lumiere"))
        assertTrue(inject<IsActivityInBookingFavoritesFlowUseCase>()(harbour).first())
        assertTrue(inject<HasAnyBookingFavoriteActivitiesUseCase>()().value().first())
        // The detailed flow resolves each id to its activity and keeps the same order.
        val details = inject<GetBookingFavoriteDetailedActivitiesFlowUseCase>().invoke().value().first()
        assertEquals(listOf("Seaside Inn", "Harbour Lodge"), details.map { it.name })
        assertEquals(listOf("ta-harbour-1"), details[1].tripadvisorImages)

        inject<RemoveBookingFavoriteActivityUseCase>()(seaside)
        assertEquals(listOf(harbour), ids.first())
        assertFalse(inject<IsActivityInBookingFavoritesFlowUseCase>()(seaside).first())

        select("AN-1002")
        // AN-1002's product has its own empty list, and the bistro added there does not show under
        // AN-1001.
        assertEquals(emptyList<String>(), inject<GetBookingFavoriteActivitiesUseCase>()().value())
        assertFalse(inject<HasAnyBookingFavoriteActivitiesUseCase>()().value().first())
        inject<AddBookingFavoriteActivityUseCase>()("act-bistro-lumiere")
        select("AN-1001")
        assertEquals(listOf(harbour), inject<GetBookingFavoriteActivitiesUseCase>()().value())

        // Clearing empties the lists of both products.
        inject<FavoriteActivitiesClearer>().clearFavoriteActivities()
        assertEquals(emptyList<String>(), inject<GetBookingFavoriteActivitiesUseCase>()().value())
        select("AN-1002")
        assertEquals(emptyList<String>(), inject<GetBookingFavoriteActivitiesUseCase>()().value())
    }

    @Test
    fun withNoSelectedVoucherEachUseCaseAnswersAsWritten() = runBlocking {
        // The failure carries VoucherNotSelectedException as its cause, not as the error itself.
        fun assertNotSelected(result: Result<*>) =
            assertTrue((result as Result.Error).throwable.cause is VoucherNotSelectedException)
        assertNotSelected(inject<AddBookingFavoriteActivityUseCase>()(seaside))
        assertNotSelected(inject<RemoveBookingFavoriteActivityUseCase>()(seaside))
        assertNotSelected(inject<GetBookingFavoriteActivitiesUseCase>()())
        assertNotSelected(inject<GetBookingFavoriteActivitiesFlowUseCase>().invoke())
        assertNotSelected(inject<GetBookingFavoriteDetailedActivitiesFlowUseCase>().invoke())
        assertNotSelected(inject<HasAnyBookingFavoriteActivitiesUseCase>()())
        assertFalse(inject<IsActivityInBookingFavoritesUseCase>()(seaside))
        // The flow must complete with no value within the second, so toList gives an empty list; a
        // flow still open would time out to null and fail.
        assertEquals(emptyList<Boolean>(), withTimeoutOrNull(1_000) { inject<IsActivityInBookingFavoritesFlowUseCase>()(seaside).toList() })
    }
}
