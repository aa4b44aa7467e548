/*
 * Gives code typed access to the date and message text views inside a card layout. bind looks both
 * children up under the given root, casts the root to CardView and returns a holder whose getRoot
 * hands back that card. The private constructor makes bind the only way in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.jalvenex.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardDateMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView lblDate;

  @NonNull
  public final MaterialTextView lblMessage;

  private CardDateMessageBinding(@NonNull CardView rootView, @NonNull MaterialTextView lblDate,
      @NonNull MaterialTextView lblMessage, @NonNull CardView uiCardView) {
    this.rootView = rootView;
    this.lblDate = lblDate;
    this.lblMessage = lblMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDateMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Lookup order decides the error: if the date view is absent, the message view is never
    // searched, so the exception names lbl_date even when both are gone.
    missingId: {
      id = R.id.lbl_date;
      MaterialTextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lbl_message;
      MaterialTextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      // The cast runs only after both children were found, so a root that is not a CardView throws
      // ClassCastException rather than the NullPointerException below.
      CardView uiCardView = (CardView) rootView;

      return new CardDateMessageBinding((CardView) rootView, lblDate, lblMessage, uiCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
