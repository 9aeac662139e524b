/*
 * The Configs screen's states: nothing yet, a completed language change, or loaded sign-in
 * details.
 */
package com.norvino.beneficiary.settings.configs

sealed interface ConfigsUiState {
    data object Default : ConfigsUiState
    data class LanguageChanged(val newLanguage: String, val oldLanguage: String) : ConfigsUiState
    data class Loaded(val isAuthenticated: Boolean, val hasMultipleLanguagesAvailable: Boolean) : ConfigsUiState
}
