package language

import app.push.CheetahRepository
import com.norvino.beneficiary.api.infrastructure.ApiClient

/** The languages the signed-in user can use, from the backend; none without a session. */
class AvailableLanguagesUseCase(private val api: ApiClient) {

    suspend operator fun invoke(): List<String> = runCatching { api.get<List<String>>("languages") }.getOrDefault(emptyList())
}

/** Drops the language kept on the device, so the app follows the device's again. */
class ClearSelectedLanguageUseCase(private val cheetahRepository: CheetahRepository) {

    suspend operator fun invoke() = cheetahRepository.setLanguage(null)
}
