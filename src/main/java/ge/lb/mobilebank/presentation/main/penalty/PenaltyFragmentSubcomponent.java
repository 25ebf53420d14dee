/*
 * Declares the AndroidInjector for ConfirmPenaltyFragment, with a Factory type that creates one
 * per fragment instance.
 */
package ge.lb.mobilebank.presentation.main.penalty;

import ge.lb.mobilebank.presentation.main.penalty.confirm.ConfirmPenaltyFragment;

public interface PenaltyFragmentSubcomponent extends dagger.android.AndroidInjector<ConfirmPenaltyFragment> {
    interface Factory extends dagger.android.AndroidInjector.Factory<ConfirmPenaltyFragment> {}
}
