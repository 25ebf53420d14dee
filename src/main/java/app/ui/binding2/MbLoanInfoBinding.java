/*
 * Binds the views of the fragment_mb_loan_info layout in typed final fields. These are a button,
 * two groups of five numbered image views, four more image views, a scroll body, a toolbar, and
 * text views that include two groups of five numbered ones. inflate creates the tree and passes
 * its root to bind, which resolves thirty-two views by id in the order the fields are declared and
 * then calls the private constructor. The root fills two fields, rootView and contentLayout, so
 * both point at the same object. Any absent id makes bind throw instead of returning an instance
 * with null fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class MbLoanInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenDeposit;

  /**
   * Same object as rootView. bind assigns the root directly instead of looking it up, which
   * exposes it as a public field while rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * bullet1 to bullet5 and check1 to check5 are separate fields rather than arrays, so code that
   * treats a whole group alike must name each of the five.
   */
  @NonNull
  public final ImageView bullet1;

  @NonNull
  public final ImageView bullet2;

  @NonNull
  public final ImageView bullet3;

  @NonNull
  public final ImageView bullet4;

  @NonNull
  public final ImageView bullet5;

  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  @NonNull
  public final ImageView check4;

  @NonNull
  public final ImageView check5;

  @NonNull
  public final ImageView email;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView outerLink;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final ScrollView scrollBody;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView advantage1;

  @NonNull
  public final TextView advantage2;

  @NonNull
  public final TextView advantage3;

  @NonNull
  public final TextView advantage4;

  @NonNull
  public final TextView advantage5;

  @NonNull
  public final TextView advantages;

  @NonNull
  public final TextView basicCondition1;

  @NonNull
  public final TextView basicCondition2;

  @NonNull
  public final TextView basicCondition3;

  @NonNull
  public final TextView basicCondition4;

  @NonNull
  public final TextView basicCondition5;

  @NonNull
  public final TextView basicConditions;

  @NonNull
  public final TextView creditCardCondition;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  private MbLoanInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOpenDeposit,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView bullet1,
      @NonNull ImageView bullet2, @NonNull ImageView bullet3, @NonNull ImageView bullet4,
      @NonNull ImageView bullet5, @NonNull ImageView check1, @NonNull ImageView check2,
      @NonNull ImageView check3, @NonNull ImageView check4, @NonNull ImageView check5,
      @NonNull ImageView email, @NonNull ImageView image, @NonNull ImageView outerLink,
      @NonNull ImageView phone, @NonNull ScrollView scrollBody, @NonNull Toolbar toolbar,
      @NonNull TextView advantage1, @NonNull TextView advantage2, @NonNull TextView advantage3,
      @NonNull TextView advantage4, @NonNull TextView advantage5, @NonNull TextView advantages,
      @NonNull TextView basicCondition1, @NonNull TextView basicCondition2,
      @NonNull TextView basicCondition3, @NonNull TextView basicCondition4,
      @NonNull TextView basicCondition5, @NonNull TextView basicConditions,
      @NonNull TextView creditCardCondition, @NonNull TextView emailText,
      @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.btnOpenDeposit = btnOpenDeposit;
    this.contentLayout = contentLayout;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.bullet4 = bullet4;
    this.bullet5 = bullet5;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.email = email;
    this.image = image;
    this.outerLink = outerLink;
    this.phone = phone;
    this.scrollBody = scrollBody;
    this.toolbar = toolbar;
    this.advantage1 = advantage1;
    this.advantage2 = advantage2;
    this.advantage3 = advantage3;
    this.advantage4 = advantage4;
    this.advantage5 = advantage5;
    this.advantages = advantages;
    this.basicCondition1 = basicCondition1;
    this.basicCondition2 = basicCondition2;
    this.basicCondition3 = basicCondition3;
    this.basicCondition4 = basicCondition4;
    this.basicCondition5 = basicCondition5;
    this.basicConditions = basicConditions;
    this.creditCardCondition = creditCardCondition;
    this.emailText = emailText;
    this.phoneText = phoneText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers that want a detached root pass null and false and place getRoot() themselves. parent
   * must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static MbLoanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is this layout's root and not the parent.
    // Attaching, when asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_mb_loan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves btnMBOpenDeposit first, then the image views, scroll body, toolbar and text views,
   * stopping at the first id not found under rootView. rootView must be a ConstraintLayout,
   * because it is cast twice: once for contentLayout before any image lookup, and again for the
   * constructor.
   */
  @NonNull
  public static MbLoanInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMBOpenDeposit;
      Button btnOpenDeposit = (Button) rootView.findViewById(id);
      if (btnOpenDeposit == null) {
        break missingId;
      }

      // No lookup and no update of id happen here, because the root itself is used. If rootView is
      // not a ConstraintLayout, this cast throws ClassCastException right after the button check,
      // not the missing-id exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here on, each lookup writes id first, so after a break id names the missing view.
      // Example: with ivMBCheck3 absent, the eight lookups before it have passed, id holds
      // ivMBCheck3's id, and the remaining twenty-three never run.
      id = R.id.ivMBBullet1;
      ImageView bullet1 = (ImageView) rootView.findViewById(id);
      if (bullet1 == null) {
        break missingId;
      }

      id = R.id.ivMBBullet2;
      ImageView bullet2 = (ImageView) rootView.findViewById(id);
      if (bullet2 == null) {
        break missingId;
      }

      id = R.id.ivMBBullet3;
      ImageView bullet3 = (ImageView) rootView.findViewById(id);
      if (bullet3 == null) {
        break missingId;
      }

      id = R.id.ivMBBullet4;
      ImageView bullet4 = (ImageView) rootView.findViewById(id);
      if (bullet4 == null) {
        break missingId;
      }

      id = R.id.ivMBBullet5;
      ImageView bullet5 = (ImageView) rootView.findViewById(id);
      if (bullet5 == null) {
        break missingId;
      }

      id = R.id.ivMBCheck1;
      ImageView check1 = (ImageView) rootView.findViewById(id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.ivMBCheck2;
      ImageView check2 = (ImageView) rootView.findViewById(id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.ivMBCheck3;
      ImageView check3 = (ImageView) rootView.findViewById(id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.ivMBCheck4;
      ImageView check4 = (ImageView) rootView.findViewById(id);
      if (check4 == null) {
        break missingId;
      }

      id = R.id.ivMBCheck5;
      ImageView check5 = (ImageView) rootView.findViewById(id);
      if (check5 == null) {
        break missingId;
      }

      id = R.id.ivMBEmail;
      ImageView email = (ImageView) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ivMBImage;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivMBOuterLink;
      ImageView outerLink = (ImageView) rootView.findViewById(id);
      if (outerLink == null) {
        break missingId;
      }

      id = R.id.ivMBPhone;
      ImageView phone = (ImageView) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // findViewById searches the root and its whole subtree, so the text views below are found
      // whether or not they sit inside this ScrollView. Only their ids and classes matter to bind.
      id = R.id.svMBBody;
      ScrollView scrollBody = (ScrollView) rootView.findViewById(id);
      if (scrollBody == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMBAdvantage1;
      TextView advantage1 = (TextView) rootView.findViewById(id);
      if (advantage1 == null) {
        break missingId;
      }

      id = R.id.tvMBAdvantage2;
      TextView advantage2 = (TextView) rootView.findViewById(id);
      if (advantage2 == null) {
        break missingId;
      }

      id = R.id.tvMBAdvantage3;
      TextView advantage3 = (TextView) rootView.findViewById(id);
      if (advantage3 == null) {
        break missingId;
      }

      id = R.id.tvMBAdvantage4;
      TextView advantage4 = (TextView) rootView.findViewById(id);
      if (advantage4 == null) {
        break missingId;
      }

      id = R.id.tvMBAdvantage5;
      TextView advantage5 = (TextView) rootView.findViewById(id);
      if (advantage5 == null) {
        break missingId;
      }

      // advantages and basicConditions have their own ids, distinct from the numbered ones. A
      // layout that keeps all five numbered views but drops either of these still fails at that
      // lookup.
      id = R.id.tvMBAdvantages;
      TextView advantages = (TextView) rootView.findViewById(id);
      if (advantages == null) {
        break missingId;
      }

      id = R.id.tvMBBasicCondition1;
      TextView basicCondition1 = (TextView) rootView.findViewById(id);
      if (basicCondition1 == null) {
        break missingId;
      }

      id = R.id.tvMBBasicCondition2;
      TextView basicCondition2 = (TextView) rootView.findViewById(id);
      if (basicCondition2 == null) {
        break missingId;
      }

      id = R.id.tvMBBasicCondition3;
      TextView basicCondition3 = (TextView) rootView.findViewById(id);
      if (basicCondition3 == null) {
        break missingId;
      }

      id = R.id.tvMBBasicCondition4;
      TextView basicCondition4 = (TextView) rootView.findViewById(id);
      if (basicCondition4 == null) {
        break missingId;
      }

      id = R.id.tvMBBasicCondition5;
      TextView basicCondition5 = (TextView) rootView.findViewById(id);
      if (basicCondition5 == null) {
        break missingId;
      }

      id = R.id.tvMBBasicConditions;
      TextView basicConditions = (TextView) rootView.findViewById(id);
      if (basicConditions == null) {
        break missingId;
      }

      id = R.id.tvMBCreditCardCondition;
      TextView creditCardCondition = (TextView) rootView.findViewById(id);
      if (creditCardCondition == null) {
        break missingId;
      }

      id = R.id.tvMBEmail;
      TextView emailText = (TextView) rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tvMBPhone;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // rootView is cast again even though contentLayout already holds the same cast result, so
      // the first and third constructor arguments are one object.
      return new MbLoanInfoBinding((ConstraintLayout) rootView, btnOpenDeposit, contentLayout,
          bullet1, bullet2, bullet3, bullet4, bullet5, check1, check2, check3, check4, check5,
          email, image, outerLink, phone, scrollBody, toolbar, advantage1, advantage2, advantage3,
          advantage4, advantage5, advantages, basicCondition1, basicCondition2, basicCondition3,
          basicCondition4, basicCondition5, basicConditions, creditCardCondition, emailText,
          phoneText);
    }
    // Reached only through a break, with id set by the last lookup attempted. The name from
    // getResourceName, such as one ending in id/tvMBPhone, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
