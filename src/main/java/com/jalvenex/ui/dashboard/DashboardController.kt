/*
 * Turns three nullable lists (banners, continue-listening tracks and dashboard sections) into
 * Epoxy models, and Typed3EpoxyController rebuilds them every time its data is set. buildModels
 * adds rows in a fixed order: a banner carousel, then a continue-listening header and carousel,
 * then one block per section, chosen by the section's content type. Each tappable model gets a
 * small nested listener that keeps the section or item it was built for and forwards the tap to
 * the DashboardCallbacks given to the constructor. Section-based callbacks report the section's
 * sequence minus one as their position.
 */
package com.jalvenex.ui.dashboard

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.jalvenex.R
import com.jalvenex.data.db.entity.Banner
import com.jalvenex.data.db.entity.Dashboard
import com.jalvenex.data.db.entity.Section
import com.jalvenex.player.PlayerModels.PlayerTrack as RalleNiaResponse
import com.jalvenex.ui.dashboard.section.album.AlbumItemModel_
import com.jalvenex.ui.dashboard.section.album.HeaderAlbumItemModel_
import com.jalvenex.ui.dashboard.section.banner.BannerCarouselModel
import com.jalvenex.ui.dashboard.section.banner.BannerItemModel_
import com.jalvenex.ui.dashboard.section.channel_album.ChannelAlbumItemModel_
import com.jalvenex.ui.dashboard.section.channel_album.HeaderChannelAlbumItemModel_
import com.jalvenex.ui.dashboard.section.episode.EpisodeItemModel_
import com.jalvenex.ui.dashboard.section.episode.HeaderEpisodeItemModel_
import com.jalvenex.ui.utils.ViewBindingHolder
import com.jalvenex.vo.ContentType
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.Typed3EpoxyController
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.ModelGroupHolder
import com.airbnb.epoxy.OnModelBoundListener
import app.ui.home.AlbumHeaderItemModel
import app.ui.home.RalleNiaItemModel
import reporting.Analytics

/**
 * The callbacks stay private to the controller, and the nested listener classes reach them through
 * the controller reference each one is given.
 */
