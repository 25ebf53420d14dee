/*
 * Lets the dependency graph set the fragment injector on UtilityTemplatesActivity through the
 * static injectAndroidInjector, because injectMembers throws UnsupportedOperationException on
 * every call.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class UtilityTemplatesActivityMembersInjector implements MembersInjector<UtilityTemplatesActivity> {
    @Override
    public void injectMembers(UtilityTemplatesActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }


    /**
     * Assigns the given injector directly to the activity's fragmentInjector field.
     */
    public static void injectAndroidInjector(UtilityTemplatesActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.fragmentInjector = androidInjector;
    }
}
