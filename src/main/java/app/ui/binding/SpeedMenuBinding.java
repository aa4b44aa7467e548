/*
 * Wraps a card-rooted popup layout that offers a group of seven radio buttons. inflate creates the
 * view from layout_poup_menu_speed and passes it to bind. bind first checks for the RadioGroup and
 * then for each button, throwing with the first missing id. The buttons are exposed as
 * activityMainAnswerA to activityMainAnswerG, each tied to one lbl_speed id rather than to a
 * matching name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;

public final class SpeedMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The field letters follow the lbl_speed ids in lookup order: A is lbl_speed_0_5, B
   * lbl_speed_0_9, C lbl_speed_1, D lbl_speed_1_2, E lbl_speed_1_5, F lbl_speed_1_75 and G
   * lbl_speed_2.
   */
  @NonNull
  public final RadioButton activityMainAnswerA;

  @NonNull
  public final RadioButton activityMainAnswerB;

  @NonNull
  public final RadioButton activityMainAnswerC;

  @NonNull
  public final RadioButton activityMainAnswerD;

  @NonNull
  public final RadioButton activityMainAnswerE;

  @NonNull
  public final RadioButton activityMainAnswerF;

  @NonNull
  public final RadioButton activityMainAnswerG;

  /**
   * activityMainAnswers, the RadioGroup, is received here alongside the buttons; callers reach
   * only the buttons through fields.
   */
  private SpeedMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull RadioGroup activityMainAnswers,
      @NonNull RadioButton activityMainAnswerA, @NonNull RadioButton activityMainAnswerB,
      @NonNull RadioButton activityMainAnswerC, @NonNull RadioButton activityMainAnswerD,
      @NonNull RadioButton activityMainAnswerE, @NonNull RadioButton activityMainAnswerF,
      @NonNull RadioButton activityMainAnswerG) {
    this.rootView = rootView;
    this.activityMainAnswerA = activityMainAnswerA;
    this.activityMainAnswerB = activityMainAnswerB;
    this.activityMainAnswerC = activityMainAnswerC;
    this.activityMainAnswerD = activityMainAnswerD;
    this.activityMainAnswerE = activityMainAnswerE;
    this.activityMainAnswerF = activityMainAnswerF;
    this.activityMainAnswerG = activityMainAnswerG;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the card itself. Attaching, when
    // asked, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_poup_menu_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The group is looked up before its buttons, so a layout lacking it reports
      // activity_main_answers even when every button is present.
      id = R.id.activity_main_answers;
      RadioGroup activityMainAnswers = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAnswers == null) {
        break missingId;
      }

      id = R.id.lbl_speed_0_5;
      RadioButton activityMainAnswerA = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAnswerA == null) {
        break missingId;
      }

      id = R.id.lbl_speed_0_9;
      RadioButton activityMainAnswerB = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAnswerB == null) {
        break missingId;
      }

      id = R.id.lbl_speed_1;
      RadioButton activityMainAnswerC = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAnswerC == null) {
        break missingId;
      }

      id = R.id.lbl_speed_1_2;
      RadioButton activityMainAnswerD = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAnswerD == null) {
        break missingId;
      }

      id = R.id.lbl_speed_1_5;
      RadioButton activityMainAnswerE = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAnswerE == null) {
        break missingId;
      }

      id = R.id.lbl_speed_1_75;
      RadioButton activityMainAnswerF = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAnswerF == null) {
        break missingId;
      }

      id = R.id.lbl_speed_2;
      RadioButton activityMainAnswerG = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAnswerG == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView for this cast. The buttons are passed in the same A to
      // G order used for the fields.
      return new SpeedMenuBinding((MaterialCardView) rootView, activityMainAnswers,
          activityMainAnswerA, activityMainAnswerB, activityMainAnswerC, activityMainAnswerD,
          activityMainAnswerE, activityMainAnswerF, activityMainAnswerG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
