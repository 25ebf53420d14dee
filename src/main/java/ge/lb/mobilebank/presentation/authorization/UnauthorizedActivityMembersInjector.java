/*
 * Sets UnauthorizedActivity.fragmentInjector through a static method, while the instance method
 * injectMembers always throws UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.authorization;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class UnauthorizedActivityMembersInjector implements MembersInjector<UnauthorizedActivity> {
    @Override
    public void injectMembers(UnauthorizedActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the field directly, so fragmentInjector has to be visible from this package.
     */
    public static void injectAndroidInjector(UnauthorizedActivity instance,
                                             DispatchingAndroidInjector<Object> androidInjector) {
        instance.fragmentInjector = androidInjector;
    }
}
