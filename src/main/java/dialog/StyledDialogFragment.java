/*
 * DialogFragment whose dialogs are AppCompatDialogs built with the fragment's theme; setupDialog
 * applies the style through AppCompat's supportRequestWindowFeature, and dialogs of any other type
 * get the superclass handling.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class StyledDialogFragment extends DialogFragment {
    public StyledDialogFragment() {
    }

    public StyledDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (!(dialog instanceof AppCompatDialog)) {
            super.setupDialog(dialog, style);
            return;
        }
        AppCompatDialog styledDialog = (AppCompatDialog) dialog;
        // Styles 1 and 2 only request the window feature, style 3 first adds window flags and then
        // requests it, and any other style changes nothing.
        switch (style) {
            case 1:
            case 2:
                break;
            case 3:
                dialog.getWindow().addFlags(24);
                break;
            default:
                return;
        }
        styledDialog.supportRequestWindowFeature(1);
    }
}
