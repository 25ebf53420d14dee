/*
 * Declares the Dagger Android injector for ArgsHolder, whose nested Builder serves as its
 * AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.authorization.monitor;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval.ArgsHolder;

public interface MonitorTrustedDevicesSubcomponent extends AndroidInjector<ArgsHolder> {
  public interface Builder extends AndroidInjector.Factory<ArgsHolder>{}
}
