package app.mapper;

import com.jalvenex.data.db.entity.Banner;
import com.jalvenex.data.db.entity.Category;
import com.jalvenex.data.db.entity.Channel;
import com.jalvenex.data.db.entity.Dashboard;
import com.jalvenex.data.db.entity.GuestUser;
import com.jalvenex.data.db.entity.HasSubscribe;
import com.jalvenex.data.db.entity.SearchItem;
import com.jalvenex.data.db.entity.SearchResult;
import com.jalvenex.data.db.entity.SearchResultPage;
import com.jalvenex.data.db.entity.SearchSection;
import com.jalvenex.data.db.entity.Section;
import com.jalvenex.data.db.entity.Subscription;
import com.jalvenex.data.db.entity.SubscriptionSection;
import com.jalvenex.data.remote.Artist;
import com.jalvenex.data.remote.BannerResponse;
import com.jalvenex.data.remote.CategoryListResponse;
import com.jalvenex.data.remote.ChannelListResponse;
import com.jalvenex.data.remote.RalleNiaResponse;
import com.jalvenex.data.remote.DashboardResponse;
import com.jalvenex.data.remote.EpisodeLikeResponse;
import com.jalvenex.data.remote.ImageAssetResponse;
import com.jalvenex.data.remote.LanguagePreference;
import com.jalvenex.data.remote.NetworkBannerAction;
import com.jalvenex.data.remote.NetworkCategoryListResult;
import com.jalvenex.data.remote.NetworkChannelListResult;
import com.jalvenex.data.remote.NetworkDashboardDolbyItem;
import com.jalvenex.data.remote.NetworkDashboardItem;
import com.jalvenex.data.remote.NetworkDashboardResult;
import com.jalvenex.data.remote.NetworkEpisodeCategory;
import com.jalvenex.data.remote.NetworkEpisodeList;
import com.jalvenex.data.remote.NetworkEpisodeShow;
import com.jalvenex.data.remote.NetworkSearchItem;
import com.jalvenex.data.remote.NetworkSearchResult;
import com.jalvenex.data.remote.SearchResponse;
import com.jalvenex.data.remote.SearchResultResponse;
import com.jalvenex.data.remote.SubShowChanResponse;
import com.jalvenex.data.remote.SubscribeResponse;
import com.jalvenex.data.remote.SubscribeShowsChannel;
import com.jalvenex.data.remote.UserPrefResponse;
import com.jalvenex.data.remote.ads.BannerAdResponse;
import com.jalvenex.player.ContentType2;
import com.jalvenex.player.PlayerModels;
import com.jalvenex.ui.dashboard.section.banner.BannerType;
import com.jalvenex.vo.User;

import model.DashboardPage;
import model.ImageAsset;
import model.LikedEpisode;
import model.User2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import km.h_2;

import kotlin.comparisons.ComparisonsKt;

import lm.p_2;

import app.livedata.AudioCodecChecker;

import wm.i_2;
import wm.k_2;

/**
 * Data mappers of all network module data.
 */
public final class DataMappers {

    /**
     * Builds one Dashboard per item, in input order; an empty input gives an empty list.
     */
    public static List<Dashboard> toDashboardList(List<NetworkDashboardItem> _list) {
        i_2.g( _list, "list");

        int x;

        x= p_2.t(_list, 10);

        ArrayList<Dashboard> dashboards = new ArrayList<Dashboard>(x);
        for(NetworkDashboardItem item : _list)
            dashboards.add(toDashboard(item));

        return dashboards;
    }

    /**
     * Builds one SearchItem per item, in input order; an empty input gives an empty list.
     */
    public static List<SearchItem> toSearchItemList(List<NetworkSearchItem> _list) {
        i_2.g( _list, "list");

        int x;

        x= p_2.t(_list, 10);

        ArrayList<SearchItem> dashboards = new ArrayList<SearchItem>(x);
        for(NetworkSearchItem item : _list)
            dashboards.add(toSearchItem(item));

        return dashboards;
    }

    /**
     * Builds one Subscription per item, in input order; an empty input gives an empty list.
     */
    public static List<Subscription> toSubscriptionList(List<SubscribeShowsChannel> _list) {
        i_2.g( _list, "list");

        int x;

        x= p_2.t(_list, 10);

        ArrayList<Subscription> dashboards = new ArrayList<Subscription>(x);
        for(SubscribeShowsChannel item : _list)
            dashboards.add(toSubscription(item));

        return dashboards;
    }

