/*
 * Sets the fragment injector on ConfirmPreApprovedLoanActivity. injectMembers always throws, so
 * the static injectFragmentInjector is the only way this class assigns the field.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ConfirmLoanActivityMembersInjector implements MembersInjector<ConfirmPreApprovedLoanActivity> {
    @Override
    public void injectMembers(ConfirmPreApprovedLoanActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }


    public static void injectFragmentInjector(
            ConfirmPreApprovedLoanActivity instance,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        // This is a direct field write, so fragmentInjector must be reachable from this package.
        instance.fragmentInjector = fragmentInjector;
    }
}
