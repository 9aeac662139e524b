package user

import com.norvino.beneficiary.data.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetCurrentUserUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(): User? = userRepository.currentUser()
}

/** The current user as it changes, first loaded for the session if it is not kept yet. */
class ObserveCurrentUserUseCase(private val userRepository: UserRepository) {

    operator fun invoke(): Flow<User?> = flow {
        runCatching { userRepository.currentUser() }
        emitAll(userRepository.user)
    }
}

/** Signs the user out: the user kept on the device and the session are dropped. */
class ClearCurrentUserUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke() = userRepository.clear()
}