    /**
     * Builds one language preference per item, in input order; an empty input gives an empty list.
     */
    public static List<com.jalvenex.data.db.entity.LanguagePreference> toLanguagePreferenceList(List<LanguagePreference> _list) {
        i_2.g( _list, "list");

        int x;

        x= p_2.t(_list, 10);

        ArrayList<com.jalvenex.data.db.entity.LanguagePreference> dashboards = new ArrayList<com.jalvenex.data.db.entity.LanguagePreference>(x);
        for(LanguagePreference item : _list)
            dashboards.add(toUserLanguage(item));

        return dashboards;
    }

    public static List<Banner> toBannerPage(List<BannerResponse> $this$toBannerPage) {
        i_2.g($this$toBannerPage, "$this$toBannerPage");
        int collectionSizeOrDefault = p_2.t($this$toBannerPage, 10);
        ArrayList<Banner> bannerArrayList = new ArrayList<>(collectionSizeOrDefault);

        for (BannerResponse bannerResponse : $this$toBannerPage) {
            String image = bannerResponse.c();
            String actionType = bannerResponse.e();
            NetworkBannerAction action = bannerResponse.a();
            // A banner without an action gets actionId -1 and an empty action type url. actionUrl
            // and title pass through as received and may be null.
            int actionId = action != null ? action.a() : -1;
            NetworkBannerAction action1 = bannerResponse.a();
            String actionTypeUrl = action1 != null ? action1.b() : null;
            String uniqueSlug = bannerResponse.h();
            String actionUrl = bannerResponse.b();
            String title = bannerResponse.d();
            String podcast = bannerResponse.g();
            // Plain banners default a missing podcast to "", while ad banners below pass null for
            // it.
            Banner bannerElement = new Banner(uniqueSlug, image, actionType, actionId, actionTypeUrl != null ? actionTypeUrl : "", actionUrl, title, null, podcast != null ? podcast : "", BannerType.Banner, 128, null);
            bannerArrayList.add(bannerElement);
        }
        return bannerArrayList;
    }

    public static List<Banner> toAdBannerPage(List<BannerAdResponse> $this$toBannerPageFor) {
        i_2.g($this$toBannerPageFor, "$this$toBannerPageFor");
        int collectionSizeOrDefault = p_2.t($this$toBannerPageFor, 10);
        ArrayList<Banner> bannerArrayList = new ArrayList<>(collectionSizeOrDefault);

        for (BannerAdResponse bannerResponse : $this$toBannerPageFor) {
            String image = bannerResponse.c();
            String actionType = bannerResponse.d();
            String actionTypeUrl = bannerResponse.b();
            String uniqueSlug = bannerResponse.h();
            String actionUrl = bannerResponse.a();
            String title = bannerResponse.g();
            String providerLogo = bannerResponse.e();
            // Ad banners never carry an action id, so it is always -1, and podcast is null for
            // every ad banner.
            Banner bannerElement = new Banner(uniqueSlug, image, actionType, -1, actionTypeUrl != null ? actionTypeUrl : "", actionUrl, title, providerLogo != null ? providerLogo : null, null, BannerType.BannerAdvertisement, 256, null);
            bannerArrayList.add(bannerElement);
        }
        return bannerArrayList;
    }

    public static List<Category> toCategories(CategoryListResponse $this$toCategories) {
        i_2.g($this$toCategories, "$this$toCategories");

        List<Category> list;
        List<NetworkCategoryListResult> categories ;

        categories = $this$toCategories.d();
        list = new ArrayList<>(p_2.t(categories, 10));

        // One Category per entry of d(), in the order received.
        for (NetworkCategoryListResult item : categories) {
            Category category = new Category(item.d(), item.c(), item.a(), item.b());
            list.add(category);
        }

        return list;
    }

    public static List<Channel> toChannels(ChannelListResponse $this$toChannels) {
        i_2.g($this$toChannels, "$this$toChannels");

        List<Channel> list;
        List<NetworkChannelListResult> categories ;

        categories = $this$toChannels.d();
        list = new ArrayList<Channel>(p_2.t(categories, 10));

        // One Channel per entry of d(), in the order received.
        for (NetworkChannelListResult item : categories) {
            Channel category = new Channel(item.c(), item.b(), item.a());
            list.add(category);
        }

        return list;
    }

