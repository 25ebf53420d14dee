/*
 * Provides the argument Bundle of a TemplatesFragment by asking a TemplateArguments object for it,
 * and fails rather than return null. The TemplateArguments instance is held directly, while the
 * fragment comes from a provider on each get.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates.factories;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BudgetTemplatesBundleFactory implements Factory<Bundle> {
  /**
   * Held as a plain instance, not a Provider, so every get reuses the same TemplateArguments
   * object.
   */
  private final TemplateArguments factoryProvider;

  private final Provider<TemplatesFragment> fragmentProvider;

  public BudgetTemplatesBundleFactory(TemplateArguments factoryProvider,
      Provider<TemplatesFragment> fragmentProvider) {
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(factoryProvider, fragmentProvider.get());
  }

  public static BudgetTemplatesBundleFactory create(TemplateArguments factoryProvider,
      Provider<TemplatesFragment> fragmentProvider) {
    return new BudgetTemplatesBundleFactory(factoryProvider, fragmentProvider);
  }

  /**
   * A null from getFragmentArguments makes checkNotNullFromProvides throw NullPointerException, so
   * this method either returns a Bundle or fails.
   */
  public static Bundle provideInstance(TemplateArguments factory, TemplatesFragment fragment) {
    // The arguments are passed through Preconditions.checkNotNullFromProvides before they are returned; nothing else is done to
    // them here.
    return Preconditions.checkNotNullFromProvides(factory.getFragmentArguments(fragment));
  }
}
