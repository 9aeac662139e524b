/*
 * Enumerates the five states a voucher can be in.
 */
package zy

enum class VoucherStatus { ACTIVE, BLOCKED, USED, EXPIRED, REFUNDED }
