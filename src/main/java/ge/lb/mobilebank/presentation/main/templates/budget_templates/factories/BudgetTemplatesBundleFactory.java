package ge.lb.mobilebank.presentation.main.templates.budget_templates.factories;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Provides the fragment's arguments Bundle, taken through TemplateArguments.
 */
public final class BudgetTemplatesBundleFactory implements c_2<Bundle> {
  private final TemplateArguments factoryProvider;

  private final a<TemplatesFragment> fragmentProvider;

  public BudgetTemplatesBundleFactory(TemplateArguments factoryProvider,
      a<TemplatesFragment> fragmentProvider) {
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is resolved from its provider on each call, not captured when the factory is
    // built.
    return provideInstance(factoryProvider, fragmentProvider.get());
  }

  public static BudgetTemplatesBundleFactory create(TemplateArguments factoryProvider,
      a<TemplatesFragment> fragmentProvider) {
    return new BudgetTemplatesBundleFactory(factoryProvider, fragmentProvider);
  }

  public static Bundle provideInstance(TemplateArguments factory, TemplatesFragment fragment) {
    // The arguments are passed through e_2.e before they are returned; nothing else is done to
    // them here.
    return e_2.e(factory.getFragmentArguments(fragment));
  }
}
