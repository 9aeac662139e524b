/*
 * Keeps favourites per product through the Room DAO and wraps most calls in result, which turns an
 * exception into Result.Error with a mapped error. The flow methods pass DAO flows on and turn
 * their nullable booleans into plain ones. The detailed list asks the backend for each activity
 * whenever the stored ids change.
 */
package com.norvino.beneficiary.data.booking.favorites

import activity.DetailedActivity
import booking.favorites.BookingFavoriteActivityRepository
import com.norvino.beneficiary.data.booking.favorites.entity.BookingFavoriteActivityEntity
import dw.BookingActivitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import result.Result
import vy.toMappedError
import yw.TripadvisorImages

/** The favourite activities in the app's Room database; their details from the backend. */
class RoomBookingFavoriteActivityRepository(
    private val database: FavoritesDatabase,
    private val bookingActivitiesRepository: BookingActivitiesRepository,
) : BookingFavoriteActivityRepository {

    private val dao = database.bookingFavoriteActivityDao()

    /**
     * Empties every table in the database, not only this product's rows, on the IO dispatcher.
     */
    override suspend fun clearFavorites() = withContext(Dispatchers.IO) { database.clearAllTables() }

    override suspend fun addFavoriteActivity(productId: String, activityId: String): Result<Unit> = result {
        // addedAt is the insert time in epoch milliseconds. The key is product plus activity, so
        // adding the same pair again hits the existing key, and the DAO's conflict rule decides
        // the outcome.
        dao.insertActivity(BookingFavoriteActivityEntity(productId, activityId, System.currentTimeMillis()))
    }

    override suspend fun addFavoriteActivityWithDelay(productId: String, activityId: String, delayDuration: Long): Result<Unit> {
        // Suspends for delayDuration milliseconds before adding; if the caller is cancelled during
        // the wait, the add never runs.
        delay(delayDuration)
        return addFavoriteActivity(productId, activityId)
    }

    override suspend fun getDetailedFavoriteActivities(
        productId: String,
        tripadvisorImages: TripadvisorImages,
    ): Result<Flow<List<DetailedActivity>>> = result {
        // Each new id list from the DAO calls the backend once per id, one after another. The
        // images for each id are attached through tripadvisorImages.forActivity.
        dao.observeActivityIds(productId).map { ids ->
            ids.map { bookingActivitiesRepository.getActivity(it).copy(tripadvisorImages = tripadvisorImages.forActivity(it)) }
        }
    }

    override suspend fun removeFavoriteActivity(productId: String, activityId: String): Result<Unit> = result {
        dao.deleteActivity(productId, activityId)
    }

    override suspend fun isFavoriteActivity(productId: String, activityId: String): Boolean {
        // Like the observe queries, SELECT 1 gives null, not false, when no row matches.
        val found: Boolean? = dao.isActivityFavorite(productId, activityId)
        return found == true
    }

    override suspend fun hasAnyFavoriteActivities(productId: String): Result<Flow<Boolean>> = result {
        // A null from the DAO counts as false.
        dao.observeHasActivities(productId).map { it == true }
    }

    override suspend fun getFavoriteActivityIds(productId: String): Result<Flow<List<String>>> = result {
        dao.observeActivityIds(productId)
    }

    override suspend fun fetchFavoriteActivityIds(productId: String): Result<List<String>> = result {
        // A one-shot read rather than a flow, run on the IO dispatcher.
        withContext(Dispatchers.IO) { dao.getActivityIds(productId) }
    }

    override suspend fun isActivityFavorite(productId: String, activityId: String): Flow<Boolean> =
        dao.observeIsActivityFavorite(productId, activityId).map { it == true }

    /**
     * Inline, so block may call the caller's suspend functions; the success value or the mapped
     * error is built here.
     */
    private inline fun <T> result(block: () -> T): Result<T> = try {
        Result.Success(block())
    } catch (e: Exception) {
        Result.Error(throwable = e.toMappedError())
    }
}
