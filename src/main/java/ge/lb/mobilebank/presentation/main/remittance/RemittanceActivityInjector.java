/*
 * Sets the dispatching Android injector on RemittanceActivity's androidInjector field through the
 * static method; injectMembers throws and cannot be used.
 */
package ge.lb.mobilebank.presentation.main.remittance;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class RemittanceActivityInjector implements MembersInjector<RemittanceActivity> {
    @Override
    public void injectMembers(RemittanceActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public static void injectAndroidInjector(RemittanceActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
