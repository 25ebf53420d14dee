/*
 * Sets the fragment injector field on the credit-info agreement activity through the static
 * method. `injectMembers` throws `UnsupportedOperationException`, so the static method is the only
 * working path.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class CreditInfoAgreementActivity_MembersInjector implements MembersInjector<CreditInfoAgreementActivity> {
    @Override
    public void injectMembers(CreditInfoAgreementActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public static void injectAndroidInjector(CreditInfoAgreementActivity creditInfoAgreementActivity, DispatchingAndroidInjector<Object> androidInjector) {
        // This is a direct field write, so a later call replaces any injector set earlier, and the
        // field must stay visible to this package.
        creditInfoAgreementActivity.fragmentInjector = androidInjector;
    }
}
