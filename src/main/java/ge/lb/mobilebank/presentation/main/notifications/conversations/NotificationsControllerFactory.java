/*
 * Builds a ConversationsPresenter from seven providers: the inbox, outbox and delete use cases, an
 * Integer type, an unread-count use case and a MainView go to the constructor, and a
 * RuntimeDataProvider is set on the presenter afterwards. get() resolves the providers in argument
 * order, unboxes the type, constructs the presenter and then injects the runtime data, so the
 * presenter's constructor runs without it. create and newInstance offer these steps separately,
 * for callers that hold providers or already-resolved values.
 */
package ge.lb.mobilebank.presentation.main.notifications.conversations;

import app.feature.base.RuntimeMembersInjector;
import app.notification.usecase.DeleteInboxNotifications;
import app.notification.usecase.GetInboxNotifications;
import app.notification.usecase.GetOutboxNotifications;
import app.notification.usecase.GetUnreadNotificationCount;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.main.MainView;

import javax.inject.Provider;

public final class NotificationsControllerFactory implements Factory<ConversationsPresenter> {
    private final Provider<GetInboxNotifications> inboxInteractorProvider;
    private final Provider<GetOutboxNotifications> outboxInteractorProvider;
    private final Provider<DeleteInboxNotifications> deleteInteractorProvider;
    /**
     * Holds the type boxed; get() unboxes it, so a null from this provider fails with a
     * NullPointerException before any presenter exists.
     */
    private final Provider<Integer> typeProvider;
    private final Provider<GetUnreadNotificationCount> unreadCountInteractorProvider;
    private final Provider<MainView> navigatorProvider;
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    public NotificationsControllerFactory(Provider<GetInboxNotifications> inboxInteractorProvider, Provider<GetOutboxNotifications> outboxInteractorProvider, Provider<DeleteInboxNotifications> deleteInteractorProvider, Provider<Integer> typeProvider, Provider<GetUnreadNotificationCount> unreadCountInteractorProvider, Provider<MainView> navigatorProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.inboxInteractorProvider = inboxInteractorProvider;
        this.outboxInteractorProvider = outboxInteractorProvider;
        this.deleteInteractorProvider = deleteInteractorProvider;
        this.typeProvider = typeProvider;
        this.unreadCountInteractorProvider = unreadCountInteractorProvider;
        this.navigatorProvider = navigatorProvider;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static NotificationsControllerFactory create(Provider<GetInboxNotifications> inboxInteractorProvider, Provider<GetOutboxNotifications> outboxInteractorProvider, Provider<DeleteInboxNotifications> deleteInteractorProvider, Provider<Integer> typeProvider, Provider<GetUnreadNotificationCount> unreadCountInteractorProvider, Provider<MainView> navigatorProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new NotificationsControllerFactory(inboxInteractorProvider, outboxInteractorProvider, deleteInteractorProvider, typeProvider, unreadCountInteractorProvider, navigatorProvider, runtimeDataProvider);
    }

    /**
     * Takes the type as a primitive int, so it cannot be null here. For example,
     * newInstance(inbox, outbox, delete, 1, count, view) passes 1 straight to the presenter
     * constructor. This method does not set the runtime provider.
     */
    public static ConversationsPresenter newInstance(GetInboxNotifications getInboxNotifications, GetOutboxNotifications getOutboxNotifications, DeleteInboxNotifications deleteInboxNotifications, int type, GetUnreadNotificationCount getUnreadNotificationCount, MainView mainView) {
        return new ConversationsPresenter(getInboxNotifications, getOutboxNotifications, deleteInboxNotifications, type, getUnreadNotificationCount, mainView);
    }

    @Override
    public ConversationsPresenter get() {
        // Java evaluates arguments left to right, so the inbox, outbox and delete use cases are
        // resolved before the type is unboxed.
        ConversationsPresenter presenter = newInstance(this.inboxInteractorProvider.get(), this.outboxInteractorProvider.get(), this.deleteInteractorProvider.get(), this.typeProvider.get().intValue(), this.unreadCountInteractorProvider.get(), this.navigatorProvider.get());
        RuntimeMembersInjector.injectRuntimeProvider(presenter, this.runtimeDataProvider.get());
        return presenter;
    }
}
