package ge.lb.mobilebank.data.models.business.user

import java.util.Calendar

/**
 * The signed-in session: the tokens, when the access token expires, and the user's claims read
 * from it.
 */
data class Session(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: Calendar,
    val userCredentials: UserCredentialsModel
)
