/*
 * Builds and holds typed references to the views of the R.layout.fragment_add_utility_template
 * tree, so callers reach its children through final fields instead of repeated lookups. inflate
 * creates the tree, optionally adds it to a parent and passes the new root to bind. bind finds
 * each child by ID in a fixed order and wraps the view with ID provider in a CategoryItemBinding.
 * It calls the private constructor only after every lookup has succeeded, so a returned binding
 * never holds a null field. A missing view instead ends bind with a NullPointerException that
 * names that view's resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import ge.lb.mobilebank.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class AddUtilityTemplateBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; it stays private and is read
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cardApprove;

  @NonNull
  public final ConstraintLayout clExpandBalances;

  @NonNull
  public final TextInputEditText editSms;

  @NonNull
  public final ExpandableLayout elProviderBalances;

  @NonNull
  public final ConstraintLayout layoutDescription;

  @NonNull
  public final LinearLayout llExpandableProviderBalances;

  @NonNull
  public final LinearLayout llParameters;

  @NonNull
  public final LinearLayout llProviderBalances;

  /**
   * A nested binding over the view found with ID provider, not that view itself, so its children
   * are read as provider.tvName, provider.ivIcon and so on.
   */
  @NonNull
  public final CategoryItemBinding provider;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvExpandBalances;

  @NonNull
  public final TextView tvNewSms;

  @NonNull
  public final View viewCardApproveCenter;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private AddUtilityTemplateBinding(@NonNull ScrollView rootView, @NonNull Button btnAdd,
      @NonNull Button btnCheck, @NonNull Button btnConfirm, @NonNull CardView cardApprove,
      @NonNull ConstraintLayout clExpandBalances, @NonNull TextInputEditText editSms,
      @NonNull ExpandableLayout elProviderBalances, @NonNull ConstraintLayout layoutDescription,
      @NonNull LinearLayout llExpandableProviderBalances, @NonNull LinearLayout llParameters,
      @NonNull LinearLayout llProviderBalances, @NonNull CategoryItemBinding provider,
      @NonNull View separator, @NonNull TextView tvAmount, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionTitle, @NonNull TextView tvExpandBalances,
      @NonNull TextView tvNewSms, @NonNull View viewCardApproveCenter) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCheck = btnCheck;
    this.btnConfirm = btnConfirm;
    this.cardApprove = cardApprove;
    this.clExpandBalances = clExpandBalances;
    this.editSms = editSms;
    this.elProviderBalances = elProviderBalances;
    this.layoutDescription = layoutDescription;
    this.llExpandableProviderBalances = llExpandableProviderBalances;
    this.llParameters = llParameters;
    this.llProviderBalances = llProviderBalances;
    this.provider = provider;
    this.separator = separator;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvExpandBalances = tvExpandBalances;
    this.tvNewSms = tvNewSms;
    this.viewCardApproveCenter = viewCardApproveCenter;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddUtilityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it. With attachToRoot true, LayoutInflater.inflate would return the parent
    // rather than the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_add_utility_template, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddUtilityTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the ID being checked. If both btnCheck and
      // tvAmount are absent, the loop breaks at btnCheck and the error names btnCheck only.
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardApprove;
      CardView cardApprove = rootView.findViewById(id);
      if (cardApprove == null) {
        break missingId;
      }

      id = R.id.clExpandBalances;
      ConstraintLayout clExpandBalances = rootView.findViewById(id);
      if (clExpandBalances == null) {
        break missingId;
      }

      id = R.id.editSms;
      TextInputEditText editSms = rootView.findViewById(id);
      if (editSms == null) {
        break missingId;
      }

      id = R.id.elProviderBalances;
      ExpandableLayout elProviderBalances = rootView.findViewById(id);
      if (elProviderBalances == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      ConstraintLayout layoutDescription = rootView.findViewById(id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.llExpandableProviderBalances;
      LinearLayout llExpandableProviderBalances = rootView.findViewById(id);
      if (llExpandableProviderBalances == null) {
        break missingId;
      }

      id = R.id.llParameters;
      LinearLayout llParameters = rootView.findViewById(id);
      if (llParameters == null) {
        break missingId;
      }

      id = R.id.llProviderBalances;
      LinearLayout llProviderBalances = rootView.findViewById(id);
      if (llProviderBalances == null) {
        break missingId;
      }

      // Fetched as a plain View because only its children are needed, and those are found by
      // CategoryItemBinding.bind on the next line.
      id = R.id.provider;
      View provider = rootView.findViewById(id);
      if (provider == null) {
        break missingId;
      }
      // If a view inside provider is missing, CategoryItemBinding.bind throws with that inner ID,
      // and the lookups for separator and later views never run.
      CategoryItemBinding binding_provider = CategoryItemBinding.bind(provider);

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = rootView.findViewById(id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvExpandBalances;
      TextView tvExpandBalances = rootView.findViewById(id);
      if (tvExpandBalances == null) {
        break missingId;
      }

      id = R.id.tvNewSms;
      TextView tvNewSms = rootView.findViewById(id);
      if (tvNewSms == null) {
        break missingId;
      }

      id = R.id.viewCardApproveCenter;
      View viewCardApproveCenter = rootView.findViewById(id);
      if (viewCardApproveCenter == null) {
        break missingId;
      }

      // The root itself must be a ScrollView; binding any other root type ends in a
      // ClassCastException here, even when every child was found.
      return new AddUtilityTemplateBinding((ScrollView) rootView, btnAdd, btnCheck, btnConfirm,
          cardApprove, clExpandBalances, editSms, elProviderBalances, layoutDescription,
          llExpandableProviderBalances, llParameters, llProviderBalances, binding_provider,
          separator, tvAmount, tvDescription, tvDescriptionTitle, tvExpandBalances, tvNewSms,
          viewCardApproveCenter);
    }
    // Reached only through a break. getResourceName turns the integer ID into its package:id/entry
    // name, so the message reads, for example, "Missing required view with ID:
    // <package>:id/btnCheck" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
