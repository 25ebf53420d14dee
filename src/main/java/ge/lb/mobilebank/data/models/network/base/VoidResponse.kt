package ge.lb.mobilebank.data.models.network.base

/**
 * Response for function that returns no value
 */
class VoidResponse
