package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

/**
 * Holds only a static setter. Nothing here writes other members of MicroBusinessLoanConfirmFragment.
 */
public final class MicroLoanFragment_MembersInjector implements MembersInjector<MicroBusinessLoanConfirmFragment> {
    @Override
    public void injectMembers(MicroBusinessLoanConfirmFragment instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public static void injectChildInjector(
            MicroBusinessLoanConfirmFragment instance,
            DispatchingAndroidInjector<Object> childInjector) {
        // Writes the field directly, so fragmentInjector has to stay visible to this package.
        instance.fragmentInjector = childInjector;
    }
}
