package com.norvino.beneficiary.di

import android.content.Context
import com.norvino.beneficiary.api.infrastructure.ApiClient
import com.norvino.beneficiary.api.infrastructure.ApiJson
import com.norvino.beneficiary.core.settings.BackendSettings
import com.norvino.beneficiary.data.session.SessionRepository
import com.norvino.beneficiary.data.session.SessionStore
import com.norvino.beneficiary.data.vouchers.ApiVouchersRepository
import com.norvino.beneficiary.home.HomeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import voucher.GetSelectedVoucherUseCase
import yy.VouchersRepository

/** The app's one module of its real classes. */
val appModule = module {
    single { androidContext().getSharedPreferences("beneficiary", Context.MODE_PRIVATE) }
    single { BackendSettings(androidContext()) }
    single { ApiJson }
    single { SessionStore(get()) }
    single { ApiClient(get(), get(), get()) }
    single { SessionRepository(get(), get()) }
    single<VouchersRepository> { ApiVouchersRepository(get(), get()) }
    factory { GetSelectedVoucherUseCase(get()) }
    viewModel { HomeViewModel(get()) }
}
