package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract;

import e.b.c_2;

import app.feature.base.RuntimeMembersInjector;
import app.interactor.registration.GetSmsCodeInteractor;
import app.runtime.RuntimeDataProvider;
import app.user.interactor.ApproveOperationInteractor;

/**
 * Builds DeviceModel from six constructor arguments, then sets a RuntimeDataProvider through
 * RuntimeMembersInjector.
 */
public final class DeviceModelFactory implements c_2<DeviceModel> {
  /**
   * Three of the providers hand out String values, so their order (name, id, type) must match the
   * DeviceModel constructor. Swapping them would still compile.
   */
  private final h.a.a<String> nameProvider;

  private final h.a.a<String> idProvider;

  private final h.a.a<String> typeProvider;

  private final h.a.a<Boolean> enabledProvider;

  private final h.a.a<GetSmsCodeInteractor> deviceProvider;

  private final h.a.a<ApproveOperationInteractor> storageProvider;

  /**
   * cacheProvider is never passed to the constructor and is used only for the injection after
   * construction.
   */
  private final h.a.a<RuntimeDataProvider> cacheProvider;

  public DeviceModelFactory(h.a.a<String> nameProvider, h.a.a<String> idProvider,
      h.a.a<String> typeProvider, h.a.a<Boolean> enabledProvider,
      h.a.a<GetSmsCodeInteractor> deviceProvider,
      h.a.a<ApproveOperationInteractor> storageProvider,
      h.a.a<RuntimeDataProvider> cacheProvider) {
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
    // A new DeviceModel is created on every get().
    DeviceModel instance = provideModel(
        nameProvider.get(),
        idProvider.get(),
        typeProvider.get(),
        enabledProvider.get(),
        deviceProvider.get(),
        storageProvider.get())
    ;RuntimeMembersInjector.injectRuntimeDataProvider(instance, cacheProvider.get());
        return instance;
  }

  public static DeviceModelFactory create(h.a.a<String> nameProvider,
      h.a.a<String> idProvider, h.a.a<String> typeProvider,
      h.a.a<Boolean> enabledProvider, h.a.a<GetSmsCodeInteractor> deviceProvider,
      h.a.a<ApproveOperationInteractor> storageProvider,
      h.a.a<RuntimeDataProvider> cacheProvider) {
    return new DeviceModelFactory(nameProvider, idProvider, typeProvider, enabledProvider, deviceProvider, storageProvider, cacheProvider);
  }

  /**
   * Builds the model without the injected RuntimeDataProvider. Direct callers must inject it
   * themselves to match what get() does.
   */
  public static DeviceModel provideModel(String name, String id, String type, boolean enabled,
      GetSmsCodeInteractor device, ApproveOperationInteractor storage) {
    return new DeviceModel(name, id, type, enabled, device, storage);
  }
}
