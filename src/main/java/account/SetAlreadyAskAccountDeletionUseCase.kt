package account

import android.content.SharedPreferences

/** Whether the user was already asked about deleting their account, kept on the device. */
class SetAlreadyAskAccountDeletionUseCase(private val preferences: SharedPreferences) {

    suspend operator fun invoke(value: Boolean) = preferences.edit().putBoolean(KEY, value).apply()

    companion object {
        const val KEY = "already_ask_account_deletion"
    }
}
