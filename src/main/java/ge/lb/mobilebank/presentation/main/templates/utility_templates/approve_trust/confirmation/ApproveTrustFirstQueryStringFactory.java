package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation;

import e.b.c_2;
import e.b.e_2;

/**
 * Provides the first query value read by the module from the arguments component.
 */
public final class ApproveTrustFirstQueryStringFactory implements c_2<String> {
  private final ApproveTrustArgumentsModule module;

  private final h.a.a<ApproveTrustArgumentsComponent> componentProvider;

  public ApproveTrustFirstQueryStringFactory(ApproveTrustArgumentsModule module,
      h.a.a<ApproveTrustArgumentsComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public String get() {
    return provideFirstQueryValue(module, componentProvider.get());
  }

  public static ApproveTrustFirstQueryStringFactory create(ApproveTrustArgumentsModule module,
      h.a.a<ApproveTrustArgumentsComponent> componentProvider) {
    return new ApproveTrustFirstQueryStringFactory(module, componentProvider);
  }

  public static String provideFirstQueryValue(ApproveTrustArgumentsModule instance,
      ApproveTrustArgumentsComponent component) {
    // Passed through e_2.e before returning, like the other string factories.
    return e_2.e(instance.getFirstQueryValue(component));
  }
}