    public static Dashboard toDashboard(NetworkDashboardItem $this$toDashboard) {
        i_2.g($this$toDashboard, "$this$toDashboard");

        String uniqueSlug = $this$toDashboard.m();
        String podcastUniqueSlug = $this$toDashboard.k();
        if (podcastUniqueSlug == null) {
            podcastUniqueSlug = "";
        }
        String title = $this$toDashboard.g();
        if (title == null) {
            title = "";
        }
        String podcastSlug = $this$toDashboard.j();
        if (podcastSlug == null) {
            podcastSlug = "";
        }
        String podcast = $this$toDashboard.i();
        if (podcast == null) {
            podcast = "";
        }
        String language = $this$toDashboard.f();
        if (language == null) {
            language = "";
        }
        String type = $this$toDashboard.l();
        if (type == null) {
            type = "";
        }
        Boolean isLive = $this$toDashboard.o();
        if (isLive == null) {
            isLive = false;
        }
        String image = $this$toDashboard.c();
        if (image == null) {
            image = "";
        }
        NetworkDashboardDolbyItem dolbyItem = $this$toDashboard.b();
        // tag doubles as the "" fallback for both Dolby fields and only later takes the category.
        // Keep the category assignment after the Dolby fallbacks, or a missing Dolby text or
        // detail would pick up the category instead of "".
        String tag = "";
        String dolbyText;
        if (dolbyItem == null || (dolbyText = dolbyItem.c()) == null) {
            dolbyText = tag;
        }
        NetworkDashboardDolbyItem dolbyItem2 = $this$toDashboard.b();
        String dolbyDetail;
        if (dolbyItem2 == null || (dolbyDetail = dolbyItem2.b()) == null) {
            dolbyDetail = tag;
        }
        String language2 = $this$toDashboard.d();
        if (language2 == null) {
            language2 = "";
        }
        String category = $this$toDashboard.a();
        if (category != null) {
            tag = category;
        }

        // Only uniqueSlug may be null here. Every other string defaults to "" and isLive to false.
        // The constructor takes podcastSlug before podcastUniqueSlug, the reverse of the order
        // they are read.
        return new Dashboard(uniqueSlug, podcastSlug, podcastUniqueSlug, title, podcast, language, type, isLive, image, dolbyText, language2, tag, dolbyDetail);
    }

    public static DashboardPage toDashboardPage(DashboardResponse $this$toDashboardPage) {
        i_2.g($this$toDashboardPage, "$this$toDashboardPage");

        List<NetworkDashboardResult> results = $this$toDashboardPage.d();

        // A null or empty result list makes the whole page null, so count, next and previous are
        // dropped too.
        boolean hasResult = results != null && !results.isEmpty();

        if (hasResult) {
            List<NetworkDashboardResult> results2 = $this$toDashboardPage.d();
            List<NetworkDashboardResult> sections = new ArrayList<>();
            for (NetworkDashboardResult result : results2) {
                // Sections with a null d() are dropped, so the contentType read below is never
                // null.
                if (result.d() != null) {
                    sections.add(result);
                }
            }

            List<Section> sections5 = new ArrayList<>(p_2.t(sections, 10));
            for (NetworkDashboardResult section : sections) {

                String contentType = section.d();
                int displayOrder = section.f();
                String title = section.i();
                if (title == null) {
                    title = "";
                }
                String subtitle = section.j();
                if (subtitle == null) {
                    subtitle = "";
                }
                String image = section.g();
                String backgroundColorCode = section.c();
                if (backgroundColorCode == null) {
                    backgroundColorCode = "";
                }
                String bannerImageMobile = section.b();
                if (bannerImageMobile == null) {
                    bannerImageMobile = "";
                }
                String classCode = section.h();
                if (classCode == null) {
                    classCode = "";
                }
                String titleCode = section.a();
                if (titleCode == null) {
                    titleCode = "";
                }

                List<NetworkDashboardItem> results3 = section.e();
                if (results3 == null) {
                    results3 = p_2.i();
                }

                List<Dashboard> list2 = toDashboardList(results3);
                Section element = new Section(contentType, displayOrder, title, image, subtitle, backgroundColorCode, classCode, bannerImageMobile, titleCode, list2);
                sections5.add(element);
            }

            // Sections are ordered by their g() through compareValues, which places null before
            // any value.
            List<Section> list = p_2.D0(sections5, new Comparator<Section>() {
                @Override
                public final int compare(Section first, Section second) {
                    return ComparisonsKt.compareValues(first.g(), second.g());
                }
            });

            int count = $this$toDashboardPage.a();
            String next = $this$toDashboardPage.b();
            String previous = $this$toDashboardPage.c();
            return new DashboardPage(count, next, previous, list);
        }

        return null;
    }

