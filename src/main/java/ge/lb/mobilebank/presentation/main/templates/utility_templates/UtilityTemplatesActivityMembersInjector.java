package ge.lb.mobilebank.presentation.main.templates.utility_templates;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets fragmentInjector so fragments hosted by UtilityTemplatesActivity can be injected.
 */
public final class UtilityTemplatesActivityMembersInjector implements MembersInjector<UtilityTemplatesActivity> {

    /**
     * Direct field write, so fragmentInjector must stay accessible from this package.
     */
    public static void injectAndroidInjector(UtilityTemplatesActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.fragmentInjector = androidInjector;
    }
}
