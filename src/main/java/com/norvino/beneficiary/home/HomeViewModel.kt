package com.norvino.beneficiary.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.SelectedVoucher
import yy.VouchersRepository

/** The vouchers of each section; null until they are loaded. */
data class HomeState(
    val active: ImmutableList<SelectedVoucher>? = null,
    val expired: ImmutableList<SelectedVoucher>? = null,
)

/** The home screen: the signed-in user's vouchers, in their sections. */
class HomeViewModel(private val vouchersRepository: VouchersRepository) : ViewModel() {

    private val uiState = MutableStateFlow(HomeState())
    val state: StateFlow<HomeState> = uiState

    private val selections = MutableSharedFlow<SelectedVoucher>()

    /** A voucher that was tapped, once it is the selected voucher. */
    val selected: SharedFlow<SelectedVoucher> = selections

    private val exchangeRequests = MutableSharedFlow<SelectedVoucher>()

    /** A voucher whose box is to be exchanged, once it is the selected voucher. */
    val exchanges: SharedFlow<SelectedVoucher> = exchangeRequests

    fun load() {
        viewModelScope.launch {
            val vouchers = runCatching { vouchersRepository.getVouchers() }.getOrDefault(emptyList())
            val (expired, active) = vouchers.partition { it.isExpired }
            uiState.value = HomeState(active.toImmutableList(), expired.toImmutableList())
        }
    }

    fun onVoucherClick(voucher: SelectedVoucher) = select(voucher, selections)

    fun onChangeBoxClick(voucher: SelectedVoucher) = select(voucher, exchangeRequests)

    /** Makes [voucher] the selected voucher, then hands it to the screen through [then]. */
    private fun select(voucher: SelectedVoucher, then: MutableSharedFlow<SelectedVoucher>) {
        viewModelScope.launch {
            vouchersRepository.selectVoucher(voucher)
            then.emit(voucher)
        }
    }
}
