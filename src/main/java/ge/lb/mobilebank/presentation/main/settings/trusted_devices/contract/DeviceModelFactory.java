/*
 * Builds a DeviceModel from seven providers. Six give constructor arguments through provideModel.
 * cacheProvider's RuntimeDataProvider is set on the finished instance by
 * RuntimeMembersInjector.injectRuntimeProvider. get therefore constructs first and injects second,
 * returning the model only after both steps.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract;

import dagger.internal.Factory;

import app.feature.base.RuntimeMembersInjector;
import app.interactor.registration.GetSmsCodeInteractor;
import app.runtime.RuntimeDataProvider;
import app.user.interactor.ApproveOperationInteractor;

public final class DeviceModelFactory implements Factory<DeviceModel> {
  private final javax.inject.Provider<String> nameProvider;

  private final javax.inject.Provider<String> idProvider;

  private final javax.inject.Provider<String> typeProvider;

  /**
   * The Boolean from this provider is unboxed into provideModel's boolean parameter, so a null
   * value throws NullPointerException in get.
   */
  private final javax.inject.Provider<Boolean> enabledProvider;

  private final javax.inject.Provider<GetSmsCodeInteractor> deviceProvider;

  private final javax.inject.Provider<ApproveOperationInteractor> storageProvider;

  /**
   * Never reaches the DeviceModel constructor. It is queried only after the instance exists, for
   * member injection.
   */
  private final javax.inject.Provider<RuntimeDataProvider> cacheProvider;

  /**
   * Three String providers sit side by side (name, id, type), so swapping them compiles without
   * error and silently changes which value each constructor slot receives.
   */
  public DeviceModelFactory(javax.inject.Provider<String> nameProvider, javax.inject.Provider<String> idProvider,
      javax.inject.Provider<String> typeProvider, javax.inject.Provider<Boolean> enabledProvider,
      javax.inject.Provider<GetSmsCodeInteractor> deviceProvider,
      javax.inject.Provider<ApproveOperationInteractor> storageProvider,
      javax.inject.Provider<RuntimeDataProvider> cacheProvider) {
    this.nameProvider = nameProvider;
    this.idProvider = idProvider;
    this.typeProvider = typeProvider;
    this.enabledProvider = enabledProvider;
    this.deviceProvider = deviceProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DeviceModel get() {
    // Arguments resolve left to right, nameProvider first and storageProvider last. Only then is
    // cacheProvider queried for the injection step. Each call yields a new DeviceModel.
    DeviceModel instance = provideModel(
        nameProvider.get(),
        idProvider.get(),
        typeProvider.get(),
        enabledProvider.get(),
        deviceProvider.get(),
        storageProvider.get())
    ;RuntimeMembersInjector.injectRuntimeProvider(instance, cacheProvider.get());
        return instance;
  }

  public static DeviceModelFactory create(javax.inject.Provider<String> nameProvider,
      javax.inject.Provider<String> idProvider, javax.inject.Provider<String> typeProvider,
      javax.inject.Provider<Boolean> enabledProvider, javax.inject.Provider<GetSmsCodeInteractor> deviceProvider,
      javax.inject.Provider<ApproveOperationInteractor> storageProvider,
      javax.inject.Provider<RuntimeDataProvider> cacheProvider) {
    return new DeviceModelFactory(nameProvider, idProvider, typeProvider, enabledProvider, deviceProvider, storageProvider, cacheProvider);
  }

  /**
   * Performs no member injection, so a DeviceModel built here has not had its runtime provider set
   * by this code.
   */
  public static DeviceModel provideModel(String name, String id, String type, boolean enabled,
      GetSmsCodeInteractor device, ApproveOperationInteractor storage) {
    return new DeviceModel(name, id, type, enabled, device, storage);
  }
}
