/*
 * Binds a language dialog whose root is a LinearLayout to its cancel and save buttons and an inner
 * LinearLayout. bind casts the root before any lookup, then finds three children in order. If one
 * is absent, bind raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.button.MaterialButton;

public final class LanguageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout linearLang;

  /**
   * dialogView and rootView are the same object, since bind passes the cast root for both.
   */
  private LanguageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull LinearLayout dialogView, @NonNull LinearLayout linearLang) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.linearLang = linearLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Here the cast precedes every lookup, so a root of another type fails with
      // ClassCastException before any child is searched.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // findChildViewById searches the root's children rather than the root, so linear_lang must
      // be an inner layout.
      id = R.id.linear_lang;
      LinearLayout linearLang = ViewBindings.findChildViewById(rootView, id);
      if (linearLang == null) {
        break missingId;
      }

      return new LanguageDialogBinding((LinearLayout) rootView, btnCancel, btnSave, dialogView,
          linearLang);
    }
    // Reached only by a break; for example, if btn_save is absent, the message names btn_save and
    // linear_lang is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
