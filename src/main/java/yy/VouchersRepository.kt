/*
 * Declares suspending calls for the user's vouchers and for the one voucher that is currently
 * selected.
 */
package yy

import model.SelectedVoucher

interface VouchersRepository {

    /** The signed-in user's vouchers. */
    suspend fun getVouchers(): List<SelectedVoucher>

    suspend fun getSelectedVoucher(): SelectedVoucher?

    suspend fun selectVoucher(voucher: SelectedVoucher)
}
