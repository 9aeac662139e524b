/*
 * Drives the configuration settings screen through one nullable state that starts as null. In the
 * background, the repository's language flow produces LanguageChanged states. The screen calls two
 * suspend methods: one resets the user and language, and the other reports authentication and
 * whether a language choice exists.
 */
package com.norvino.beneficiary.settings.configs

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.push.CheetahRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import language.AvailableLanguagesUseCase
import language.ClearSelectedLanguageUseCase
import user.ClearCurrentUserUseCase
import user.GetCurrentUserUseCase

class ConfigsViewModel(
    private val clearCurrentUserUseCase: ClearCurrentUserUseCase,
    private val clearSelectedLanguageUseCase: ClearSelectedLanguageUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val availableLanguagesUseCase: AvailableLanguagesUseCase,
    private val cheetahRepository: CheetahRepository,
) : BaseViewModel<ConfigsUiState?, Unit>(null) {
    init {
        viewModelScope.launch {
            // collectLatest drops handling of an earlier emission when a newer language arrives,
            // and null emissions are skipped so no state is built from them.
            cheetahRepository.observeLanguage().collectLatest { language ->
                language ?: return@collectLatest
                // The old language is read from the repository at the moment each new one arrives,
                // so the state pairs both values for the screen to compare.
                uiState.update { ConfigsUiState.LanguageChanged(newLanguage = language, oldLanguage = cheetahRepository.getSelectedLanguage()) }
            }
        }
    }

    suspend fun changeCountryLanguage() {
        // The user is cleared before the selected language, and Default is set only after both
        // clears return.
        clearCurrentUserUseCase()
        clearSelectedLanguageUseCase()
        uiState.update { ConfigsUiState.Default }
    }

    suspend fun validateUserAuthentication() {
        val authenticated = getCurrentUserUseCase() != null
        // Gives true only for two or more languages, so one available language gives false, as
        // does an empty list.
        val multipleLanguages = availableLanguagesUseCase().size > 1
        uiState.update {
            ConfigsUiState.Loaded(
                isAuthenticated = authenticated,
                hasMultipleLanguagesAvailable = multipleLanguages,
            )
        }
    }
}
