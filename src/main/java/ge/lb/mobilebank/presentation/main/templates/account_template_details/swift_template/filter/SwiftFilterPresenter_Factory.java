/*
 * Creates SwiftFilterPresenter by passing a filter-type String and a TransferApi to its
 * constructor, then sets the runtime data provider through RuntimeMembersInjector. Each get()
 * makes a new presenter and queries all three providers again. newInstance skips the runtime step,
 * leaving it to SwiftFilterPresenter_MembersInjector or the caller.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.repository.TransferApi;
import app.feature.base.RuntimeMembersInjector;

import javax.inject.Provider;

public final class SwiftFilterPresenter_Factory implements Factory<SwiftFilterPresenter> {
  /**
   * Provides the String that is passed to the presenter as filterType; the binding that supplies
   * it decides its contents.
   */
  private final Provider<String> filterTypeProvider;

  private final Provider<TransferApi> transferRepositoryProvider;

  private final Provider<RuntimeDataProvider> runtimeProvider;

  public SwiftFilterPresenter_Factory(Provider<String> filterTypeProvider,
      Provider<TransferApi> transferRepositoryProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    this.filterTypeProvider = filterTypeProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public SwiftFilterPresenter get() {
    // Runtime injection happens after construction, so the constructor runs before the runtime
    // provider has been set.
    SwiftFilterPresenter instance = newInstance(filterTypeProvider.get(), transferRepositoryProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static SwiftFilterPresenter_Factory create(Provider<String> filterTypeProvider,
      Provider<TransferApi> transferRepositoryProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new SwiftFilterPresenter_Factory(filterTypeProvider, transferRepositoryProvider, runtimeProvider);
  }

  public static SwiftFilterPresenter newInstance(String filterType,
      TransferApi transferRepository) {
    return new SwiftFilterPresenter(filterType, transferRepository);
  }
}
