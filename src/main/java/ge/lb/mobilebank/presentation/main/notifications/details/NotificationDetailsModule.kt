package ge.lb.mobilebank.presentation.main.notifications.details

import android.content.Intent

/**
 * Reads the extras of NotificationDetailsActivity for NotificationDetailsPresenter(notificationId,
 * isFromOutBox, isFromSearch); NotificationDetailsActivity.start must write these keys.
 */
class NotificationDetailsModule {

    fun createIntent(notificationDetailsActivity: NotificationDetailsActivity): Intent = notificationDetailsActivity.intent

    fun getText(intent: Intent): String = intent.getStringExtra("conversation_id") ?: ""

    fun isFlagSet(intent: Intent): Boolean = intent.getBooleanExtra("is_from_outbox", false)

    fun isOtherFlagSet(intent: Intent): Boolean = intent.getBooleanExtra("is_from_search", true)
}
