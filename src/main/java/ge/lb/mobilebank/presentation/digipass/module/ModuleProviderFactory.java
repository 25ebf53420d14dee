package ge.lb.mobilebank.presentation.digipass.module;

import e.b.c_2;

/**
 * Creates RalriVelContactPresenter, which takes no dependencies.
 */
public final class ModuleProviderFactory implements c_2<RalriVelContactPresenter> {
  public static RalriVelContactPresenter newInstance() {
    return new RalriVelContactPresenter();
  }
}
