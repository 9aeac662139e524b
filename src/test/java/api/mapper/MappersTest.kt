/*
 * Tests the mappers that turn API models into domain values. One test decodes an availability
 * payload with ApiJson and maps it. The others check bedbank data and experience summaries, the
 * rounding of rating averages, and review pages. Each test builds API objects or JSON, calls the
 * mapper extension and compares the domain fields with the expected values.
 */
package api.mapper

import booking.BookingReference
import com.norvino.beneficiary.api.infrastructure.ApiJson
import com.norvino.beneficiary.api.model.ActivityRating
import com.norvino.beneficiary.api.model.ActivityRatings
import com.norvino.beneficiary.api.model.ActivityReview
import com.norvino.beneficiary.api.model.ActivityReviews
import com.norvino.beneficiary.api.model.BedbankData
import com.norvino.beneficiary.api.model.BookingAvailability
import com.norvino.beneficiary.api.model.ExperienceComponent
import com.norvino.beneficiary.api.model.ExperienceWithCancellationPolicy
import com.norvino.beneficiary.api.model.Paging
import datetime.CalendarDate
import domain.AvailabilityDay.Status
import domain.AvailabilityRestrictions
import domain.ReviewSettings
import model.PriceValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class MappersTest {

    @Test
    fun anAvailabilityDecodesWithTheAppsJsonAndMapsToTheDomain() {
        // The second day's "closed" status and its missing selectableStatus and restrictions show
        // what the mapper gives for unmatched or absent values.
        val json = """
            {"experience": {"id": "act-1"}, "instantBooking": true, "minimumBookingDuration": 2, "availabilities": [
              {"date": "2030-03-10", "status": "available", "price": {"amount": 120.5, "currency": "EUR"},
               "selectableStatus": "ON_REQUEST", "restrictions": {"minimumNights": 2, "maximumNights": 0}},
              {"date": "2030-03-11", "status": "closed", "price": {"amount": 99, "currency": "EUR", "discountedAmount": 80}}
            ]}
        """
        val availability = ApiJson.decodeFromString<BookingAvailability>(json).toBookingAvailability()

        assertEquals("act-1", availability.experienceId)
        assertEquals(true, availability.instantBooking)
        assertEquals(2, availability.minimumBookingDuration)
        val (first, second) = availability.availabilities
        assertEquals(CalendarDate(LocalDate.of(2030, 3, 10)), first.date)
        assertEquals(Status.AVAILABLE, first.status)
        assertEquals(Status.ON_REQUEST, first.selectableByBeneficiary)
        // BigDecimal.equals also compares scale, so the expected amount is written with the same
        // single decimal as the JSON.
        assertEquals(PriceValue(BigDecimal("120.5"), "EUR"), first.price)
        // A maximumNights of 0 in the payload comes out as null, while minimumNights passes
        // through.
        assertEquals(AvailabilityRestrictions(minNights = 2, maxNights = null), first.restrictions)
        // "closed" maps to UNKNOWN, and on the next line a missing selectableStatus does too.
        assertEquals(Status.UNKNOWN, second.status)
        assertEquals(Status.UNKNOWN, second.selectableByBeneficiary)
        // The JSON integer 80 comes out with scale 1, so BigDecimal("80") would not be equal here.
        assertEquals(BigDecimal("80.0"), second.price.discountedAmount)
        assertNull(second.restrictions)
    }

    @Test
    fun bookingReferenceAndExperienceSummaries() {
        assertEquals(BookingReference("s-1", "o-2", "h-3"), BedbankData("s-1", "o-2", "h-3").toBookingReference())
        val summaries = listOf(
            ExperienceWithCancellationPolicy("e-2", listOf(ExperienceComponent("Dinner"), ExperienceComponent("Spa")), true, 3),
            ExperienceWithCancellationPolicy("e-1"),
        ).toExperienceSummaries()
        // The summaries keep the input order and are not sorted by id.
        assertEquals(listOf("e-2", "e-1"), summaries.map { it.id })
        assertEquals(listOf("Dinner", "Spa"), summaries[0].categories)
        // The third and fourth constructor arguments become isFreeCancellation and
        // freeCancellationForDays.
        assertEquals(true to 3, summaries[0].isFreeCancellation to summaries[0].freeCancellationForDays)
        // An empty input list maps to an empty list.
        assertEquals(emptyList<Any>(), emptyList<ExperienceWithCancellationPolicy>().toExperienceSummaries())
    }

    @Test
    fun ratingsRoundThroughThePrintedDecimal() {
        // 8.35 is 8.3499999... in binary: rounding the exact value would give 8.3.
        val ratings = ActivityRatings(listOf(ActivityRating(8.35, "Tripadvisor"))).toRatings()
        // One decimal is kept.
        assertEquals(8.4f, ratings.single().averageRating)
        assertEquals("Tripadvisor", ratings.single().ratingType)
    }

    @Test
    fun reviewsTakePageAndLimitFromTheListAndTotalFromPaging() {
        val page = ActivityReviews(
            listOf(
                ActivityReview(9.0, "2030-01-02", "Lea", "Lovely", recommended = true),
                ActivityReview(6.0, "2030-01-05", "Max", "Fine"),
            ),
            Paging(totalCount = 42),
        ).toReviews()
        // The reviews give no locale, and the metadata falls back to DEFAULT.
        assertEquals(ReviewSettings.Locale.DEFAULT, page.metadata.locale)
        // There are two reviews, so page and limit both come out as 2, while total is Paging's 42.
        assertEquals(listOf(2, 2, 42), listOf(page.metadata.page, page.metadata.limit, page.metadata.total))
        // The second review leaves recommended at its default and maps to false.
        assertEquals(listOf(true, false), page.reviews.map { it.beneficiaryRecommended })
        assertEquals("Lea", page.reviews[0].authorName)
        // The Double rating 9.0 becomes the Float 9f.
        assertEquals(9f, page.reviews[0].rating)
    }
}
