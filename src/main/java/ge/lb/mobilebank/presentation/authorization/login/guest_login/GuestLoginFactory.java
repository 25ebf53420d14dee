/*
 * Builds a GuestLoginPresenter with its no-argument constructor, then sets its RuntimeDataProvider
 * through RuntimeMembersInjector. routerProvider is asked once for each get, and each get returns
 * a new presenter.
 */
package ge.lb.mobilebank.presentation.authorization.login.guest_login;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestLoginFactory implements Factory<GuestLoginPresenter> {
    private final Provider<RuntimeDataProvider> routerProvider;

    public GuestLoginFactory(Provider<RuntimeDataProvider> routerProvider) {
        this.routerProvider = routerProvider;
    }

    @Override
    public GuestLoginPresenter get() {
        // newInstance skips the member injection, and get adds it right after construction.
        GuestLoginPresenter instance = newInstance();
        RuntimeMembersInjector.injectRuntimeProvider(instance, routerProvider.get());
        return instance;
    }

    public static GuestLoginFactory create(Provider<RuntimeDataProvider> routerProvider) {
        return new GuestLoginFactory(routerProvider);
    }

    public static GuestLoginPresenter newInstance() {
        return new GuestLoginPresenter();
    }
}