class DashboardController(private val callbacks: DashboardCallbacks) :
    Typed3EpoxyController<List<Banner>?, List<RalleNiaResponse>?, List<Section>?>() {
    /**
     * A null list leaves its rows out. An empty banner list adds no carousel because of the addIf
     * check, and an empty track list skips the whole continue-listening block.
     */
    override fun buildModels(
        banners: List<Banner>?, ralleNiaResponses: List<RalleNiaResponse>?,
        sections: List<Section>?
    ) {
        // An exception thrown while building is caught and only printed, so models added before
        // the failure stay in this build and the later ones are left out.
        try {

            if (banners != null) {
                // The index comes from the banner list itself, so a tap reports the banner's place
                // among all banners: the third banner reports 2.
                banners.mapIndexed { index, banner ->
                    BannerItemModel_()
                        .id(banner.slug)
                        .banner(banner)
                        .clickListener(
                            BannerClickListener(
                                index,
                                this@DashboardController
                            )
                        )
                }
                    .let { models ->
                        BannerCarouselModel()
                            .id("banners")
                            .padding(Carousel.Padding.dp(16, 16, 16, 25, 10))
                            .numViewsToShowOnScreen(1.05f)
                            .models(models)
                            .addIf(models.isNotEmpty(), this@DashboardController)
                    }

            }

            if (ralleNiaResponses != null && ralleNiaResponses.isNotEmpty()) {
                // The constructor flag is true only above six tracks. Seven tracks give true and
                // six give false.
                AlbumHeaderItemModel(ralleNiaResponses.size > 6)
                    .id("continue_header")
                    .setHeading("Continue listening")
                    .setClickListener(EmptyClickListener.NO_OP)
                    .addIf(ralleNiaResponses.isNotEmpty(), this@DashboardController)

                // Each track model is keyed by its track id, and its listener keeps the track so
                // the callback receives the full item.
                ralleNiaResponses.map {
                    RalleNiaItemModel()
                        .id(it.id)
                        .setRalleNiaResponse(it)
                        .setClickListener(
                            RalleNiaClickListener(
                                it,
                                this@DashboardController
                            )
                        )
                }
                    .let {
                        // Carousel padding arguments are left, top, right, bottom and item spacing
                        // in dp. The 2 dp top padding keeps the carousel close to the header above
                        // it.
                        CarouselModel_()
                            .id("continue_listen")
                            .models(it)
                            .padding(Carousel.Padding.dp(16, 2, 16, 16, 10))
                            .addIf(it.isNotEmpty(), this@DashboardController)

                    }
            }


            if (sections != null) {
                // The section's name picks its layout. Any content type other than album, episode
                // or special shows reaches the empty else branch and adds nothing.
                sections.forEachIndexed { index, section ->
                    val contentType = ContentType.fromValue(section.sectionName)

                    when (contentType) {

                        ContentType.ALBUM -> {
                            section.dashboardList?.let { albums ->
                                // Album rows are only shown once a section has at least four albums
                                if (albums.isNotEmpty() && albums.size >= 4) {
                                    // The header flag is true only above four albums. Five albums
                                    // give true and exactly four give false, while fewer than four
                                    // skip the section entirely.
                                    with(HeaderAlbumItemModel_(albums.size > 4))
                                    {
                                        // The header id joins name and sequence, so two sections
                                        // with the same name still get distinct ids as long as
                                        // their sequences differ.
                                        id(section.sectionName, section.sequence.toLong())
                                        section(section)
                                        clickListener(
                                            AlbumHeaderClickListener(
                                                section = section,
                                                controller = this@DashboardController
                                            )
                                        )
                                    }.addTo(this@DashboardController)

                                    // Every album listener keeps the section it came from, so the
                                    // callback gets the tapped item plus that section's position,
                                    // name and title.
                                    albums.map {
                                        AlbumItemModel_()
                                            .id(it.slug)
                                            .dashboard(it)
                                            .clickListener(
                                                AlbumItemClickListener(
                                                    section = section,
                                                    controller = this@DashboardController
                                                )
                                            )
                                    }.let {
                                        // The carousel id includes the sequence, so each album
                                        // section has its own carousel id. The carousel is added
                                        // with addTo, which has no condition.
                                        CarouselModel_()
                                            .id("albums", section.sequence.toLong())
                                            .padding(Carousel.Padding.dp(16, 2, 16, 16, 10))
                                            .models(it)

                                    }.addTo(this@DashboardController)
                                }

                            }
                        }
                        ContentType.Episode -> {
                            run {
                                section.dashboardList?.let {
                                    if (it.isNotEmpty()) {
                                        // An episode section needs only one item to be shown. The
                                        // header flag is true above six episodes, so seven give
                                        // true and six give false.
                                        HeaderEpisodeItemModel_(it.size > 6)
                                            .id(section.sectionName, section.sequence.toLong())
                                            .section(section)
                                            .clickListener(
                                                EpisodeHeaderClickListener(
                                                    section = section,
                                                    controller = this@DashboardController
                                                )
                                            )
                                            .addIf(it.isNotEmpty(), this@DashboardController)

                                        // Episode items are keyed by slug. Their carousel uses an
                                        // 8 dp top and 2 dp right padding, unlike the other
                                        // carousels.
                                        it.map { episode ->
                                            EpisodeItemModel_()
                                                    .id(episode.slug)
                                                    .dashboard(episode)
                                                    .clickListener(
                                                        EpisodeItemClickListener(
                                                            section=section,
                                                            controller = this@DashboardController
                                                        )
                                                    )

                                        }.let { models ->
                                            CarouselModel_()
                                                .id("episode", section.sequence.toLong())
                                                .padding(Carousel.Padding.dp(16, 8, 2, 16, 10))
                                                .models(models)

                                        }.addTo(this@DashboardController)
                                    }
                                }
                            }
                        }
                        ContentType.SPECIAL_SHOWS->{
                            // Each special-shows section builds one group holding a header and a
                            // carousel. The group is added only when the section has items.
                            section.dashboardList.let { specialShow ->
                                if (specialShow.isNotEmpty()) {
                                    // Header and shows are grouped so the section colour can be drawn behind both
                                    GroupModel_().apply {
                                        // The group is keyed by the section title, while its inner
                                        // header uses the name and sequence.
                                        id(section.title)
                                        // The group inflates this layout and places its two child
                                        // models inside it.
                                        layout(R.layout.view_holder_channel_albums)
                                        // This binder sets the group's background from the section
                                        // colour each time Epoxy binds the group.
                                        onBind(
                                            ChannelAlbumsBackgroundBinder(
                                                section,
                                                this@DashboardController
                                            )
                                        )

                                        add(HeaderChannelAlbumItemModel_().apply {
                                            id(section.sectionName, section.sequence.toLong())
                                            section(section)
                                            // Header taps go to the shared logging listener, which
                                            // calls no dashboard callback.
                                            clickListener(ChannelHeaderLogListener.NO_OP)

                                        })

                                        add(specialShow.map {
                                            // Every show item gets the same fixed colour string.
                                            // Items are keyed by slug plus sequence, so the same
                                            // show in two sections gets distinct ids.
                                            ChannelAlbumItemModel_("#DEFFFFFF")
                                                .id(it.slug, section.sequence.toLong())
                                                .dashboard(it)
                                                .clickListener(
                                                    ChannelAlbumItemClickListener(
                                                        section = section,
                                                        controller = this@DashboardController
                                                    )
                                                )
                                        }.let {
                                            // This carousel has 16 dp padding on every side and 10
                                            // dp between items.
                                            CarouselModel_()
                                                .id("channelShows", section.sequence.toLong())
                                                .models(it)
                                                .padding(Carousel.Padding.dp(16, 16, 16, 16, 10))

                                        })

                                    }.addTo(this@DashboardController)

                                }

                            }
                        }
                        else -> {
                        }

                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Keeps the index recorded in buildModels and reports it with the model's banner, instead of
     * the position Epoxy passes to onClick.
     */
    class BannerClickListener(
        private val position: Int,
        private val controller: DashboardController
    ) : OnModelClickListener<BannerItemModel_, ViewBindingHolder> {
        override fun onClick(
            model: BannerItemModel_,
            viewHolder: ViewBindingHolder,
            view: View,
            position: Int
        ) {
            controller.callbacks.onBannerClick(model.banner, this.position)
        }
    }

    class AlbumHeaderClickListener(
        private val section: Section,
        private val controller: DashboardController
    ) : OnModelClickListener<HeaderAlbumItemModel_, ViewBindingHolder> {
        override fun onClick(
            model: HeaderAlbumItemModel_,
            viewHolder: ViewBindingHolder,
            view: View,
            position: Int
        ) {
            // The section passed on comes from the model, while the position comes from the stored
            // section: sequence 3 gives position 2.
            controller.callbacks.onAlbumHeaderClick(model.section, section.sequence - 1)
        }
    }

    class AlbumItemClickListener(
        private val section: Section,
        private val controller: DashboardController
    ) : OnModelClickListener<AlbumItemModel_, ViewBindingHolder> {
        override fun onClick(
            model: AlbumItemModel_,
            viewHolder: ViewBindingHolder,
            view: View,
            position: Int
        ) {
            // Sends the tapped album together with the stored section's position, name and title.
            controller.callbacks.onAlbumClick(model.dashboard, section.sequence - 1,section.sectionName,section.title)
        }
    }

    class EpisodeHeaderClickListener(
        private val section: Section,
        private val controller: DashboardController
    ) : OnModelClickListener<HeaderEpisodeItemModel_, ViewBindingHolder> {
        override fun onClick(
            model: HeaderEpisodeItemModel_,
            viewHolder: ViewBindingHolder,
            view: View,
            position: Int
        ) {
            // The position is again the section sequence minus one, so the first section with
            // sequence 1 reports 0.
            controller.callbacks.onEpisodeHeaderClick(model.section, section.sequence - 1)
        }
    }


    class ChannelAlbumItemClickListener(
        private val section: Section,
        private val controller: DashboardController
    ) : OnModelClickListener<ChannelAlbumItemModel_, ViewBindingHolder> {
        override fun onClick(
            model: ChannelAlbumItemModel_,
            viewHolder: ViewBindingHolder,
            view: View,
            position: Int
        ) {
            // Channel show taps use the same onAlbumClick callback as album taps, with the same
            // section-derived arguments.
            controller.callbacks.onAlbumClick(model.dashboard, section.sequence - 1,section.sectionName,section.title)
        }
    }
    class EpisodeItemClickListener(
        private val section: Section,
        private val controller: DashboardController
    ) : OnModelClickListener<EpisodeItemModel_, ViewBindingHolder> {
        override fun onClick(
            model: EpisodeItemModel_,
            viewHolder: ViewBindingHolder,
            view: View,
            position: Int
        ) {
            // Sends the episode with its section's position, name and title, mirroring album taps.
            controller.callbacks.onEpisodeClick(model.dashboard, section.sequence - 1,section.sectionName,section.title)
        }
    }

    class RalleNiaClickListener(
        private val item: RalleNiaResponse,
        private val controller: DashboardController
    ) : OnModelClickListener<RalleNiaItemModel, ViewBindingHolder> {
        override fun onClick(
            model: RalleNiaItemModel,
            viewHolder: ViewBindingHolder,
            view: View,
            position: Int
        ) {
            // Unlike the section listeners, this passes the position Epoxy supplies for the
            // clicked model. contentId must be set, because the !! throws NullPointerException
            // when it is null.
            controller.callbacks.onContinueListeningClick(position, item, item.contentId!!)
        }
    }

    internal class ChannelAlbumsBackgroundBinder(private val section: Section,controller: DashboardController) :
        OnModelBoundListener<GroupModel_, ModelGroupHolder> {
        override fun onModelBound(model: GroupModel_, viewHolder: ModelGroupHolder?, position: Int) {
            // Nothing is coloured when Epoxy passes a null holder.
            val cl = viewHolder?.rootView ?: return
            try {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. Any other value
                // throws and lands in the catch below.
                cl.setBackgroundColor(Color.parseColor(section.color))
            } catch (e: Exception) {
                // Unparseable section colour: report it and use the default background
                Analytics.getInstance().logException(e)
                cl.setBackgroundColor(ContextCompat.getColor(cl.context, R.color.lightPink))
            }
        }
    }
    /**
     * A tap on this header only logs the root view's height and width at verbose level. One shared
     * NO_OP instance serves every special-shows header.
     */
    class ChannelHeaderLogListener : OnModelClickListener<HeaderChannelAlbumItemModel_, ViewBindingHolder> {
         companion object {
            val NO_OP = ChannelHeaderLogListener()
        }
        override fun onClick(
            model: HeaderChannelAlbumItemModel_,
            viewHolder: ViewBindingHolder,
            view: View,
            position: Int
        ) {
            var hight = viewHolder.viewBinding.root.height
            var width = viewHolder.viewBinding.root.width
            Log.v("getBackgroundImageHeight", "hight --"+hight+"....width --"+width )
            model.section
        }
    }

    /**
     * Its single shared NO_OP instance ignores every tap on the continue-listening header.
     */
    class EmptyClickListener : OnModelClickListener<AlbumHeaderItemModel, ViewBindingHolder> {
        companion object {
            val NO_OP = EmptyClickListener()
        }

        override fun onClick(
            model: AlbumHeaderItemModel,
            viewHolder: ViewBindingHolder,
            view: View,
            position: Int
        ) {

        }
    }

    /**
     * Receives every action the dashboard rows forward. Positions are the section sequence minus
     * one, except for banners, which use their list index, and continue-listening, which uses the
     * position Epoxy supplies.
     */
    interface DashboardCallbacks {
        fun onBannerClick(banner: Banner, position: Int)
        fun onAlbumHeaderClick(section: Section, position: Int)
        fun onAlbumClick(dashboard: Dashboard, sequesnce: Int, sectionName: String,title: String?)
        fun onEpisodeHeaderClick(section: Section, position: Int)
        fun onEpisodeClick(dashboard: Dashboard, sequesnce: Int, sectionName: String,title: String?)
        fun onContinueListeningClick(position: Int, item: RalleNiaResponse, id: Long)
    }

}
