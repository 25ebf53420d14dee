package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to RestrictionOperationsActivity.changeListener, usable as a () -> Unit callback.
internal class ChangeListenerReference(private val receiver: Any?) :
    kotlin.jvm.internal.Lambda<Unit>(0),
    () -> Unit {

    /**
     * The cast fails with ClassCastException if the bound receiver is not a
     * RestrictionOperationsActivity; the arity 0 and signature "changeListener()V" must match the
     * target method.
     */
    override fun invoke() {
        (receiver as RestrictionOperationsActivity).onRiskCategoryChanged()
    }
}
