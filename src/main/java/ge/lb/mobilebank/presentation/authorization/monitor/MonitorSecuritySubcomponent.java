/*
 * Declares the Dagger Android injector for MonitorSecurityTarget, whose nested Builder serves as
 * its AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.authorization.monitor;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.authorization.monitor.security.MonitorSecurityTarget;

public interface MonitorSecuritySubcomponent extends AndroidInjector<MonitorSecurityTarget> {
  public interface Builder extends AndroidInjector.Factory<MonitorSecurityTarget> {}
}
