/*
 * Declares the Koin module that wires the app together. single gives one shared instance, factory
 * gives a new object on each request, and viewModel scopes an instance to its owner. Each get()
 * resolves by the parameter type, so the order of definitions does not matter, but every parameter
 * type needs exactly one matching definition. The named WebViewAuth and the
 * PartnerCalendarViewModel need extra input: a qualifier and the fragment's arguments.
 */
package com.norvino.beneficiary.di

import android.content.Context
import com.norvino.beneficiary.api.infrastructure.ApiClient
import com.norvino.beneficiary.api.infrastructure.ApiJson
import com.norvino.beneficiary.core.settings.BackendSettings
import com.norvino.beneficiary.data.session.SessionRepository
import com.norvino.beneficiary.data.session.SessionStore
import com.norvino.beneficiary.data.vouchers.ApiVouchersRepository
import com.norvino.beneficiary.home.HomeViewModel
import activitydetails.GetSelectedDetailedActivityUseCase
import analytics.AnalyticsHelper
import app.calendar2.PartnerCalendarViewModel
import availability.ActivityAvailabilityDelegate
import booking.banner.AvailabilityResolver
import booking.banner.CalendarStatusMapper
import booking.calendar.global.GlobalCalendarViewModel
import bookingsearch.GetRelevantDateRangeFlowUseCase
import bookingsearch.ResetBookingTempSearchCriteriaUseCase
import bookingsearch.SaveBookingTempSearchCriteriaUseCase
import com.norvino.beneficiary.booking.activities.calendar.PartnerCalendarFragmentArgs
import com.norvino.beneficiary.data.activities.ApiBookingActivitiesRepository
import com.norvino.beneficiary.data.search.SearchCriteriaStore
import datesearch.SetDatesSearchCriteriaUseCase
import dw.BookingActivitiesRepository
import globalcalendar.GetGlobalCalendarMaxDaySelectionUseCase
import language.LanguageManager
import language.LanguageManagerLegacy
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import account.SetAlreadyAskAccountDeletionUseCase
import androidx.room.Room
import com.norvino.beneficiary.core.webview.WebViewAuth
import cookie.CookieHelper
import featureflag.FeatureFlags
import org.koin.core.qualifier.named
import shire.ShireService
import specialvoucher.SpecialVoucherWebViewViewModel
import specialvoucher.SpecialVoucherWebViewXmlViewModel
import com.norvino.beneficiary.data.user.UserRepository
import com.norvino.beneficiary.settings.configs.ConfigsViewModel
import com.norvino.beneficiary.settings.home.MoreViewModel
import language.AvailableLanguagesUseCase
import language.ClearSelectedLanguageUseCase
import user.ClearCurrentUserUseCase
import user.GetCurrentUserUseCase
import user.ObserveCurrentUserUseCase
import app.push.CheetahRepository
import app.push.CheetahUrlChecker
import com.norvino.beneficiary.data.push.ApiPushService
import domain.PushService
import domain.UrlChecker
import java.io.File
import booking.favorites.AddBookingFavoriteActivityUseCase
import booking.favorites.BookingFavoriteActivityRepository
import booking.favorites.FavoriteActivitiesClearer
import booking.favorites.GetBookingFavoriteActivitiesFlowUseCase
import booking.favorites.GetBookingFavoriteActivitiesUseCase
import booking.favorites.GetBookingFavoriteDetailedActivitiesFlowUseCase
import booking.favorites.HasAnyBookingFavoriteActivitiesUseCase
import booking.favorites.IsActivityInBookingFavoritesFlowUseCase
import booking.favorites.IsActivityInBookingFavoritesUseCase
import booking.favorites.RemoveBookingFavoriteActivityUseCase
import com.norvino.beneficiary.data.booking.favorites.FavoritesDatabase
import com.norvino.beneficiary.data.booking.favorites.RoomBookingFavoriteActivityRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import search.GetBookingSearchDateRangeUseCase
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import voucher.GetSelectedVoucherUseCase
import yy.VouchersRepository