    public static GuestUser toGuestUser(User $this$toGuestUser) {
        i_2.g($this$toGuestUser, "$this$toGuestUser");

        String token = $this$toGuestUser.b();
        String userUniqueSlug = $this$toGuestUser.d();
        if (userUniqueSlug == null) {
            userUniqueSlug = "";
        }
        // Only userUniqueSlug is defaulted to ""; token, locale, displayName and imageUrl may stay
        // null.
        String locale = $this$toGuestUser.a();
        String displayName = $this$toGuestUser.f();
        String imageUrl = $this$toGuestUser.e();

        return new GuestUser(token, userUniqueSlug, locale, displayName, imageUrl);
    }

    public static List<PlayerModels.PlayerTrack> toPlayerTracks(List<RalleNiaResponse> $this$toIPlayerTrack) {
        i_2.g($this$toIPlayerTrack, "$this$toIPlayerTrack");

        int x;

        x= p_2.t($this$toIPlayerTrack, 10);

        ArrayList<PlayerModels.PlayerTrack> playerList = new ArrayList<PlayerModels.PlayerTrack>(x);

        for(RalleNiaResponse resp : $this$toIPlayerTrack) {
            // Every nested field comes from f(), which must be non-null for each response.
            String uniqueSlug = resp.f().i();
            int sequence = resp.f().c();
            String label1 = resp.f().h();
            String audioUrl = resp.f().a();
            String labelSynopsis = "";
            String imageUrl = resp.f().d();
            String languageCode = resp.h();
            int durationSeconds = resp.f().f();
            boolean isLIve = resp.f().e();
            Artist artist = resp.a();
            // Without an artist, primaryName stays null rather than "".
            String primaryName = artist != null ? artist.b() : null;
            String primaryNameCaption = resp.m();
            String primaryNameDescription = resp.o();
            // Secondary names are always empty and categoryName is always null for these tracks.
            // Both the remaining and the played time come from i(), and both duration texts come
            // from l().
            String secondaryName = "";
            String secondaryNameCaption = "";
            String secondaryNameDescription = "";
            Integer episodeLikesCount = resp.c();
            String categoryUniqueSlug = resp.f().b();
            String categoryName = null;
            String durationHumanRead = resp.l();
            String durationHuman = resp.l();
            Long remainingTime = resp.i();
            Long res = resp.i();
            long l = 0L;
            boolean b = false;
            ContentType2 type = ContentType2.Episode;

            PlayerModels.PlayerTrack newOia = new PlayerModels.PlayerTrack(
                    uniqueSlug, sequence, label1, audioUrl, labelSynopsis, imageUrl,
                    languageCode, durationSeconds, isLIve, b, primaryName, primaryNameCaption,
                    primaryNameDescription, secondaryName, secondaryNameCaption, secondaryNameDescription,
                    episodeLikesCount, categoryUniqueSlug, categoryName, remainingTime, res, l, b, durationHumanRead,
                    durationHuman, type, null, null, null, null, null, (2082734080), null);

            playerList.add(newOia);
        }

        return playerList;
    }

    public static ImageAsset toImageAsset(ImageAssetResponse $this$toImageAsset) {
        i_2.g($this$toImageAsset, "$this$toImageAsset");

        String desc;
        StringBuilder sb = new StringBuilder();
        // desc is never null. StringBuilder writes a null value as the text "null", so a missing
        // c() becomes that four-character string rather than null.
        sb.append($this$toImageAsset.c());
        desc= sb.toString();

        return new ImageAsset(desc, $this$toImageAsset.d(), $this$toImageAsset.b(),
                $this$toImageAsset.a(), $this$toImageAsset.e());
    }

