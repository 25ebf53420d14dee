/*
 * Holds one nullable session id; as a plain class it lacks data-class equality.
 */
package ge.lb.mobilebank.data.models.network.gpay_provision

class ProvisionDataChallengeRequest
 (
    val sessionId: String?,

)
