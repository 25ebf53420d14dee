package ge.lb.mobilebank.presentation.main.transfer

import g.a.c0.f
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher

/**
 * Forwards each description text change to the callback.
 */
class TransferDescriptionHolder internal constructor(callback: f<String>) : CallbackTextWatcher(callback)
