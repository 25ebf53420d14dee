package ge.lb.mobilebank.data.models.business.transfer

/**
 * Anything a transfer can go from or to: an account, a credit, a transfer template or a mobile
 * template. Callers tell them apart by type (is/as) and read the concrete type's fields.
 */
interface TransferAccountModel
