/*
 * Hosts the notifications screen: two icon tabs, inbox then outbox, swap a ConversationsFragment
 * into the container, and the presenter decides which type to show. The presenter also supplies
 * the unread count for the inbox tab's badge. The new-message button opens the compose screen, and
 * when that screen returns RESULT_OK the shown list is refreshed and the count reloaded. Child
 * fragments get their injector from this fragment.
 */
package ge.lb.mobilebank.presentation.main.notifications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.feature.base.BaseFragment2
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.notifications.conversations.ConversationsFragment
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationActivity
import kotlinx.android.synthetic.main.fragment_notifications.*
import javax.inject.Inject

/**
 * Inbox and outbox tabs over ConversationsFragment, with the unread count on the inbox tab and a
 * button to write to the bank.
 */
class NotificationsFragment : BaseFragment2<NotificationsPresenter>(), NotificationsView, HasAndroidInjector {

    /**
     * Dagger-android injector handed to child fragments through androidInjector.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun layoutId(): Int = R.layout.fragment_notifications

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tlNotifications.addTab(tlNotifications.newTab().setIcon(R.drawable.ic_notification_icon))
        tlNotifications.addTab(tlNotifications.newTab().setIcon(R.drawable.ic_send))
        // Registered after both tabs exist, so TabLayout's automatic selection of the first added
        // tab does not reach the presenter; the first list comes from the presenter's first
        // attach.
        tlNotifications.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = presenter.onTabSelected(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        btnNewMessage.setOnClickListener { SendNotificationActivity.startFromFragment(this) }
        // Attached last, once tabs and listeners exist, because the first attach immediately asks
        // for the inbox list.
        presenter.attach(this)
    }

    override fun showConversations(type: Int) {
        // Each call builds a new ConversationsFragment, so the previous list and its state are
        // dropped.
        childFragmentManager.beginTransaction()
            .replace(R.id.flConversations, ConversationsFragment.newInstance(type))
            .commit()
    }

    override fun showUnreadCount(count: Int) {
        // The tab layout is null once the view is gone, so a count that arrives late is dropped.
        val tab = tlNotifications?.getTabAt(0) ?: return
        // A count of 0 or less removes the badge instead of showing it.
        if (count > 0) tab.orCreateBadge.number = count else tab.removeBadge()
    }

    /**
     * A message sent from here (request code 2) refreshes the shown list and the unread count.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            (childFragmentManager.fragments.firstOrNull() as? ConversationsFragment)?.refreshData()
            presenter.loadUnreadCount()
        }
    }

    companion object {
        fun newInstance() = NotificationsFragment()
    }
}
