/*
 * Dagger injector for TagDetailsActivity, created through a nested Builder that acts as the
 * AndroidInjector factory for it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details.TagDetailsActivity;

public interface TagDetailsActivitySubcomponent extends
        AndroidInjector<TagDetailsActivity> {
    interface Builder extends AndroidInjector.Factory<TagDetailsActivity> {
    }
}
