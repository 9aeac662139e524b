/*
 * Drives the More settings screen through one nullable state that starts as null.
 * handleAuthenticationAction picks one of three outcomes from whether a user is stored and from
 * the force flag. observeUser suspends its caller while it writes every emitted user, or its
 * absence, into the state.
 */
package com.norvino.beneficiary.settings.home

import account.SetAlreadyAskAccountDeletionUseCase
import base.BaseViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import language.ClearSelectedLanguageUseCase
import user.ClearCurrentUserUseCase
import user.GetCurrentUserUseCase
import user.ObserveCurrentUserUseCase

class MoreViewModel(
    private val clearCurrentUserUseCase: ClearCurrentUserUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val observeCurrentUserUseCase: ObserveCurrentUserUseCase,
    private val clearSelectedLanguageUseCase: ClearSelectedLanguageUseCase,
    private val setAlreadyAskAccountDeletionUseCase: SetAlreadyAskAccountDeletionUseCase,
) : BaseViewModel<MoreUiState?, Unit>(null) {
    suspend fun handleAuthenticationAction(force: Boolean) {
        val userIsLogged = getCurrentUserUseCase() != null
        // The logged-out check comes first, so force only matters when a user is present; for
        // example, force true with no user still gives Loading and then null.
        when {
            !userIsLogged -> {
                // Emit the state briefly, then reset it.
                uiState.update { MoreUiState.Loading }
                // Loading stays in the state for 10 ms before the state goes back to null.
                delay(10L)
                uiState.update { null }
            }

            force -> {
                // A forced logout clears the user and the language and sets the already-asked
                // account deletion flag to false, all before LoggedOut is published.
                clearCurrentUserUseCase()
                clearSelectedLanguageUseCase()
                setAlreadyAskAccountDeletionUseCase(false)
                uiState.update { MoreUiState.LoggedOut }
            }

            else -> uiState.update { MoreUiState.NotAuthenticated }
        }
    }

    suspend fun observeUser() {
        // collect returns only when the flow completes, so the caller's coroutine stays suspended
        // here until then or until it is cancelled.
        observeCurrentUserUseCase().collect { user ->
            try {
                if (user == null) {
                    uiState.update { MoreUiState.NoUser }
                } else {
                    // Only the user's name is carried into the state.
                    uiState.update { MoreUiState.UserLoaded(user.name) }
                }
            } catch (e: CancellationException) {
                // Cancellation is ignored.
            }
        }
    }
}
