/*
 * Declares the AndroidInjector for FAQFragment, along with a Factory that creates one per fragment
 * instance.
 */
package ge.lb.mobilebank.presentation.authorization.login.guest_login;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.faq.FAQFragment;

public interface GuestLoginFaqSubcomponent extends AndroidInjector<FAQFragment> {

    interface Factory extends AndroidInjector.Factory<FAQFragment> {
    }
}
