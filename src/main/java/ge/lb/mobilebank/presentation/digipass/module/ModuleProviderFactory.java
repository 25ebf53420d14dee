package ge.lb.mobilebank.presentation.digipass.module;

import dagger.internal.Factory;

/**
 * Creates RalriVelContactPresenter, which takes no dependencies.
 */
public final class ModuleProviderFactory implements Factory<RalriVelContactPresenter> {
  @Override
  public RalriVelContactPresenter get() {
    return newInstance();
  }

  public static RalriVelContactPresenter newInstance() {
    return new RalriVelContactPresenter();
  }
}
