/*
 * Provides typed views for a dialog built from the dialog_user_name layout, holding a text input
 * and two buttons. Either inflate overload creates the view tree and then hands it to bind. bind
 * checks six children in order and throws with the first missing id; otherwise it wraps the
 * ConstraintLayout root. Four of the six are kept in public fields for callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DialogUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnJoin;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final View headerView;

  private DialogUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnJoin,
      @NonNull TextInputEditText edtName, @NonNull MaterialTextView headerText,
      @NonNull View headerView, @NonNull TextInputLayout txtInput) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoin = btnJoin;
    this.edtName = edtName;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, reaches bind. Attaching
    // happens only afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // headerText and txtInput are checked like the rest, so bind throws if either is missing, even
    // though callers reach only edtName, the buttons and headerView through fields.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_join;
      MaterialButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.headerText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.txt_input;
      TextInputLayout txtInput = ViewBindings.findChildViewById(rootView, id);
      if (txtInput == null) {
        break missingId;
      }

      return new DialogUserNameBinding((ConstraintLayout) rootView, btnCancel, btnJoin, edtName,
          headerText, headerView, txtInput);
    }
    // Builds a message such as "Missing required view with ID: package:id/btn_join" when btn_join
    // is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
