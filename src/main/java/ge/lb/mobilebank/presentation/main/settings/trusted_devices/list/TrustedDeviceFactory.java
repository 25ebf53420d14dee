/*
 * Builds a TrustedDevicesListPresenter for Dagger from six providers. Five of them feed the
 * constructor, and the sixth, held in policy, is set on the new presenter afterwards through
 * RuntimeMembersInjector. The static create wires the providers into a factory. get() resolves
 * each provider on every call, hands the five values to provideInstance, and then injects the
 * runtime provider before returning. Because provideInstance always calls new, each get() yields a
 * distinct presenter.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.list;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.trusteddevices.api.LoginDeviceTrustDisable;
import app.trusteddevices.api.LoginDeviceTrustEnable;
import app.trusteddevices.api.LoginDevices;
import app.user.interactor.ClearUserSessionInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link TrustedDevicesListPresenter}.
 */
public final class TrustedDeviceFactory implements Factory<TrustedDevicesListPresenter> {
  /**
   * The five constructor providers, repository through deviceProfile, are handed to the presenter
   * by position, so reordering them changes which argument each value lands in.
   */
  private final Provider<LocalDataProvider> repository;

  private final Provider<LoginDevices> settingsStore;

  private final Provider<LoginDeviceTrustEnable> deviceDataSource;

  private final Provider<LoginDeviceTrustDisable> deviceSessionStore;

  private final Provider<ClearUserSessionInteractor> deviceProfile;

  /**
   * Kept apart from the others because it is not a constructor argument; get() applies it only
   * after the presenter exists.
   */
  private final Provider<RuntimeDataProvider> policy;

  public TrustedDeviceFactory(Provider<LocalDataProvider> repository,
      Provider<LoginDevices> settingsStore,
      Provider<LoginDeviceTrustEnable> deviceDataSource,
      Provider<LoginDeviceTrustDisable> deviceSessionStore,
      Provider<ClearUserSessionInteractor> deviceProfile,
      Provider<RuntimeDataProvider> policy) {
    this.repository = repository;
    this.settingsStore = settingsStore;
    this.deviceDataSource = deviceDataSource;
    this.deviceSessionStore = deviceSessionStore;
    this.deviceProfile = deviceProfile;
    this.policy = policy;
  }

  @Override
  public TrustedDevicesListPresenter get() {
    // Each provider's get() runs on every call here; this factory caches nothing.
    TrustedDevicesListPresenter instance = provideInstance(repository.get(), settingsStore.get(), deviceDataSource.get(), deviceSessionStore.get(), deviceProfile.get());
    // Member injection must follow construction because it needs the instance; calling
    // provideInstance directly skips this step and leaves the runtime provider unset.
    RuntimeMembersInjector.injectRuntimeProvider(instance, policy.get());
    return instance;
  }

  public static TrustedDeviceFactory create(Provider<LocalDataProvider> repository,
      Provider<LoginDevices> settingsStore,
      Provider<LoginDeviceTrustEnable> deviceDataSource,
      Provider<LoginDeviceTrustDisable> deviceSessionStore,
      Provider<ClearUserSessionInteractor> deviceProfile,
      Provider<RuntimeDataProvider> policy) {
    return new TrustedDeviceFactory(repository, settingsStore, deviceDataSource, deviceSessionStore, deviceProfile, policy);
  }

  public static TrustedDevicesListPresenter provideInstance(LocalDataProvider repository,
      LoginDevices settingsStore, LoginDeviceTrustEnable deviceDataSource,
      LoginDeviceTrustDisable deviceSessionStore, ClearUserSessionInteractor deviceProfile) {
    return new TrustedDevicesListPresenter(repository, settingsStore, deviceDataSource, deviceSessionStore, deviceProfile);
  }
}
