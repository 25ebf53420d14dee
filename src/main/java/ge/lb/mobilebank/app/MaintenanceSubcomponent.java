/*
 * Declares the injector for MaintenanceActivity; its nested Builder is the factory type that
 * creates it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.maintenance.MaintenanceActivity;

public interface MaintenanceSubcomponent extends AndroidInjector<MaintenanceActivity> {

    interface Builder extends AndroidInjector.Factory<MaintenanceActivity> {}
}
