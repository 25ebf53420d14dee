/*
 * Dagger injector that fills ActivityCheckUserByPersonalInfo's injected members, with a nested
 * Builder serving as the AndroidInjector factory that creates the injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.ActivityCheckUserByPersonalInfo;

public interface ActivityCheckUserByPersonalInfoSubcomponent extends
        AndroidInjector<ActivityCheckUserByPersonalInfo> {
    interface Builder extends AndroidInjector.Factory<ActivityCheckUserByPersonalInfo> {
    }
}
