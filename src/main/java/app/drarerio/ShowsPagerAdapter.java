package app.drarerio;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.download.ui.DownloadFragment;
import com.jalvenex.ui.drarerio.subscription.SubscriptionFragment;

/**
 * Pager for the shows screen. Position 0 holds subscriptions and position 1 holds downloads.
 */
public final class ShowsPagerAdapter extends FragmentStateAdapter {
    private final int pageCount;

    /**
     * Constructor for ShowsPagerAdapter.
     *
     * @param fm        Activity hosting the pages
     * @param pageCount Number of pages in ViewPager
     */
    public ShowsPagerAdapter(FragmentActivity fm, int pageCount) {
        super(fm);
        // The count is reported as given. A value below 2 hides the downloads page.
        this.pageCount = pageCount;
    }
    /**
     * Returns the Fragment for the specified position.
     *
     * @param position Position of page
     * @return Fragment corresponding to the position
     */
    @Override
    @org.jetbrains.annotations.NotNull
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new SubscriptionFragment();
            case 1:
                return new DownloadFragment();
            // Any other position, which happens when pageCount exceeds 2, falls back to
            // subscriptions.
            default:
                return new SubscriptionFragment();
        }
    }
    @Override
    public int getItemCount() {
        return this.pageCount;
    }
}
