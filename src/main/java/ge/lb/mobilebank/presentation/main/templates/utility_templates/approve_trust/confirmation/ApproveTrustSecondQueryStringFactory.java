package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation;

import e.b.c_2;
import e.b.e_2;

/**
 * Provides the second query value read by the module from the arguments component.
 */
public final class ApproveTrustSecondQueryStringFactory implements c_2<String> {
  private final ApproveTrustArgumentsModule module;

  private final h.a.a<ApproveTrustArgumentsComponent> componentProvider;

  public ApproveTrustSecondQueryStringFactory(ApproveTrustArgumentsModule module,
      h.a.a<ApproveTrustArgumentsComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public String get() {
    return provideSecondQueryValue(module, componentProvider.get());
  }

  public static ApproveTrustSecondQueryStringFactory create(ApproveTrustArgumentsModule module,
      h.a.a<ApproveTrustArgumentsComponent> componentProvider) {
    return new ApproveTrustSecondQueryStringFactory(module, componentProvider);
  }

  public static String provideSecondQueryValue(ApproveTrustArgumentsModule instance,
      ApproveTrustArgumentsComponent component) {
    // Passed through e_2.e before returning, like the first query value.
    return e_2.e(instance.getSecondQueryValue(component));
  }
}
