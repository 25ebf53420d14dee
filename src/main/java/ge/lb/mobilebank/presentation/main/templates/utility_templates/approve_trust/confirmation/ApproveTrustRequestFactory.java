package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation;

import e.b.c_2;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

/**
 * Builds ApproveTrustRequest from two query strings, then injects the runtime provider.
 */
public final class ApproveTrustRequestFactory implements c_2<ApproveTrustRequest> {
  private final h.a.a<String> firstQueryValueProvider;

  private final h.a.a<String> secondQueryValueProvider;

  private final h.a.a<RuntimeDataProvider> membersInjectorProvider;

  public ApproveTrustRequestFactory(h.a.a<String> firstQueryValueProvider,
      h.a.a<String> secondQueryValueProvider,
      h.a.a<RuntimeDataProvider> membersInjectorProvider) {
    this.firstQueryValueProvider = firstQueryValueProvider;
    this.secondQueryValueProvider = secondQueryValueProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public ApproveTrustRequest get() {
    // The first and second values are both Strings; swapping the providers would compile but pass
    // them the wrong way round.
    ApproveTrustRequest instance = newInstance(firstQueryValueProvider.get(), secondQueryValueProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, membersInjectorProvider.get());
    return instance;
  }

  public static ApproveTrustRequestFactory create(
      h.a.a<String> firstQueryValueProvider,
      h.a.a<String> secondQueryValueProvider,
      h.a.a<RuntimeDataProvider> membersInjectorProvider) {
    return new ApproveTrustRequestFactory(firstQueryValueProvider, secondQueryValueProvider, membersInjectorProvider);
  }

  public static ApproveTrustRequest newInstance(String firstQueryValue, String secondQueryValue) {
    return new ApproveTrustRequest(firstQueryValue, secondQueryValue);
  }
}
