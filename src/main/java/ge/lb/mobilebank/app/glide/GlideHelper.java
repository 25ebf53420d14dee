/*
 * Static entry points that start image requests tied to a view or an activity and return the app's
 * request manager subtype by casting the library's result.
 */
package ge.lb.mobilebank.app.glide;

import android.view.View;

@SuppressWarnings("WeakerAccess")
public final class GlideHelper {
    public static GlideRequestManager withView(View view) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(view);
    }

    public static GlideRequestManager withFragment(androidx.fragment.app.FragmentActivity fragment) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(fragment);
    }
}
