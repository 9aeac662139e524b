/*
 * Fetches vouchers from the backend and keeps the selected one in preferences as JSON, written by
 * the API's Json instance.
 */
package com.norvino.beneficiary.data.vouchers

import android.content.SharedPreferences
import com.norvino.beneficiary.api.infrastructure.ApiClient
import model.SelectedVoucher
import yy.VouchersRepository

/** The vouchers from the backend; the selected one kept on the device. */
class ApiVouchersRepository(
    private val api: ApiClient,
    private val preferences: SharedPreferences,
) : VouchersRepository {

    override suspend fun getVouchers(): List<SelectedVoucher> = api.get("vouchers")

    /**
     * Null until a voucher has been selected; decoding uses the same Json that encoded the value.
     */
    override suspend fun getSelectedVoucher(): SelectedVoucher? =
        preferences.getString(SELECTED_VOUCHER, null)?.let { api.json.decodeFromString(it) }

    /**
     * apply writes to disk in the background, but the in-memory preferences show the new value at
     * once.
     */
    override suspend fun selectVoucher(voucher: SelectedVoucher) =
        preferences.edit().putString(SELECTED_VOUCHER, api.json.encodeToString(voucher)).apply()

    private companion object {
        const val SELECTED_VOUCHER = "selected_voucher"
    }
}
