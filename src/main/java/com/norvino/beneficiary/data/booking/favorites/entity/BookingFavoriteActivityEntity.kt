package com.norvino.beneficiary.data.booking.favorites.entity

import androidx.room.Entity

/** An activity a voucher holder likes, for the product of their voucher; one row per product and activity. */
@Entity(tableName = "booking_favorite_activities", primaryKeys = ["productId", "activityId"])
data class BookingFavoriteActivityEntity(
    val productId: String,
    val activityId: String,
    val addedAt: Long,
)
