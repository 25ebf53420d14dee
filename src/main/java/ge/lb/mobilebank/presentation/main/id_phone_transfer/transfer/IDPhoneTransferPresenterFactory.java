package ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer;

import e.b.c_2;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel;
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import h.a.a;

/**
 * Builds the transfer presenter from the receiver and sender models, then injects the runtime
 * provider once construction is done.
 */
public final class IDPhoneTransferPresenterFactory implements c_2<IDPhoneTransferPresenter> {
  private final a<IDPhoneTransferTModel> modelProvider;

  private final a<TransferAccountModel> accountProvider;

  private final a<RuntimeDataProvider> dependencyProvider;

  public IDPhoneTransferPresenterFactory(a<IDPhoneTransferTModel> modelProvider,
      a<TransferAccountModel> accountProvider,
      a<RuntimeDataProvider> dependencyProvider) {
    this.modelProvider = modelProvider;
    this.accountProvider = accountProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public IDPhoneTransferPresenter get() {
    // Argument order is receiver then sender; both are plain types, so keep this order matched to
    // the constructor.
    IDPhoneTransferPresenter instance = newPresenter(modelProvider.get(), accountProvider.get());
    // Injected after construction, so the presenter constructor cannot use the runtime provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, dependencyProvider.get());
    return instance;
  }

  public static IDPhoneTransferPresenterFactory create(a<IDPhoneTransferTModel> modelProvider,
      a<TransferAccountModel> accountProvider,
      a<RuntimeDataProvider> dependencyProvider) {
    return new IDPhoneTransferPresenterFactory(modelProvider, accountProvider, dependencyProvider);
  }

  /**
   * The first parameter is the receiver and the second the sender, matching
   * IDPhoneTransferPresenter's constructor.
   */
  public static IDPhoneTransferPresenter newPresenter(IDPhoneTransferTModel receiver,
      TransferAccountModel sender) {
    return new IDPhoneTransferPresenter(receiver, sender);
  }
}
