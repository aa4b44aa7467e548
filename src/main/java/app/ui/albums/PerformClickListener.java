/*
 * Forwards clicks on an album row's root view to its card, so both reach the same listener.
 */
package app.ui.albums;

import android.view.View;

import app.ui.binding.ListItemAlbumBinding;

final class PerformClickListener implements View.OnClickListener {
    final ListItemAlbumBinding binding;

    @Override
    public final void onClick(View view) {
        this.binding.card.performClick();
    }

    PerformClickListener(ListItemAlbumBinding binding) {
        this.binding = binding;
    }
}
