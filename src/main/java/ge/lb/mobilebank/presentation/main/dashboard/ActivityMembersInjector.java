/*
 * Assigns a DispatchingAndroidInjector to a DashboardFragment's fragmentInjector field through a
 * static method. The instance entry point, injectMembers, throws UnsupportedOperationException
 * instead of injecting.
 */
package ge.lb.mobilebank.presentation.main.dashboard;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class ActivityMembersInjector implements MembersInjector<DashboardFragment> {
    @Override
    public void injectMembers(DashboardFragment instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }


    public static void injectDispatchingInjector(DashboardFragment instance, DispatchingAndroidInjector<Object> injector) {
        instance.fragmentInjector = injector;
    }
}
