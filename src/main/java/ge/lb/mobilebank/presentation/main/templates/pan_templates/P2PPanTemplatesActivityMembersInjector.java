/*
 * Lets the dependency graph set the fragment injector on P2PPanTemplatesActivity through the
 * static injectAndroidInjector, because the instance injectMembers method throws
 * UnsupportedOperationException on every call.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_templates;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class P2PPanTemplatesActivityMembersInjector implements MembersInjector<P2PPanTemplatesActivity> {
    @Override
    public void injectMembers(P2PPanTemplatesActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }


    public static void injectAndroidInjector(P2PPanTemplatesActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.fragmentInjector = androidInjector;
    }
}
