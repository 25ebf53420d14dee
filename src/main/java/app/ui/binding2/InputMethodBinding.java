/*
 * Binds the fragment_input_method layout to typed references for a login button, two
 * FocusableEditText fields and their LinearLayout container. Only the three-argument inflate
 * exists here, so a caller always states the parent and whether to attach. inflate passes the root
 * to bind, which resolves each id in order and throws on the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.presentation.custom.FocusableEditText;

public final class InputMethodBinding {
  private final ConstraintLayout rootView;

  public final Button btnLogin;

  public final FocusableEditText etPassword;

  public final FocusableEditText etSecretWord;

  public final LinearLayout llInput;

  private InputMethodBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull FocusableEditText etPassword, @NonNull FocusableEditText etSecretWord,
      @NonNull LinearLayout llInput) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etSecretWord = etSecretWord;
    this.llInput = llInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_method, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException; when false, the
    // caller is responsible for attaching getRoot().
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnLogin, etPassword, etSecretWord, then llInput; the first null breaks out with
    // id still naming that view.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      FocusableEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etSecretWord;
      FocusableEditText etSecretWord = rootView.findViewById(id);
      if (etSecretWord == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new InputMethodBinding((ConstraintLayout) rootView, btnLogin, etPassword, etSecretWord,
          llInput);
    }
    // The failing id is turned into its resource name, ending for example in id/etPassword, and
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
