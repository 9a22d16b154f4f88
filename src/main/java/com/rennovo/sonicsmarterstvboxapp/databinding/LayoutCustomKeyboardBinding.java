/*
 * Binds the layout_custom_keyboard layout, a ConstraintLayout holding 26 letter TextViews and 10
 * digit TextViews. It also holds ImageViews at backspace and toggle_password, and save and cancel
 * controls that are each split into a ConstraintLayout container and a TextView. Code gets an
 * instance only through inflate, which builds the view tree and passes it on, or through bind,
 * which wraps a tree that already exists. bind resolves all 42 children by id in a fixed order,
 * stops at the first one it cannot find and throws NullPointerException naming it. A returned
 * binding therefore has every field set. The fields are public and final, so the same view
 * references hold for as long as the binding lives.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class LayoutCustomKeyboardBinding implements ViewBinding {
  /**
   * Returned by getRoot and also the view that bind searched. It is the same object passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * alphabetA through alphabetZ are 26 TextViews at ids alphabet_a to alphabet_z. bind looks them
   * up in letter order, so a layout missing both alphabet_c and alphabet_x reports alphabet_c.
   */
  @NonNull
  public final TextView alphabetA;

  @NonNull
  public final TextView alphabetB;

  @NonNull
  public final TextView alphabetC;

  @NonNull
  public final TextView alphabetD;

  @NonNull
  public final TextView alphabetE;

  @NonNull
  public final TextView alphabetF;

  @NonNull
  public final TextView alphabetG;

  @NonNull
  public final TextView alphabetH;

  @NonNull
  public final TextView alphabetI;

  @NonNull
  public final TextView alphabetJ;

  @NonNull
  public final TextView alphabetK;

  @NonNull
  public final TextView alphabetL;

  @NonNull
  public final TextView alphabetM;

  @NonNull
  public final TextView alphabetN;

  @NonNull
  public final TextView alphabetO;

  @NonNull
  public final TextView alphabetP;

  @NonNull
  public final TextView alphabetQ;

  @NonNull
  public final TextView alphabetR;

  @NonNull
  public final TextView alphabetS;

  @NonNull
  public final TextView alphabetT;

  @NonNull
  public final TextView alphabetU;

  @NonNull
  public final TextView alphabetV;

  @NonNull
  public final TextView alphabetW;

  @NonNull
  public final TextView alphabetX;

  @NonNull
  public final TextView alphabetY;

  @NonNull
  public final TextView alphabetZ;

  /**
   * backspace is an ImageView, unlike the letter and digit TextViews. Code that treats every key
   * field as a TextView must leave this one and togglePassword out.
   */
  @NonNull
  public final ImageView backspace;

  /**
   * btnCancel and btnSave are ConstraintLayout containers, not Buttons. The text shown with them
   * is in the separate tvCancel and tvSave fields, which bind looks up last.
   */
  @NonNull
  public final ConstraintLayout btnCancel;

  @NonNull
  public final ConstraintLayout btnSave;

  /**
   * number0 to number9 are TextViews at ids number_0 through number_9. They are looked up after
   * backspace and the two containers and before toggle_password.
   */
  @NonNull
  public final TextView number0;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  @NonNull
  public final TextView number5;

  @NonNull
  public final TextView number6;

  @NonNull
  public final TextView number7;

  @NonNull
  public final TextView number8;

  @NonNull
  public final TextView number9;

  /**
   * An ImageView looked up after all ten digits. A missing letter, digit or container is therefore
   * reported before a missing toggle_password.
   */
  @NonNull
  public final ImageView togglePassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * The 42 view parameters follow the lookup order in bind: letters, backspace, the two
   * containers, digits, toggle_password, tvCancel, tvSave. Swapping two same-typed arguments, such
   * as alphabetA and alphabetB, still compiles and silently crosses the fields, so any edit must
   * keep this order aligned with the call in bind.
   */
  private LayoutCustomKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alphabetA, @NonNull TextView alphabetB, @NonNull TextView alphabetC,
      @NonNull TextView alphabetD, @NonNull TextView alphabetE, @NonNull TextView alphabetF,
      @NonNull TextView alphabetG, @NonNull TextView alphabetH, @NonNull TextView alphabetI,
      @NonNull TextView alphabetJ, @NonNull TextView alphabetK, @NonNull TextView alphabetL,
      @NonNull TextView alphabetM, @NonNull TextView alphabetN, @NonNull TextView alphabetO,
      @NonNull TextView alphabetP, @NonNull TextView alphabetQ, @NonNull TextView alphabetR,
      @NonNull TextView alphabetS, @NonNull TextView alphabetT, @NonNull TextView alphabetU,
      @NonNull TextView alphabetV, @NonNull TextView alphabetW, @NonNull TextView alphabetX,
      @NonNull TextView alphabetY, @NonNull TextView alphabetZ, @NonNull ImageView backspace,
      @NonNull ConstraintLayout btnCancel, @NonNull ConstraintLayout btnSave,
      @NonNull TextView number0, @NonNull TextView number1, @NonNull TextView number2,
      @NonNull TextView number3, @NonNull TextView number4, @NonNull TextView number5,
      @NonNull TextView number6, @NonNull TextView number7, @NonNull TextView number8,
      @NonNull TextView number9, @NonNull ImageView togglePassword, @NonNull TextView tvCancel,
      @NonNull TextView tvSave) {
    // Plain assignments with no checks. The non-null promise of every field below depends on bind
    // having found each view first.
    this.rootView = rootView;
    this.alphabetA = alphabetA;
    this.alphabetB = alphabetB;
    this.alphabetC = alphabetC;
    this.alphabetD = alphabetD;
    this.alphabetE = alphabetE;
    this.alphabetF = alphabetF;
    this.alphabetG = alphabetG;
    this.alphabetH = alphabetH;
    this.alphabetI = alphabetI;
    this.alphabetJ = alphabetJ;
    this.alphabetK = alphabetK;
    this.alphabetL = alphabetL;
    this.alphabetM = alphabetM;
    this.alphabetN = alphabetN;
    this.alphabetO = alphabetO;
    this.alphabetP = alphabetP;
    this.alphabetQ = alphabetQ;
    this.alphabetR = alphabetR;
    this.alphabetS = alphabetS;
    this.alphabetT = alphabetT;
    this.alphabetU = alphabetU;
    this.alphabetV = alphabetV;
    this.alphabetW = alphabetW;
    this.alphabetX = alphabetX;
    this.alphabetY = alphabetY;
    this.alphabetZ = alphabetZ;
    this.backspace = backspace;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.togglePassword = togglePassword;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent layout
    // params; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the keyboard's own
    // ConstraintLayout. Inflating with true would return the parent, and bind would then search
    // and cast the parent instead.
    View root = inflater.inflate(AppResources.layout.layout_custom_keyboard, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException. Attaching happens before bind, so the root is already in the parent if
    // bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code. id is
    // assigned before every lookup, so at the jump it holds exactly the id that came back null.
    missingId: {
      id = AppResources.id.alphabet_a;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // carries the id. That null is what triggers the break.
      TextView alphabetA = ViewBindings.findChildViewById(rootView, id);
      if (alphabetA == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_b;
      TextView alphabetB = ViewBindings.findChildViewById(rootView, id);
      if (alphabetB == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_c;
      TextView alphabetC = ViewBindings.findChildViewById(rootView, id);
      if (alphabetC == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_d;
      TextView alphabetD = ViewBindings.findChildViewById(rootView, id);
      if (alphabetD == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_e;
      TextView alphabetE = ViewBindings.findChildViewById(rootView, id);
      if (alphabetE == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_f;
      TextView alphabetF = ViewBindings.findChildViewById(rootView, id);
      if (alphabetF == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_g;
      TextView alphabetG = ViewBindings.findChildViewById(rootView, id);
      if (alphabetG == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_h;
      TextView alphabetH = ViewBindings.findChildViewById(rootView, id);
      if (alphabetH == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_i;
      TextView alphabetI = ViewBindings.findChildViewById(rootView, id);
      if (alphabetI == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_j;
      TextView alphabetJ = ViewBindings.findChildViewById(rootView, id);
      if (alphabetJ == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_k;
      TextView alphabetK = ViewBindings.findChildViewById(rootView, id);
      if (alphabetK == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_l;
      TextView alphabetL = ViewBindings.findChildViewById(rootView, id);
      if (alphabetL == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_m;
      TextView alphabetM = ViewBindings.findChildViewById(rootView, id);
      if (alphabetM == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_n;
      TextView alphabetN = ViewBindings.findChildViewById(rootView, id);
      if (alphabetN == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_o;
      TextView alphabetO = ViewBindings.findChildViewById(rootView, id);
      if (alphabetO == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_p;
      TextView alphabetP = ViewBindings.findChildViewById(rootView, id);
      if (alphabetP == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_q;
      TextView alphabetQ = ViewBindings.findChildViewById(rootView, id);
      if (alphabetQ == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_r;
      TextView alphabetR = ViewBindings.findChildViewById(rootView, id);
      if (alphabetR == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_s;
      TextView alphabetS = ViewBindings.findChildViewById(rootView, id);
      if (alphabetS == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_t;
      TextView alphabetT = ViewBindings.findChildViewById(rootView, id);
      if (alphabetT == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_u;
      TextView alphabetU = ViewBindings.findChildViewById(rootView, id);
      if (alphabetU == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_v;
      TextView alphabetV = ViewBindings.findChildViewById(rootView, id);
      if (alphabetV == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_w;
      TextView alphabetW = ViewBindings.findChildViewById(rootView, id);
      if (alphabetW == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_x;
      TextView alphabetX = ViewBindings.findChildViewById(rootView, id);
      if (alphabetX == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_y;
      TextView alphabetY = ViewBindings.findChildViewById(rootView, id);
      if (alphabetY == null) {
        break missingId;
      }

      id = AppResources.id.alphabet_z;
      TextView alphabetZ = ViewBindings.findChildViewById(rootView, id);
      if (alphabetZ == null) {
        break missingId;
      }

      id = AppResources.id.backspace;
      // The expected types change from here. backspace must be an ImageView, and btn_cancel and
      // btn_save must be ConstraintLayouts. A view of another type under one of these ids passes
      // the null check's predecessor and fails with ClassCastException on assignment, not with the
      // missing-view exception.
      ImageView backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      id = AppResources.id.btn_cancel;
      ConstraintLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btn_save;
      ConstraintLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The digit lookups start only after all 26 letters, backspace and both containers were
      // found. With number_0 and alphabet_b both absent, the error names alphabet_b.
      id = AppResources.id.number_0;
      TextView number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = AppResources.id.number_1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = AppResources.id.number_2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = AppResources.id.number_3;
      TextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = AppResources.id.number_4;
      TextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = AppResources.id.number_5;
      TextView number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = AppResources.id.number_6;
      TextView number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = AppResources.id.number_7;
      TextView number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = AppResources.id.number_8;
      TextView number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = AppResources.id.number_9;
      TextView number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      // toggle_password, tv_cancel and tv_save are checked last, so they are reported only when
      // every earlier view is present.
      id = AppResources.id.toggle_password;
      ImageView togglePassword = ViewBindings.findChildViewById(rootView, id);
      if (togglePassword == null) {
        break missingId;
      }

      id = AppResources.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new LayoutCustomKeyboardBinding((ConstraintLayout) rootView, alphabetA, alphabetB, alphabetC, alphabetD,
          alphabetE, alphabetF, alphabetG, alphabetH, alphabetI, alphabetJ, alphabetK,
          alphabetL, alphabetM, alphabetN, alphabetO, alphabetP, alphabetQ, alphabetR,
          alphabetS, alphabetT, alphabetU, alphabetV, alphabetW, alphabetX, alphabetY,
          alphabetZ, backspace, btnCancel, btnSave, number0, number1, number2, number3,
          number4, number5, number6, number7, number8, number9, togglePassword, tvCancel,
          tvSave);
    }
    // getResourceName turns the failed numeric id into its package:id/entry name. For example, a
    // missing number_7 gives a message ending in that package:id/number_7 name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding. One missing view stops
    // the whole bind, even if the other 41 are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
