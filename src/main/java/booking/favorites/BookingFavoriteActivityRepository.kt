/*
 * Declares the store for favorite activities, keyed by product id and activity id. Several reads
 * come in pairs, one returning a single value and one a Flow: fetchFavoriteActivityIds and
 * getFavoriteActivityIds, isFavoriteActivity and isActivityFavorite. Three of the four
 * Flow-returning queries wrap the Flow in a Result, so a failure to start observing is reported
 * apart from the emitted values.
 */
package booking.favorites

import activity.DetailedActivity
import kotlinx.coroutines.flow.Flow
import result.Result
import yw.TripadvisorImages

interface BookingFavoriteActivityRepository {
    suspend fun clearFavorites()
    suspend fun addFavoriteActivity(productId: String, activityId: String): Result<Unit>
    suspend fun addFavoriteActivityWithDelay(
        productId: String,
        activityId: String,
        delayDuration: Long
    ): Result<Unit>
    suspend fun getDetailedFavoriteActivities(
        productId: String,
        tripadvisorImages: TripadvisorImages
    ): Result<Flow<List<DetailedActivity>>>
    suspend fun removeFavoriteActivity(productId: String, activityId: String): Result<Unit>
    /**
     * Returns a bare Boolean rather than a Result, so a failure cannot show up in the return
     * value.
     */
    suspend fun isFavoriteActivity(productId: String, activityId: String): Boolean
    suspend fun hasAnyFavoriteActivities(productId: String): Result<Flow<Boolean>>
    suspend fun getFavoriteActivityIds(productId: String): Result<Flow<List<String>>>
    suspend fun fetchFavoriteActivityIds(productId: String): Result<List<String>>
    suspend fun isActivityFavorite(productId: String, activityId: String): Flow<Boolean>
}