/** The app's one module of its real classes. */
val appModule = module {
    // The app-wide SharedPreferences file; every get() of SharedPreferences below, such as for
    // SessionStore, SearchCriteriaStore, vouchers and the user, receives this instance.
    single { androidContext().getSharedPreferences("beneficiary", Context.MODE_PRIVATE) }
    // Built from the context rather than the preferences above, because BackendSettings opens its
    // own settings file.
    single { BackendSettings(androidContext()) }
    single { ApiJson }
    // Receives the SharedPreferences single above, so the token lives in the beneficiary file.
    single { SessionStore(get()) }
    // ApiClient's three dependencies are resolved by type from the definitions in this module.
    single { ApiClient(get(), get(), get()) }
    single { SessionRepository(get(), get()) }
    // Bound only as VouchersRepository, so a request for ApiVouchersRepository itself would not
    // resolve.
    single<VouchersRepository> { ApiVouchersRepository(get(), get()) }
    factory { GetSelectedVoucherUseCase(get()) }
    viewModel { HomeViewModel(get()) }

    // Booking search and the partner calendar
    single { SearchCriteriaStore(get()) }
    factory { SetDatesSearchCriteriaUseCase(get()) }
    factory { GetBookingSearchDateRangeUseCase(get()) }
    factory { GetRelevantDateRangeFlowUseCase(get()) }
    factory { SaveBookingTempSearchCriteriaUseCase(get()) }
    factory { ResetBookingTempSearchCriteriaUseCase(get()) }
    // Takes the Android context directly rather than a definition from this module.
    factory { GetGlobalCalendarMaxDaySelectionUseCase(androidContext()) }
    single { LanguageManager(androidContext()) }
    single { LanguageManagerLegacy(get()) }
    single { AnalyticsHelper() }
    // Bound as the interface; the favourites repository below gets this instance to fetch each
    // favourite's details.
    single<BookingActivitiesRepository> { ApiBookingActivitiesRepository(get()) }
    factory { AvailabilityResolver() }
    factory { ActivityAvailabilityDelegate(get()) }
    factory { CalendarStatusMapper(get(), get()) }
    // The first argument comes from the caller's parameters, so requesting this factory without
    // parameters fails; the PartnerCalendarViewModel definition passes them with parametersOf.
    factory { params -> GetSelectedDetailedActivityUseCase(params.get(), get()) }
    // Five dependencies resolved by type; Koin throws when the view model is first requested if
    // any of them is missing.
    viewModel { GlobalCalendarViewModel(get(), get(), get(), get(), get()) }

    // Booking favourites
    single { Room.databaseBuilder(androidContext(), FavoritesDatabase::class.java, "favorites.db").build() }
    // Gets the single FavoritesDatabase built above and the BookingActivitiesRepository bound
    // earlier.
    single<BookingFavoriteActivityRepository> { RoomBookingFavoriteActivityRepository(get(), get()) }
    factory { AddBookingFavoriteActivityUseCase(get(), get()) }
    factory { RemoveBookingFavoriteActivityUseCase(get(), get()) }
    factory { IsActivityInBookingFavoritesUseCase(get(), get()) }
    factory { IsActivityInBookingFavoritesFlowUseCase(get(), get()) }
    factory { GetBookingFavoriteActivitiesUseCase(get(), get()) }
    factory { GetBookingFavoriteActivitiesFlowUseCase(get(), get()) }
    factory { GetBookingFavoriteDetailedActivitiesFlowUseCase(get(), get(), get()) }
    factory { HasAnyBookingFavoriteActivitiesUseCase(get(), get()) }
    factory { FavoriteActivitiesClearer(get()) }

    // Push
    single<PushService> { ApiPushService(get()) }
    // DataStore for app preferences under filesDir/datastore; it stays a single because DataStore
    // allows only one active instance per file.
    single { PreferenceDataStoreFactory.create { File(androidContext().filesDir, "datastore/app.preferences_pb") } }
    single { CheetahRepository(get(), get()) }
    // Bound only as UrlChecker.
    single<UrlChecker> { CheetahUrlChecker() }

    // Settings
    single { UserRepository(get(), get(), get()) }
    factory { GetCurrentUserUseCase(get()) }
    factory { ObserveCurrentUserUseCase(get()) }
    factory { ClearCurrentUserUseCase(get()) }
    factory { AvailableLanguagesUseCase(get()) }
    factory { ClearSelectedLanguageUseCase(get()) }
    factory { SetAlreadyAskAccountDeletionUseCase(get()) }
    viewModel { MoreViewModel(get(), get(), get(), get(), get()) }
    viewModel { ConfigsViewModel(get(), get(), get(), get(), get()) }

    // Web views
    single { FeatureFlags(get()) }
    // One ShireService for the app, so every WebViewAuth built below shares the same session
    // token.
    single { ShireService(get()) }
    // Resolvable only with get(named("AGGREGATOR_WEB_VIEW_AUTH")). Being a factory, each caller
    // gets its own WebViewAuth and so its own url.
    factory(named("AGGREGATOR_WEB_VIEW_AUTH")) { WebViewAuth(get()) }
    factory { CookieHelper(get(), get()) }
    viewModel { SpecialVoucherWebViewXmlViewModel(get(), get()) }
    viewModel { SpecialVoucherWebViewViewModel(get(), get()) }
    // params carries the PartnerCalendarFragmentArgs from whoever requests the view model; it must
    // be passed, or params.get throws.
    viewModel { params ->
        val args = params.get<PartnerCalendarFragmentArgs>()
        // Thirteen arguments: args first, then twelve resolved by type in constructor order. The
        // third is resolved with the same args passed on through parametersOf, for a definition
        // that reads them from its own parameters.
        PartnerCalendarViewModel(
            args, get(), get(), get { parametersOf(args) }, get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}
