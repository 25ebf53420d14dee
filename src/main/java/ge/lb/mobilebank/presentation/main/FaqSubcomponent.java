/*
 * Declares a Dagger Android member injector for FAQFragment, with a nested Factory type that
 * creates it.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.faq.FAQFragment;

public interface FaqSubcomponent extends AndroidInjector<FAQFragment> {

  interface Factory extends AndroidInjector.Factory<FAQFragment> {
  }
}
