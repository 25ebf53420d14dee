package ge.lb.mobilebank.data.models.business.transfer

/**
 * The server's answer to a transfer request: an internal, external or budget transfer response.
 * Callers tell them apart by type, which also picks the confirm endpoint.
 */
interface TransferResponseModel
