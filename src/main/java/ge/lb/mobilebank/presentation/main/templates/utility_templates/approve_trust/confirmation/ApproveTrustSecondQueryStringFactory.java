/*
 * Supplies the second query String from ApproveTrustArgumentsComponent: get() resolves the
 * component and returns ApproveTrustArgumentsModule.getSecondQueryValue for it, with no caching
 * between calls. It mirrors the first query factory apart from the getter it calls, and a null
 * from that getter surfaces as a NullPointerException from checkNotNullFromProvides.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApproveTrustSecondQueryStringFactory implements Factory<String> {
  private final ApproveTrustArgumentsModule module;

  private final javax.inject.Provider<ApproveTrustArgumentsComponent> componentProvider;

  public ApproveTrustSecondQueryStringFactory(ApproveTrustArgumentsModule module,
      javax.inject.Provider<ApproveTrustArgumentsComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public String get() {
    return provideSecondQueryValue(module, componentProvider.get());
  }

  public static ApproveTrustSecondQueryStringFactory create(ApproveTrustArgumentsModule module,
      javax.inject.Provider<ApproveTrustArgumentsComponent> componentProvider) {
    return new ApproveTrustSecondQueryStringFactory(module, componentProvider);
  }

  /**
   * Static form that takes the component directly instead of going through componentProvider.
   */
  public static String provideSecondQueryValue(ApproveTrustArgumentsModule instance,
      ApproveTrustArgumentsComponent component) {
    // Passed through Preconditions.checkNotNullFromProvides before returning, like the first query value.
    return Preconditions.checkNotNullFromProvides(instance.getSecondQueryValue(component));
  }
}
