package user

import kotlinx.serialization.Serializable

/** The signed-in user, as the backend gives them. */
@Serializable
data class User(val id: String, val name: String, val email: String)
