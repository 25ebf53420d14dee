/*
 * Declares the Dagger Android injector for ApproveMethodFragment, whose nested Builder serves as
 * its AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.authorization.monitor;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.authorization.monitor.approvemethod.ApproveMethodFragment;

public interface MonitorInjectorSubcomponent extends AndroidInjector<ApproveMethodFragment> {
  public interface Builder extends AndroidInjector.Factory<ApproveMethodFragment> {}
}
