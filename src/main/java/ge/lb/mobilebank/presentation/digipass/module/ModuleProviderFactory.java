/*
 * Supplies ContactPresenter for injection; get and newInstance both build a fresh presenter on
 * every call, so nothing is cached or shared.
 */
package ge.lb.mobilebank.presentation.digipass.module;

import dagger.internal.Factory;

/**
 * Creates RalriVelContactPresenter, which takes no dependencies.
 */
public final class ModuleProviderFactory implements Factory<ContactPresenter> {
  @Override
  public ContactPresenter get() {
    return newInstance();
  }

  public static ContactPresenter newInstance() {
    return new ContactPresenter();
  }
}
