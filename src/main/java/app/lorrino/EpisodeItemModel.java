package app.lorrino;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.jalvenex.R;
import com.jalvenex.data.remote.NetworkLorriNoResult;
import com.jalvenex.ui.utils.ViewBindingHolder;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.image.ImageLoader;
import app.ui.binding.EpisodeItemBinding2;

/**
 * One card of the view-all episodes grid: the episode's artwork, title, show and language. Setters
 * call onMutation() first, as Epoxy's generated models do.
 */
public class EpisodeItemModel extends ViewBindingModel<EpisodeItemBinding2> {
    private NetworkLorriNoResult episode;

    private View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_episode;
    }

    /**
     * The home rows bind the same layout through EpisodeItemBinding, and the Epoxy lists of one
     * activity share their recycled views by view type, so this card keeps a type of its own.
     */
    @Override
    protected int getViewType() {
        return R.id.episode_container;
    }

    @Override
    public void bind(EpisodeItemBinding2 binding) {
        binding.episodeNameText.setText(episode.getTitle());
        binding.showNameText.setText(episode.getShowName());
        binding.albumLanguageText.setText(episode.getFullLanguage());
        ImageLoader.loadImage(binding.artImage, episode.getFeaturedImageUrl(), 400, 400, false, false);
        binding.getRoot().setOnClickListener(clickListener);
    }

    public EpisodeItemModel episode(NetworkLorriNoResult episode) {
        onMutation();
        this.episode = episode;
        return this;
    }

    public NetworkLorriNoResult episode() {
        return episode;
    }

    /** The listener gets this model, its holder, the clicked view and the position. */
    public EpisodeItemModel clickListener(OnModelClickListener<EpisodeItemModel, ViewBindingHolder> clickListener) {
        onMutation();
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    @Override
    public EpisodeItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EpisodeItemModel) || !super.equals(o)) {
            return false;
        }
        EpisodeItemModel that = (EpisodeItemModel) o;
        // The listener counts only by whether it is set, as in Epoxy's generated models.
        return (episode != null ? episode.equals(that.episode) : that.episode == null)
                && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (episode != null ? episode.hashCode() : 0);
        return 31 * result + (clickListener != null ? 1 : 0);
    }
}
