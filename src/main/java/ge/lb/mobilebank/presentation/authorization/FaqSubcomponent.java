/*
 * Declares the AndroidInjector for FAQFragment, along with a Factory that creates one per
 * fragment.
 */
package ge.lb.mobilebank.presentation.authorization;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.faq.FAQFragment;

public interface FaqSubcomponent extends AndroidInjector<FAQFragment> {

    interface Factory extends AndroidInjector.Factory<FAQFragment> {
    }

}
