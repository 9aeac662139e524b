/*
 * Declares the Room database that holds the favourite activities table and hands out its DAO.
 */
package com.norvino.beneficiary.data.booking.favorites

import androidx.room.Database
import androidx.room.RoomDatabase
import booking.favorites.dao.BookingFavoriteActivityDao
import com.norvino.beneficiary.data.booking.favorites.entity.BookingFavoriteActivityEntity

/**
 * Version 1 with no exported schema; Room refuses to open a file whose schema no longer matches
 * the entity at that version.
 */
@Database(entities = [BookingFavoriteActivityEntity::class], version = 1, exportSchema = false)
abstract class FavoritesDatabase : RoomDatabase() {

    abstract fun bookingFavoriteActivityDao(): BookingFavoriteActivityDao
}
