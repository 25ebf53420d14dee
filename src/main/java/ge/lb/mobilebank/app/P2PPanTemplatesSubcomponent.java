/*
 * Declares the injector for P2PPanTemplatesActivity, paired with a nested Builder that is the
 * factory type producing that injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.pan_templates.P2PPanTemplatesActivity;

public interface P2PPanTemplatesSubcomponent extends AndroidInjector<P2PPanTemplatesActivity> {

    interface Builder extends AndroidInjector.Factory<P2PPanTemplatesActivity> {}
}
