/*
 * The More screen's states; only UserLoaded carries data, the name shown as the title.
 */
package com.norvino.beneficiary.settings.home

sealed interface MoreUiState {
    data object Loading : MoreUiState
    data object LoggedOut : MoreUiState
    data object NotAuthenticated : MoreUiState
    data object NoUser : MoreUiState
    data class UserLoaded(val name: String) : MoreUiState
}
