/*
 * Declares the Dagger Android injector for MonitorSessionRecord, whose nested Builder serves as
 * its AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.authorization.monitor;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.authorization.monitor.session.MonitorSessionRecord;

public interface MonitorTokenSubcomponent extends AndroidInjector<MonitorSessionRecord> {
  public interface Builder extends AndroidInjector.Factory<MonitorSessionRecord> {}
}
