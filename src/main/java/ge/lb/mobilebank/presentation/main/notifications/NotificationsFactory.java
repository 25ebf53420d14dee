/*
 * Builds a NotificationsPresenter from four providers: three supply the constructor arguments, and
 * the fourth supplies a RuntimeDataProvider that is set on the presenter only after it is
 * constructed. The static create and newInstance methods let callers build the factory, or a
 * presenter, without going through get().
 */
package ge.lb.mobilebank.presentation.main.notifications;

import app.feature.base.RuntimeMembersInjector;
import app.notification.usecase.GetNotification;
import app.notification.usecase.GetUnreadNotificationCount;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.main.MainView;

import javax.inject.Provider;

public final class NotificationsFactory implements Factory<NotificationsPresenter> {
    private final Provider<GetUnreadNotificationCount> unreadCountProvider;
    private final Provider<GetNotification> mustReadInteractorProvider;
    private final Provider<MainView> navigatorProvider;
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    /**
     * Stores the providers without calling them, so no dependency is fetched until get() runs.
     */
    public NotificationsFactory(Provider<GetUnreadNotificationCount> unreadCountProvider, Provider<GetNotification> mustReadInteractorProvider, Provider<MainView> navigatorProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.unreadCountProvider = unreadCountProvider;
        this.mustReadInteractorProvider = mustReadInteractorProvider;
        this.navigatorProvider = navigatorProvider;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static NotificationsFactory create(Provider<GetUnreadNotificationCount> unreadCountProvider, Provider<GetNotification> mustReadInteractorProvider, Provider<MainView> navigatorProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new NotificationsFactory(unreadCountProvider, mustReadInteractorProvider, navigatorProvider, runtimeDataProvider);
    }

    /**
     * Takes dependencies that are already resolved, so a caller holding instances rather than
     * providers can build a presenter. It does not set the runtime provider.
     */
    public static NotificationsPresenter newInstance(GetUnreadNotificationCount getUnreadNotificationCount, GetNotification getNotification, MainView mainView) {
        return new NotificationsPresenter(getUnreadNotificationCount, getNotification, mainView);
    }

    @Override
    public NotificationsPresenter get() {
        // Each call resolves every provider again and constructs a new presenter, so two get()
        // calls never share a presenter instance.
        NotificationsPresenter presenter = newInstance(this.unreadCountProvider.get(), this.mustReadInteractorProvider.get(), this.navigatorProvider.get());
        // This runs after the constructor, so the runtime data is not yet set while
        // NotificationsPresenter's constructor executes.
        RuntimeMembersInjector.injectRuntimeProvider(presenter, this.runtimeDataProvider.get());
        return presenter;
    }
}