    public static List<LikedEpisode> toLikedList(List<EpisodeLikeResponse> $this$toLikedList) {
        i_2.g($this$toLikedList, "$this$toLikedList");

        // An empty input returns null, not an empty list, so callers must handle both null and a
        // list.
        if (!$this$toLikedList.isEmpty()) {
            int x;

            x= p_2.t($this$toLikedList, 10);

            ArrayList<LikedEpisode> episodes = new ArrayList<LikedEpisode>(x);

            for(EpisodeLikeResponse like : $this$toLikedList) {

                String showUniqueSlug = like.r();
                // Each like needs at least one entry in o(). Only the first entry supplies
                // showSlug, and an empty o() throws IndexOutOfBoundsException.
                String showSlug = like.o().get(0).e();
                String name = like.p();

                if (name == null) {
                    name = "";
                }

                String email = like.c();
                if (email == null) {
                    email = "";
                }

                int Sequence = like.g();
                String postUid = like.h();
                String type = like.e();
                Boolean publishState = like.j();

                LikedEpisode episode = new LikedEpisode(showUniqueSlug, showSlug, name, email,
                        Sequence, type, postUid, publishState);

                episodes.add(episode);
            }

            return episodes;
        }

        return null;
    }

    public static List<SearchSection> toSearchData(List<SearchResponse> $this$toSearchData) {
        i_2.g($this$toSearchData, "$this$toSearchData");


        // An empty input returns null. A non-empty input whose responses all have a null c()
        // returns an empty list instead.
        if (!$this$toSearchData.isEmpty()) {

            int x;

            ArrayList<SearchResponse> search = new ArrayList<SearchResponse>();

            // Responses with a null c() are skipped, because c() supplies the slug, sequence and
            // name of each section.
            for(SearchResponse response : $this$toSearchData)
                if (response.c() != null)
                    search.add(response);

            x = p_2.t(search, 10);

            ArrayList<SearchSection> section = new ArrayList<SearchSection>(x);

            // position of the section among the non-empty responses
            int index = 0;

            for(SearchResponse res : search) {

                String uniqueSlug = res.c().c();
                int Sequence = res.c().a();
                String name = res.c().b();
                String labelHeader = res.b();
                String labelFooter = res.d();
                List<SearchItem> items = toSearchItemList(res.a());

                // Only labelHeader is defaulted to ""; labelFooter may stay null.
                if (labelHeader == null) {
                    labelHeader = "";
                }

                SearchSection sec = new SearchSection(uniqueSlug, Sequence,
                        name, index, labelHeader, labelFooter, items);
                section.add(sec);

                ++index;
            }

            // Sorting happens after index was assigned, so index keeps the position before
            // sorting. For example, kept responses with sequences 3 and 1 get indexes 0 and 1, and
            // come out as (sequence 1, index 1) then (sequence 3, index 0).
            return p_2.D0(section, new Comparator<SearchSection>() {

                @Override
                public final int compare(SearchSection first, SearchSection second) {
                    return ComparisonsKt.compareValues(first.getSequence(), second.getSequence());
                }
            });
        }

        return null;
    }

    public static SearchItem toSearchItem(NetworkSearchItem $this$toSearchItem) {
        i_2.g($this$toSearchItem, "$this$toSearchItem");

        int Id = $this$toSearchItem.e();
        String name = $this$toSearchItem.d();

        if (name == null) {
            name = "";
        }

        String uniqueSlug = $this$toSearchItem.b();

        if (uniqueSlug == null) {
            uniqueSlug = "";
        }

        String image = $this$toSearchItem.a();

        if (image == null) {
            image = "";
        }

        String banner = $this$toSearchItem.c();

        if (banner == null) {
            banner = "";
        }

        // Every string field defaults to "", so a SearchItem built here never holds null text.
        return new SearchItem(Id, name, uniqueSlug, image, banner);

    }

