package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

/**
 * Holds only a static setter. Nothing here writes other members of MicroLoanConfirmFragment.
 */
public final class MicroLoanFragment_MembersInjector implements MembersInjector<MicroLoanConfirmFragment> {
    @Override
    public void injectMembers(MicroLoanConfirmFragment instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public static void injectChildInjector(
            MicroLoanConfirmFragment instance,
            DispatchingAndroidInjector<Object> childInjector) {
        // Writes the field directly, so fragmentInjector has to stay visible to this package.
        instance.fragmentInjector = childInjector;
    }
}
