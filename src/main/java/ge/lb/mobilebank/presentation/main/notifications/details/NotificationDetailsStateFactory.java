/*
 * Builds a NotificationDetailsPresenter from a String id, two booleans and four notification use
 * cases, then sets a RuntimeDataProvider on it. get() resolves the eight providers, unboxes both
 * booleans, passes the seven constructor values to newInstance and only then injects the runtime
 * data. The String and Boolean types match what the text and flag factories in this package
 * produce from an Intent, while the use cases are provided separately.
 */
package ge.lb.mobilebank.presentation.main.notifications.details;

import app.feature.base.RuntimeMembersInjector;
import app.notification.usecase.DeleteInboxNotifications;
import app.notification.usecase.GetNotificationAttachments;
import app.notification.usecase.GetNotificationReplies;
import app.notification.usecase.MarkNotificationsAsRead;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDetailsStateFactory implements Factory<NotificationDetailsPresenter> {
    /**
     * Supplies the presenter's first constructor argument, which is not null-checked here.
     */
    private final Provider<String> notificationIdProvider;
    /**
     * Boxed, and unboxed with booleanValue() in get(), so a null value raises a
     * NullPointerException before construction.
     */
    private final Provider<Boolean> flagProvider;
    /**
     * Unboxed the same way and passed in the third constructor slot, right after the first flag.
     * Swapping the two providers would swap their meanings without any error.
     */
    private final Provider<Boolean> otherFlagProvider;
    private final Provider<GetNotificationAttachments> attachmentsInteractorProvider;
    private final Provider<GetNotificationReplies> repliesInteractorProvider;
    private final Provider<DeleteInboxNotifications> deleteInteractorProvider;
    private final Provider<MarkNotificationsAsRead> markAsReadInteractorProvider;
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    public NotificationDetailsStateFactory(Provider<String> notificationIdProvider, Provider<Boolean> flagProvider, Provider<Boolean> otherFlagProvider, Provider<GetNotificationAttachments> attachmentsInteractorProvider, Provider<GetNotificationReplies> repliesInteractorProvider, Provider<DeleteInboxNotifications> deleteInteractorProvider, Provider<MarkNotificationsAsRead> markAsReadInteractorProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.notificationIdProvider = notificationIdProvider;
        this.flagProvider = flagProvider;
        this.otherFlagProvider = otherFlagProvider;
        this.attachmentsInteractorProvider = attachmentsInteractorProvider;
        this.repliesInteractorProvider = repliesInteractorProvider;
        this.deleteInteractorProvider = deleteInteractorProvider;
        this.markAsReadInteractorProvider = markAsReadInteractorProvider;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static NotificationDetailsStateFactory create(Provider<String> notificationIdProvider, Provider<Boolean> flagProvider, Provider<Boolean> otherFlagProvider, Provider<GetNotificationAttachments> attachmentsInteractorProvider, Provider<GetNotificationReplies> repliesInteractorProvider, Provider<DeleteInboxNotifications> deleteInteractorProvider, Provider<MarkNotificationsAsRead> markAsReadInteractorProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new NotificationDetailsStateFactory(notificationIdProvider, flagProvider, otherFlagProvider, attachmentsInteractorProvider, repliesInteractorProvider, deleteInteractorProvider, markAsReadInteractorProvider, runtimeDataProvider);
    }

    /**
     * Keeps the presenter constructor's argument order. For example, newInstance(id, true, false,
     * ...) gives the presenter a flag of true and an otherFlag of false.
     */
    public static NotificationDetailsPresenter newInstance(String notificationId, boolean flag, boolean otherFlag, GetNotificationAttachments getNotificationAttachments, GetNotificationReplies getNotificationReplies, DeleteInboxNotifications deleteInboxNotifications, MarkNotificationsAsRead markNotificationsAsRead) {
        return new NotificationDetailsPresenter(notificationId, flag, otherFlag, getNotificationAttachments, getNotificationReplies, deleteInboxNotifications, markNotificationsAsRead);
    }

    @Override
    public NotificationDetailsPresenter get() {
        // Arguments are evaluated left to right, so the id and both flags are resolved before any
        // use-case provider is called.
        NotificationDetailsPresenter presenter = newInstance(this.notificationIdProvider.get(), this.flagProvider.get().booleanValue(), this.otherFlagProvider.get().booleanValue(), this.attachmentsInteractorProvider.get(), this.repliesInteractorProvider.get(), this.deleteInteractorProvider.get(), this.markAsReadInteractorProvider.get());
        // The runtime provider is applied after construction, so the presenter's constructor
        // cannot use it.
        RuntimeMembersInjector.injectRuntimeProvider(presenter, this.runtimeDataProvider.get());
        return presenter;
    }
}
