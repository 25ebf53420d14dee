/*
 * Supplies FAQActivityPresenter objects: get() delegates to provideInstance, which creates a fresh
 * presenter with no dependencies on every call.
 */
package ge.lb.mobilebank.presentation.main.faq;

import dagger.internal.Factory;

public final class FAQModule_ProvideInteractorFactory implements Factory<FAQActivityPresenter> {
  public static FAQActivityPresenter provideInstance() {
    return new FAQActivityPresenter();
  }

  @Override
  public FAQActivityPresenter get() {
    return provideInstance();
  }
}