    public static SearchResultPage toSearchResult(SearchResultResponse $this$toSearchResult) {
        i_2.g($this$toSearchResult, "$this$toSearchResult");

        int x;

        List<NetworkSearchResult> results = $this$toSearchResult.c();

        ArrayList<NetworkSearchResult> result = new ArrayList<NetworkSearchResult>();

        // Every result is copied unfiltered, so the output has one SearchResult per input entry,
        // in the same order.
        for(NetworkSearchResult res : results)
            result.add(res);

        x = p_2.t(result, 10);

        ArrayList<SearchResult> searchellt = new ArrayList<SearchResult>(x);

        for(NetworkSearchResult res_2 : result) {

            String showUniqueSlug = res_2.a();

            Boolean isLive = res_2.h();

            if (isLive == null) {
                isLive = false;
            }

            String audioContentType = res_2.b();
            String showName = res_2.c();

            if (showName == null) {
                showName = "";
            }

            String showSlug = res_2.d();

            if (showSlug == null) {
                showSlug = "";
            }

            String name = res_2.e();
            String type = res_2.f();
            String uniqueSlug_2 = res_2.g();

            // isLive, showName and showSlug are defaulted. name, type, uniqueSlug_2,
            // showUniqueSlug and audioContentType pass through and may be null.
            SearchResult auxe = new SearchResult(uniqueSlug_2, showSlug, showName, name,
                    showUniqueSlug, type, audioContentType, isLive);

            searchellt.add(auxe);
        }

        Integer pageNumber = $this$toSearchResult.a();
        float pageCount = $this$toSearchResult.b();
        String itemsPerPage = $this$toSearchResult.d();
        int limit = $this$toSearchResult.e();
        int offset = $this$toSearchResult.f();

        return new SearchResultPage(pageNumber, pageCount, searchellt, itemsPerPage, limit, offset );

    }

    public static com.jalvenex.data.db.entity.HasSubscribe toSubscribe(SubscribeResponse $this$toSubscribe) {
        i_2.g($this$toSubscribe, "$this$toSubscribe");

        boolean sub = $this$toSubscribe.b();
        int count = $this$toSubscribe.a();

        // Both values pass through unchanged.
        return new HasSubscribe(sub, count );
    }

    public static Subscription toSubscription(SubscribeShowsChannel $this$toSubscription) {
        i_2.g($this$toSubscription, "$this$toSubscription");
        return new Subscription(
                $this$toSubscription.f(),
                $this$toSubscription.e(),
                $this$toSubscription.c(),
                $this$toSubscription.d(),
                $this$toSubscription.a());
    }

    public static List<SubscriptionSection> toSubscriptionSection(final SubShowChanResponse $this$toSubscriptionSection){
        i_2.g($this$toSubscriptionSection, "$this$toSubscriptionSection");

        class SectionsProvider extends k_2<List<? extends SubscriptionSection>>
                implements vm.a_2<List<? extends SubscriptionSection>> {
            @Override
            public final List<SubscriptionSection> l() {
                // There are always exactly two sections, show first from a() and channel second
                // from b(), even when either list is empty.
                SubscriptionSection[] elems = new SubscriptionSection[]{
                        new SubscriptionSection("show", "show",
                                DataMappers.toSubscriptionList( $this$toSubscriptionSection.a())),
                        new SubscriptionSection("channel", "channel",
                                DataMappers.toSubscriptionList($this$toSubscriptionSection.b()))};

                return p_2.l(elems);
            }

            SectionsProvider() {
                super(0);
            }
        }

        return (List<SubscriptionSection>) h_2.b(new SectionsProvider()).getValue();

    }

