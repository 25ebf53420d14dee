/*
 * Builds ApproveTrustRequest from two String providers and a RuntimeDataProvider provider. get()
 * resolves the first query value, then the second, constructs the request with them in that order,
 * and then injects the runtime provider into the finished instance. Both values share the type
 * String, so swapping the two providers at create() would compile and silently reverse the query
 * values.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation;

import dagger.internal.Factory;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

public final class ApproveTrustRequestFactory implements Factory<ApproveTrustRequest> {
  private final javax.inject.Provider<String> firstQueryValueProvider;

  private final javax.inject.Provider<String> secondQueryValueProvider;

  private final javax.inject.Provider<RuntimeDataProvider> membersInjectorProvider;

  public ApproveTrustRequestFactory(javax.inject.Provider<String> firstQueryValueProvider,
      javax.inject.Provider<String> secondQueryValueProvider,
      javax.inject.Provider<RuntimeDataProvider> membersInjectorProvider) {
    this.firstQueryValueProvider = firstQueryValueProvider;
    this.secondQueryValueProvider = secondQueryValueProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public ApproveTrustRequest get() {
    ApproveTrustRequest instance = newInstance(firstQueryValueProvider.get(), secondQueryValueProvider.get());
    // Done after construction, so the ApproveTrustRequest constructor cannot see the runtime
    // provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, membersInjectorProvider.get());
    return instance;
  }

  public static ApproveTrustRequestFactory create(
      javax.inject.Provider<String> firstQueryValueProvider,
      javax.inject.Provider<String> secondQueryValueProvider,
      javax.inject.Provider<RuntimeDataProvider> membersInjectorProvider) {
    return new ApproveTrustRequestFactory(firstQueryValueProvider, secondQueryValueProvider, membersInjectorProvider);
  }

  /**
   * Builds the request from resolved strings only and skips the runtime provider injection that
   * get() performs.
   */
  public static ApproveTrustRequest newInstance(String firstQueryValue, String secondQueryValue) {
    return new ApproveTrustRequest(firstQueryValue, secondQueryValue);
  }
}
