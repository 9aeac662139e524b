/*
 * Robolectric tests of the settings view models MoreViewModel and ConfigsViewModel, fetched from
 * Koin and run against the backend that BackendRule starts. Suspending actions are called under
 * runBlocking and checked right away. State that a view model reaches through collected flows or
 * MainScope is instead awaited with awaitMain, which runs the main looper. Sign-out is checked on
 * the app side (current user, saved language, the account-deletion preference) and on the backend
 * side, by replaying the saved session tokens.
 */
package com.norvino.beneficiary.settings

import account.SetAlreadyAskAccountDeletionUseCase
import android.content.SharedPreferences
import android.os.Looper
import app.push.CheetahRepository
import com.norvino.beneficiary.api.infrastructure.ClientException
import com.norvino.beneficiary.data.session.SessionStore
import com.norvino.beneficiary.settings.configs.ConfigsUiState
import com.norvino.beneficiary.settings.configs.ConfigsViewModel
import com.norvino.beneficiary.settings.home.MoreUiState
import com.norvino.beneficiary.settings.home.MoreViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendRule
import testing.awaitMain
import testing.inject
import user.ClearCurrentUserUseCase
import user.GetCurrentUserUseCase
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theSignedInUsersNameThenNoUserOnceCleared() {
        backend.signIn("ana@example.com", "ana-pass")
        val more = inject<MoreViewModel>()
        // observeUser keeps collecting, so it runs on MainScope instead of blocking the test.
        MainScope().launch { more.observeUser() }
        awaitMain { more.state.value == MoreUiState.UserLoaded("Ana Martin") }
        // Clearing the current user reaches the running observer, which moves the state to NoUser.
        runBlocking { inject<ClearCurrentUserUseCase>()() }
        awaitMain { more.state.value == MoreUiState.NoUser }
    }

    @Test
    fun theAuthenticationActionSignsOutWithForceOnly() = runBlocking {
        // Two sessions of one user: signing out of the second keeps the first.
        backend.signIn("ana@example.com", "ana-pass")
        // The token is read right after each sign-in, so first and second are two separate
        // sessions of one user.
        val first = inject<SessionStore>().token()
        backend.signIn("ana@example.com", "ana-pass")
        val second = inject<SessionStore>().token()
        // The language and the deletion flag are set so that the forced sign-out can be seen
        // resetting them.
        inject<CheetahRepository>().setLanguage("fr")
        inject<SetAlreadyAskAccountDeletionUseCase>()(true)
        val more = inject<MoreViewModel>()

        // Without force the state only becomes NotAuthenticated; with force it becomes LoggedOut,
        // and user, language and flag are all cleared.
        more.handleAuthenticationAction(force = false)
        assertEquals(MoreUiState.NotAuthenticated, more.state.value)
        more.handleAuthenticationAction(force = true)
        assertEquals(MoreUiState.LoggedOut, more.state.value)
        assertNull(inject<GetCurrentUserUseCase>()())
        assertNull(inject<CheetahRepository>().observeLanguage().first())
        // The default passed here is true, so false proves the key was stored as false.
        assertFalse(inject<SharedPreferences>().getBoolean(SetAlreadyAskAccountDeletionUseCase.KEY, true))

        // The signed-out session's token is put back, and the backend refuses it with 401, seen
        // through ClientException's statusCode.
        inject<SessionStore>().setToken(second)
        assertEquals(401, (runCatching { inject<GetCurrentUserUseCase>()() }.exceptionOrNull() as ClientException).statusCode)
        // The first session survives, so the user loads again with it.
        inject<SessionStore>().setToken(first)
        assertEquals("Ana Martin", inject<GetCurrentUserUseCase>()()?.name)
    }

    @Test
    fun withNobodySignedInTheActionShowsLoadingThenNothing() {
        val more = inject<MoreViewModel>()
        // UNDISPATCHED runs the action up to its first suspension at once, so Loading can be
        // asserted before the looper runs.
        MainScope().launch(start = CoroutineStart.UNDISPATCHED) { more.handleAuthenticationAction(force = true) }
        assertEquals(MoreUiState.Loading, more.state.value)
        // Running 20 ms of the main looper lets the action finish; with nobody signed in the state
        // ends as null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertNull(more.state.value)
    }

    @Test
    fun validateUserAuthenticationForOneAndSeveralLanguages() = runBlocking {
        backend.signIn("ana@example.com", "ana-pass")
        val configs = inject<ConfigsViewModel>()
        configs.validateUserAuthentication()
        // Ana has several languages and Ben has one, which the second assertion checks.
        assertEquals(ConfigsUiState.Loaded(isAuthenticated = true, hasMultipleLanguagesAvailable = true), configs.state.value)

        // The user is cleared before Ben signs in, so the second check concerns Ben alone.
        inject<ClearCurrentUserUseCase>()()
        backend.signIn("ben@example.com", "ben-pass")
        configs.validateUserAuthentication()
        assertEquals(ConfigsUiState.Loaded(isAuthenticated = true, hasMultipleLanguagesAvailable = false), configs.state.value)
    }

    @Test
    fun aLanguageChangeThenChangingCountryAndLanguage() {
        backend.signIn("ana@example.com", "ana-pass")
        runBlocking { inject<CheetahRepository>().setLanguage("fr") }
        val configs = inject<ConfigsViewModel>()
        // The change from en-US to fr reaches the new view model's state through the main looper,
        // so the test polls for it.
        awaitMain { configs.state.value == ConfigsUiState.LanguageChanged(newLanguage = "fr", oldLanguage = "en-US") }

        // Changing country and language resets the state to Default and clears both the current
        // user and the saved language.
        runBlocking { configs.changeCountryLanguage() }
        assertEquals(ConfigsUiState.Default, configs.state.value)
        runBlocking {
            assertNull(inject<GetCurrentUserUseCase>()())
            assertNull(inject<CheetahRepository>().observeLanguage().first())
        }
    }
}
