package ge.lb.mobilebank.presentation.main.notifications.details;

import app.feature.base.RuntimeMembersInjector;
import app.notification.usecase.DeleteInboxNotifications;
import app.notification.usecase.GetNotificationAttachments;
import app.notification.usecase.GetNotificationReplies;
import app.notification.usecase.MarkNotificationsAsRead;
import app.runtime.RuntimeDataProvider;

import e.b.c_2;

import h.a.a;

/**
 * Builds the details presenter from an id, two flags and four use cases, then sets the runtime
 * provider.
 */
public final class NotificationDetailsStateFactory implements c_2<NotificationDetailsPresenter> {
    /**
     * String provider passed as the notification id, the first constructor argument.
     */
    private final a<String> notificationIdProvider;
    /**
     * Both flags share type Boolean, so the constructor order alone decides which is which; keep
     * it matched to the module bindings.
     */
    private final a<Boolean> flagProvider;
    private final a<Boolean> otherFlagProvider;
    private final a<GetNotificationAttachments> attachmentsInteractorProvider;
    private final a<GetNotificationReplies> repliesInteractorProvider;
    private final a<DeleteInboxNotifications> deleteInteractorProvider;
    private final a<MarkNotificationsAsRead> markAsReadInteractorProvider;
    private final a<RuntimeDataProvider> runtimeDataProvider;

    public NotificationDetailsStateFactory(a<String> notificationIdProvider, a<Boolean> flagProvider, a<Boolean> otherFlagProvider, a<GetNotificationAttachments> attachmentsInteractorProvider, a<GetNotificationReplies> repliesInteractorProvider, a<DeleteInboxNotifications> deleteInteractorProvider, a<MarkNotificationsAsRead> markAsReadInteractorProvider, a<RuntimeDataProvider> runtimeDataProvider) {
        this.notificationIdProvider = notificationIdProvider;
        this.flagProvider = flagProvider;
        this.otherFlagProvider = otherFlagProvider;
        this.attachmentsInteractorProvider = attachmentsInteractorProvider;
        this.repliesInteractorProvider = repliesInteractorProvider;
        this.deleteInteractorProvider = deleteInteractorProvider;
        this.markAsReadInteractorProvider = markAsReadInteractorProvider;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static NotificationDetailsStateFactory create(a<String> notificationIdProvider, a<Boolean> flagProvider, a<Boolean> otherFlagProvider, a<GetNotificationAttachments> attachmentsInteractorProvider, a<GetNotificationReplies> repliesInteractorProvider, a<DeleteInboxNotifications> deleteInteractorProvider, a<MarkNotificationsAsRead> markAsReadInteractorProvider, a<RuntimeDataProvider> runtimeDataProvider) {
        return new NotificationDetailsStateFactory(notificationIdProvider, flagProvider, otherFlagProvider, attachmentsInteractorProvider, repliesInteractorProvider, deleteInteractorProvider, markAsReadInteractorProvider, runtimeDataProvider);
    }

    /**
     * Argument order must match the NotificationDetailsPresenter constructor exactly; the two
     * booleans and the String are easy to misplace without a compile error.
     */
    public static NotificationDetailsPresenter newInstance(String notificationId, boolean flag, boolean otherFlag, GetNotificationAttachments getNotificationAttachments, GetNotificationReplies getNotificationReplies, DeleteInboxNotifications deleteInboxNotifications, MarkNotificationsAsRead markNotificationsAsRead) {
        return new NotificationDetailsPresenter(notificationId, flag, otherFlag, getNotificationAttachments, getNotificationReplies, deleteInboxNotifications, markNotificationsAsRead);
    }

    @Override
    public NotificationDetailsPresenter get() {
        // Unboxing with booleanValue() throws NullPointerException if a flag provider yields null.
        NotificationDetailsPresenter presenter = newInstance(this.notificationIdProvider.get(), this.flagProvider.get().booleanValue(), this.otherFlagProvider.get().booleanValue(), this.attachmentsInteractorProvider.get(), this.repliesInteractorProvider.get(), this.deleteInteractorProvider.get(), this.markAsReadInteractorProvider.get());
        // The runtime provider is set only after construction, so the constructor must not depend
        // on it.
        RuntimeMembersInjector.injectRuntimeProvider(presenter, this.runtimeDataProvider.get());
        return presenter;
    }
}
