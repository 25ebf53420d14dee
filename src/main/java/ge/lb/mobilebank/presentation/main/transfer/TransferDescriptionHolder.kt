/*
 * Same as the amount holder: a CallbackTextWatcher that only the module can construct.
 */
package ge.lb.mobilebank.presentation.main.transfer

import io.reactivex.functions.Consumer
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher

class TransferDescriptionHolder internal constructor(callback: Consumer<String>) : CallbackTextWatcher(callback)
