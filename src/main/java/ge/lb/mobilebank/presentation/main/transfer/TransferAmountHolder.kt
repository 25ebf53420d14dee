package ge.lb.mobilebank.presentation.main.transfer

import g.a.c0.f
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher

/**
 * Forwards each amount text change to the callback.
 */
class TransferAmountHolder internal constructor(callback: f<String>) : CallbackTextWatcher(callback)
