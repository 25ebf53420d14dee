/*
 * Sets GuestLoginActivity.fragmentInjector through a static method, while the instance method
 * injectMembers always throws UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.authorization.login.guest_login;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class GuestLoginActivityMembersInjector implements MembersInjector<GuestLoginActivity> {
    @Override
    public void injectMembers(GuestLoginActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }


    /**
     * Writes the field directly, so fragmentInjector has to be visible from this package.
     */
    public static void injectAndroidInjector(GuestLoginActivity instance,
                                             DispatchingAndroidInjector<Object> androidInjector) {
        instance.fragmentInjector = androidInjector;
    }
}
