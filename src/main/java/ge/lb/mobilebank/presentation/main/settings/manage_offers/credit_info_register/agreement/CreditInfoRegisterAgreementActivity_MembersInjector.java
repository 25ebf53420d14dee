/*
 * Assigns the fragment injector of the credit-info registration agreement activity through a
 * static method. The instance method `injectMembers` throws `UnsupportedOperationException`, so
 * only the static path works.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class CreditInfoRegisterAgreementActivity_MembersInjector implements MembersInjector<CreditInfoRegisterAgreementActivity> {
    @Override
    public void injectMembers(CreditInfoRegisterAgreementActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public static void injectAndroidInjector(CreditInfoRegisterAgreementActivity creditInfoRegisterAgreementActivity, DispatchingAndroidInjector<Object> androidInjector) {
        // This is a direct field write, so a second call overwrites the injector stored by the
        // first.
        creditInfoRegisterAgreementActivity.fragmentInjector = androidInjector;
    }
}
