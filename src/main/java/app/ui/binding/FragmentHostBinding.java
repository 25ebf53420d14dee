/*
 * Binds the fragment host layout, R.layout.fragment_host, to its RelativeLayout root and a single
 * FragmentContainerView. inflate inflates the layout and calls bind, which looks up the container
 * by id and throws when it is absent, so a returned binding always has it set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.R;

/**
 * Binding for the fragment host layout.
 */
public final class FragmentHostBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * Found under R.id.fragmentContainer and required; bind throws when it is absent.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentHostBinding(
            @NonNull RelativeLayout root,
            @NonNull FragmentContainerView fragmentContainer
    ) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is this layout's root rather than the parent,
        // which bind then casts.
        View root = inflater.inflate(R.layout.fragment_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View rootView) {
        int id;

        // With a single lookup, bind throws directly instead of using a labeled block as the other
        // bindings do.
        FragmentContainerView fragmentContainer;

        id = R.id.fragmentContainer;

        fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        
        // The root must be a RelativeLayout or this cast fails with a ClassCastException.
        return new FragmentHostBinding(
                (RelativeLayout) rootView,
                fragmentContainer
        );
    }
}