    public static List<PlayerModels.PlayerTrack> toTrack(List<NetworkEpisodeList> $this$toTrack,
                                                         String durationHumanRead,
                                                         Integer lastPlayedPosition){
        i_2.g($this$toTrack, "$this$toTrack");
        int x;

        x= p_2.t($this$toTrack, 10);

        ArrayList<PlayerModels.PlayerTrack> trackList = new ArrayList<PlayerModels.PlayerTrack>(x);
        int index = 0;

        for(NetworkEpisodeList track : $this$toTrack) {
            String uniqueSlug = track.m();
            Integer episodeNo = track.f();

            // falls back to the list position when the episode has no number
            int sequence = episodeNo != null ? episodeNo : index;
            String label1 = track.l();
            String labelSynopsis = track.c();
            // The a() stream is used only when the episode flags it through o() and the device
            // reports an AC-4 decoder. Otherwise b() is used, so a device without that decoder
            // always gets b().
            String audioUrl = track.o() && AudioCodecChecker.instance.supportsAc4Decoder() ? track.a() : track.b();
            String imageUrl = track.g();

            NetworkEpisodeShow epShow = track.k();
            String languageCode;
            // A missing show leaves languageCode, primaryName, primaryNameCaption, secondaryName,
            // secondaryNameCaption and shortUrl all as "".
            if (epShow == null || (languageCode = epShow.b()) == null) {
                languageCode = "";
            }
            int durationSeconds = track.i();
            boolean isLIve = track.h();

            String primaryName;
            if (epShow == null || (primaryName = epShow.d()) == null) {
                primaryName = "";
            }
            String primaryNameCaption;
            if (epShow == null || (primaryNameCaption = epShow.e()) == null) {
                primaryNameCaption = "";
            }
            String primaryNameDescription = track.g();

            NetworkEpisodeCategory category;
            String secondaryName;
            if (epShow == null || (category = epShow.a()) == null || (secondaryName = category.a()) == null) {
                secondaryName = "";
            }
            NetworkEpisodeCategory category2;
            String secondaryNameCaption;
            if (epShow == null || (category2 = epShow.a()) == null || (secondaryNameCaption = category2.b()) == null) {
                secondaryNameCaption = "";
            }

            // A null lastPlayedPosition is stored as 0.
            Integer episodeLikesCount = lastPlayedPosition == null ? Integer.valueOf(0) : lastPlayedPosition;
            String categoryUniqueSlug = track.e();
            String categoryName = track.d();
            boolean isLiked = track.p();
            String durationHuman = track.j();
            String shortUrl;
            if (epShow == null || (shortUrl = epShow.c()) == null) {
                shortUrl = "";
            }

            // The remaining time, the played time and the following 0L start at zero for every
            // track built here.
            Long remainingTime = 0L;
            Long playedTime = 0L;
            ContentType2 type = ContentType2.Episode;

            PlayerModels.PlayerTrack aux = new PlayerModels.PlayerTrack(
                    uniqueSlug, sequence,
                    label1, labelSynopsis, audioUrl, imageUrl, languageCode, durationSeconds, isLIve, false,
                    durationHumanRead, primaryName, primaryNameCaption, primaryNameDescription,
                    secondaryName, secondaryNameCaption,
                    episodeLikesCount, categoryUniqueSlug, categoryName, remainingTime, playedTime, 0L, isLiked,
                    durationHuman, shortUrl,
                    type,
                    null, null, null, null, null, 471859200, null);

            trackList.add(aux);

                // index advances for every track, numbered or not. A fallback sequence therefore
                // equals the track's position in the input; for example, an unnumbered third track
                // gets 2.
                ++index;

        }

        return trackList;
    }

    /**
     * Calls {@link #toTrack} with the default arguments selected by the bit mask.
     */
    public static List toTrackWithDefaults(List list, String durationHumanRead, Integer lastPlayedPosition,
                                           int defaultsMask, Object marker) {
        // Bit 1 swaps durationHumanRead for "" and bit 2 swaps lastPlayedPosition for 0; marker is
        // ignored. For example, mask 3 calls toTrack(list, "", 0), while mask 2 keeps the given
        // durationHumanRead and passes 0.
        return toTrack(list, (defaultsMask & 1) != 0 ? "" : durationHumanRead,
                (defaultsMask & 2) != 0 ? Integer.valueOf(0) : lastPlayedPosition);
    }


    public static com.jalvenex.data.db.entity.LanguagePreference toUserLanguage(LanguagePreference $this$toUserLanguage) {
        i_2.g($this$toUserLanguage, "$this$toUserLanguage");
        String code = $this$toUserLanguage.a();
        // A missing language code is stored as "".
        if (code == null) {
            code = "";
        }
        return new com.jalvenex.data.db.entity.LanguagePreference(code);
    }

    public static User2 toUser(UserPrefResponse $this$toUser, String uid, boolean isNewUser) {
        i_2.g($this$toUser, "$this$toUser");

        i_2.g(uid, "uid");

        int age = $this$toUser.f();
        String email = $this$toUser.a();
        String city = $this$toUser.b();
        if (city == null) {
            city = "";
        }
        String country = $this$toUser.c();
        String name = $this$toUser.d();
        if (name == null) {
            name = "";
        }
        String imageUrl = $this$toUser.e();
        boolean isOnBoard = isNewUser;
        String uniqueSlug = $this$toUser.g().toString();
        List dbLanguages2 = toLanguagePreferenceList($this$toUser.g());
        int colabProfileId = $this$toUser.h();
        boolean showFeedback = $this$toUser.i();
        String lastName = $this$toUser.j();
        if (lastName == null) {
            lastName = "";
        }
        // city, name and lastName default to "", while email, country and imageUrl pass through
        // unchanged. isOnBoard mirrors isNewUser.
        return new User2(1, age, uid, email, city, country, name, imageUrl, isOnBoard, uniqueSlug, dbLanguages2, colabProfileId, showFeedback, lastName);
    }

}
