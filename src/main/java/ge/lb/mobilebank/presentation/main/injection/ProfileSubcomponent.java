package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.loan.presenter.LoanScheduleFragment;

/**
 * Injects LoanScheduleFragment; the interface name does not reflect the fragment it serves.
 */
public interface ProfileSubcomponent extends AndroidInjector<LoanScheduleFragment> {
    public interface ProfileSubcomponentBuilder extends AndroidInjector.Factory<LoanScheduleFragment> {}
}
