/*
 * Assembles IDPhoneTransferPresenter from a receiver model and a sender model, then injects the
 * runtime data provider. get() resolves both models before construction and asks for the
 * RuntimeDataProvider only afterwards. If either model provider throws, no presenter is built and
 * the runtime provider is never requested.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer;

import dagger.internal.Factory;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel;
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import javax.inject.Provider;

public final class IDPhoneTransferPresenterFactory implements Factory<IDPhoneTransferPresenter> {
  private final Provider<IDPhoneTransferTModel> modelProvider;

  private final Provider<TransferAccountModel> accountProvider;

  private final Provider<RuntimeDataProvider> dependencyProvider;

  public IDPhoneTransferPresenterFactory(Provider<IDPhoneTransferTModel> modelProvider,
      Provider<TransferAccountModel> accountProvider,
      Provider<RuntimeDataProvider> dependencyProvider) {
    this.modelProvider = modelProvider;
    this.accountProvider = accountProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public IDPhoneTransferPresenter get() {
    // modelProvider supplies the receiver and accountProvider the sender, matching the order of
    // newPresenter's parameters.
    IDPhoneTransferPresenter instance = newPresenter(modelProvider.get(), accountProvider.get());
    // Set after construction, so the presenter's constructor cannot rely on the runtime provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, dependencyProvider.get());
    return instance;
  }

  public static IDPhoneTransferPresenterFactory create(Provider<IDPhoneTransferTModel> modelProvider,
      Provider<TransferAccountModel> accountProvider,
      Provider<RuntimeDataProvider> dependencyProvider) {
    return new IDPhoneTransferPresenterFactory(modelProvider, accountProvider, dependencyProvider);
  }

  /**
   * Calling this alone does not set the runtime provider; get() does that as a separate step.
   */
  public static IDPhoneTransferPresenter newPresenter(IDPhoneTransferTModel receiver,
      TransferAccountModel sender) {
    return new IDPhoneTransferPresenter(receiver, sender);
  }
}
