/*
 * Builds trusted devices presenters from four providers. `get()` pulls the SMS-code interactor,
 * the current-login-device object and the local data provider, and passes them to `newInstance`.
 * It then sets the runtime data provider on the new presenter through `RuntimeMembersInjector`.
 * `create` only wires providers together, and nothing is built until `get()` is called.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.local.LocalDataProvider;
import app.feature.base.RuntimeMembersInjector;
import app.interactor.registration.GetSmsCodeInteractor;
import app.runtime.RuntimeDataProvider;
import app.trusteddevices.api.CurrentLoginDevice;

public final class TrustedDevicesPresenter_Factory implements Factory<TrustedDevicesPresenter> {
    private final Provider<GetSmsCodeInteractor> getSMSCodeInteractorProvider;
    private final Provider<CurrentLoginDevice> getCurrentLoginDeviceInteractorProvider;
    private final Provider<LocalDataProvider> localDataProvider;
    /**
     * This is not a constructor argument; `get()` applies it only after construction. Code that
     * calls `newInstance` directly must inject the runtime provider itself.
     */
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    public TrustedDevicesPresenter_Factory(Provider<GetSmsCodeInteractor> getSMSCodeInteractorProvider, Provider<CurrentLoginDevice> getCurrentLoginDeviceInteractorProvider, Provider<LocalDataProvider> localDataProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.getSMSCodeInteractorProvider = getSMSCodeInteractorProvider;
        this.getCurrentLoginDeviceInteractorProvider = getCurrentLoginDeviceInteractorProvider;
        this.localDataProvider = localDataProvider;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static TrustedDevicesPresenter_Factory create(Provider<GetSmsCodeInteractor> getSMSCodeInteractorProvider, Provider<CurrentLoginDevice> getCurrentLoginDeviceInteractorProvider, Provider<LocalDataProvider> localDataProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new TrustedDevicesPresenter_Factory(getSMSCodeInteractorProvider, getCurrentLoginDeviceInteractorProvider, localDataProvider, runtimeDataProvider);
    }

    public static TrustedDevicesPresenter newInstance(GetSmsCodeInteractor getSMSCodeInteractor, CurrentLoginDevice getCurrentLoginDeviceInteractor, LocalDataProvider localDataProvider) {
        return new TrustedDevicesPresenter(getSMSCodeInteractor, getCurrentLoginDeviceInteractor, localDataProvider);
    }

    @Override
    public TrustedDevicesPresenter get() {
        TrustedDevicesPresenter instance = newInstance(getSMSCodeInteractorProvider.get(), getCurrentLoginDeviceInteractorProvider.get(), localDataProvider.get());
        // This step runs after the constructor returns, so the constructor cannot use the runtime
        // data provider. Each `get()` creates a new presenter and calls each of the four providers
        // once.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
        return instance;
    }
}
