/*
 * Supplies a String taken from ApproveTrustArgumentsComponent: get() resolves the component from
 * its provider and asks ApproveTrustArgumentsModule.getFirstQueryValue for it, recomputing the
 * value on every call. A null result is rejected by checkNotNullFromProvides with a
 * NullPointerException rather than returned.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApproveTrustFirstQueryStringFactory implements Factory<String> {
  private final ApproveTrustArgumentsModule module;

  private final javax.inject.Provider<ApproveTrustArgumentsComponent> componentProvider;

  public ApproveTrustFirstQueryStringFactory(ApproveTrustArgumentsModule module,
      javax.inject.Provider<ApproveTrustArgumentsComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public String get() {
    return provideFirstQueryValue(module, componentProvider.get());
  }

  public static ApproveTrustFirstQueryStringFactory create(ApproveTrustArgumentsModule module,
      javax.inject.Provider<ApproveTrustArgumentsComponent> componentProvider) {
    return new ApproveTrustFirstQueryStringFactory(module, componentProvider);
  }

  /**
   * Static form that bypasses componentProvider and takes a component the caller already holds.
   */
  public static String provideFirstQueryValue(ApproveTrustArgumentsModule instance,
      ApproveTrustArgumentsComponent component) {
    // Passed through Preconditions.checkNotNullFromProvides before returning, like the other string factories.
    return Preconditions.checkNotNullFromProvides(instance.getFirstQueryValue(component));
  }
}
