package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to RestrictionOperationsActivity.showDialog, usable as a (String) -> Unit callback.
internal class ShowDialogReference(private val receiver: Any?) :
    kotlin.jvm.internal.Lambda<Unit>(1),
    (String) -> Unit {

    /**
     * Arity 1 and signature "showDialog(Ljava/lang/String;)V" must match the target; a receiver of
     * another type throws ClassCastException on the cast.
     */
    override fun invoke(p0: String) {
        (receiver as RestrictionOperationsActivity).showInfoDialog(p0)
    }
}
