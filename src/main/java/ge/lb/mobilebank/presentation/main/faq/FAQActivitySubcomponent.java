/*
 * Declares the Dagger Android injector for FAQFragment and the factory that creates it.
 */
package ge.lb.mobilebank.presentation.main.faq;

import dagger.android.AndroidInjector;

public interface FAQActivitySubcomponent extends AndroidInjector<FAQFragment> {
    interface Builder extends AndroidInjector.Factory<FAQFragment> {}
}
