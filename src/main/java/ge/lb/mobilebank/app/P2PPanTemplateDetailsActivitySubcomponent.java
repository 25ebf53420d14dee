/*
 * Dagger injector that fills P2PPanTemplateDetailsActivity's injected members, created through a
 * nested Builder serving as its AndroidInjector factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.pan_template_details.P2PPanTemplateDetailsActivity;

public interface P2PPanTemplateDetailsActivitySubcomponent extends
        AndroidInjector<P2PPanTemplateDetailsActivity> {
    interface Builder extends AndroidInjector.Factory<P2PPanTemplateDetailsActivity> {
    }
}
