package sdk.verification.core.network

/**
 * Outcome of a call to the verification server.
 */
enum class ApiStatus {
    SUCCESS,
    FAIL,
    NO_CONNECTION,
    SESSION_ENDED
}
