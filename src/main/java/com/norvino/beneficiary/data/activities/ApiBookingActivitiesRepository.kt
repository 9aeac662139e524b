/*
 * Reads activities, their availability and Tripadvisor images from the backend through ApiClient,
 * and maps each answer into the domain type the booking code uses.
 */
package com.norvino.beneficiary.data.activities

import activity.DetailedActivity
import api.mapper.toBookingAvailability
import com.norvino.beneficiary.api.infrastructure.ApiClient
import com.norvino.beneficiary.api.model.ActivityDetails
import com.norvino.beneficiary.api.model.BookingAvailability
import domain.ExperienceAvailability
import dw.BookingActivitiesRepository
import org.threeten.bp.LocalDate
import pricing.mapPrice
import yw.TripadvisorImages

class ApiBookingActivitiesRepository(private val api: ApiClient) : BookingActivitiesRepository {

    override suspend fun getActivity(activityId: String): DetailedActivity =
        api.get<ActivityDetails>("activities/$activityId").let {
            // Only these fields carry over to DetailedActivity; the price goes through mapPrice.
            DetailedActivity(it.id, it.name, it.includedNights, mapPrice(it.price), it.destination, it.imageId)
        }

    /**
     * The dates go into the query as LocalDate.toString writes them, year-month-day, and both ends
     * are passed as given.
     */
    override suspend fun getAvailability(activityId: String, from: LocalDate, to: LocalDate): ExperienceAvailability =
        api.get<BookingAvailability>("activities/$activityId/availability?from=$from&to=$to").toBookingAvailability()

    override suspend fun getTripadvisorImages(): TripadvisorImages = TripadvisorImages(api.get("tripadvisor-images"))
}
