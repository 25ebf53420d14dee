/*
 * Dagger injector for GalleryActivity, created through a nested Builder that is its
 * AndroidInjector factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.gallery.GalleryActivity;

public interface GalleryActivitySubcomponent extends
        AndroidInjector<GalleryActivity> {
    interface Builder extends AndroidInjector.Factory<GalleryActivity> {
    }
}
