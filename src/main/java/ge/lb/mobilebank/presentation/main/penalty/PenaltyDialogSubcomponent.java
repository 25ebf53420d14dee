/*
 * Declares the AndroidInjector for PenaltyFragment, together with the Factory type that creates
 * it.
 */
package ge.lb.mobilebank.presentation.main.penalty;

import ge.lb.mobilebank.presentation.main.penalty.fragment.PenaltyFragment;

public interface PenaltyDialogSubcomponent extends dagger.android.AndroidInjector<PenaltyFragment> {
    interface Factory extends dagger.android.AndroidInjector.Factory<PenaltyFragment> {}
}
