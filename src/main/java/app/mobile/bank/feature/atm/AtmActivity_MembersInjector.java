/*
 * Sets the DispatchingAndroidInjector on an AtmActivity through a static method, because the
 * instance-based injectMembers is not supported and throws.
 */
package app.mobile.bank.feature.atm;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class AtmActivity_MembersInjector implements MembersInjector<AtmActivity> {
    @Override
    public void injectMembers(AtmActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public static void injectDispatchingInjector(
            AtmActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        // This is a direct field write, so fragmentInjector must be visible within this package.
        instance.fragmentInjector = dispatchingAndroidInjector;
    }
}
