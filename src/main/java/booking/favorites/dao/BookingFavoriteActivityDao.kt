/*
 * Stores favorite activities per product in a Room table, with one-shot and observable reads
 * ordered by when each was added, inserts that overwrite on key conflict, and deletes. The replace
 * method runs the product-wide delete and the bulk insert inside one transaction.
 */
package booking.favorites.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.norvino.beneficiary.data.booking.favorites.entity.BookingFavoriteActivityEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BookingFavoriteActivityDao {
    
    /**
     * Room re-emits the list whenever the table changes, oldest favorite first.
     */
    @Query("SELECT activityId FROM booking_favorite_activities WHERE productId = :productId ORDER BY addedAt ASC")
    fun observeActivityIds(productId: String): Flow<List<String>>
    
    /**
     * Not suspending, so it blocks the calling thread for the query.
     */
    @Query("SELECT activityId FROM booking_favorite_activities WHERE productId = :productId ORDER BY addedAt ASC")
    fun getActivityIds(productId: String): List<String>
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActivity(activity: BookingFavoriteActivityEntity): Long
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActivities(activities: List<BookingFavoriteActivityEntity>): List<Long>
    
    @Query("DELETE FROM booking_favorite_activities WHERE productId = :productId AND activityId = :activityId")
    suspend fun deleteActivity(productId: String, activityId: String): Int
    
    @Query("DELETE FROM booking_favorite_activities WHERE productId = :productId")
    suspend fun deleteForProduct(productId: String)
    
    /**
     * Yields false when no row matches.
     */
    @Query("SELECT 1 FROM booking_favorite_activities WHERE productId = :productId AND activityId = :activityId LIMIT 1")
    suspend fun isActivityFavorite(productId: String, activityId: String): Boolean
    
    /**
     * Emits null, not false, while no matching row exists.
     */
    @Query("SELECT 1 FROM booking_favorite_activities WHERE productId = :productId AND activityId = :activityId LIMIT 1")
    fun observeIsActivityFavorite(productId: String, activityId: String): Flow<Boolean?>
    
    @Query("SELECT 1 FROM booking_favorite_activities WHERE productId = :productId LIMIT 1")
    fun observeHasActivities(productId: String): Flow<Boolean?>
    
    /**
     * Readers see either the old set or the new one, never the cleared gap between the two steps;
     * an empty list just clears the product.
     */
    @Transaction
    suspend fun replaceActivitiesForProduct(productId: String, activities: List<BookingFavoriteActivityEntity>) {
        deleteForProduct(productId)
        insertActivities(activities)
    }
}
