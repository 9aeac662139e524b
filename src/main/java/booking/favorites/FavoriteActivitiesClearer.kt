/*
 * Wraps the repository's clearFavorites call; unlike the use cases, it needs no selected voucher
 * or product id.
 */
package booking.favorites

class FavoriteActivitiesClearer internal constructor(
    private val favoriteActivityRepository: BookingFavoriteActivityRepository,
) {
    suspend fun clearFavoriteActivities() {
        favoriteActivityRepository.clearFavorites()
    }
}
