/*
 * Converts network response objects into database entities, player tracks and page models through
 * static functions, each of which first rejects a null receiver or required argument through
 * Intrinsics.checkNotNullParameter, which throws. The list mappers size an ArrayList from the
 * input and hand each element to a single-item mapper, such as toDashboardList to toDashboard or
 * toSubscriptionList to toSubscription, so the rules for one item are kept in one place. Missing
 * strings are usually replaced with empty strings and missing Booleans with false. The page
 * mappers toDashboardPage and toSearchData drop entries that have no type, build sections and sort
 * them by sequence; they and toLikedList return null for empty input, so callers must check.
 */
package app.mapper;

import com.jalvenex.data.db.entity.Banner;
import com.jalvenex.data.db.entity.Category;
import com.jalvenex.data.db.entity.Channel;
import com.jalvenex.data.db.entity.Dashboard;
import com.jalvenex.data.db.entity.GuestUser;
import com.jalvenex.data.db.entity.HasSubscribe;
import com.jalvenex.data.db.entity.ImageAsset;
import com.jalvenex.data.db.entity.LikedEpisode;
import com.jalvenex.data.db.entity.SearchItem;
import com.jalvenex.data.db.entity.SearchResult;
import com.jalvenex.data.db.entity.SearchResultPage;
import com.jalvenex.data.db.entity.SearchSection;
import com.jalvenex.data.db.entity.Section;
import com.jalvenex.data.db.entity.Subscription;
import com.jalvenex.data.db.entity.SubscriptionSection;
import com.jalvenex.data.db.entity.User;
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

import model.DashboardPage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.livedata.AudioCodecChecker;

/**
 * Data mappers of all network module data.
 */
public final class DataMappers {

    /**
     * Maps each dashboard item through toDashboard and keeps the input order. An empty list gives
     * an empty list; a null list throws before any work is done.
     */
    public static List<Dashboard> toDashboardList(List<NetworkDashboardItem> _list) {
        Intrinsics.checkNotNullParameter( _list, "list");

        int x;

        // For a List, collectionSizeOrDefault returns its size, falling back to 10 only for
        // non-collections, so the ArrayList is allocated once at its final size.
        x= CollectionsKt.collectionSizeOrDefault(_list, 10);

        ArrayList<Dashboard> dashboards = new ArrayList<Dashboard>(x);
        for(NetworkDashboardItem item : _list)
            dashboards.add(toDashboard(item));

        return dashboards;
    }

    /**
     * Works like toDashboardList but maps each item through toSearchItem. toSearchData calls it
     * once for each section's items.
     */
    public static List<SearchItem> toSearchItemList(List<NetworkSearchItem> _list) {
        Intrinsics.checkNotNullParameter( _list, "list");

        int x;

        x= CollectionsKt.collectionSizeOrDefault(_list, 10);

        ArrayList<SearchItem> dashboards = new ArrayList<SearchItem>(x);
        for(NetworkSearchItem item : _list)
            dashboards.add(toSearchItem(item));

        return dashboards;
    }

    /**
     * Maps each subscribed show or channel through toSubscription. toSubscriptionSection calls it
     * twice, once for the shows and once for the channels.
     */
    public static List<Subscription> toSubscriptionList(List<SubscribeShowsChannel> _list) {
        Intrinsics.checkNotNullParameter( _list, "list");

        int x;

        x= CollectionsKt.collectionSizeOrDefault(_list, 10);

        ArrayList<Subscription> dashboards = new ArrayList<Subscription>(x);
        for(SubscribeShowsChannel item : _list)
            dashboards.add(toSubscription(item));

        return dashboards;
    }

    /**
     * Maps each preference through toUserLanguage. toUser calls it with the preferences of the
     * user response.
     */
    public static List<com.jalvenex.data.db.entity.LanguagePreference> toLanguagePreferenceList(List<LanguagePreference> _list) {
        Intrinsics.checkNotNullParameter( _list, "list");

        int x;

        x= CollectionsKt.collectionSizeOrDefault(_list, 10);

        ArrayList<com.jalvenex.data.db.entity.LanguagePreference> dashboards = new ArrayList<com.jalvenex.data.db.entity.LanguagePreference>(x);
        for(LanguagePreference item : _list)
            dashboards.add(toUserLanguage(item));

        return dashboards;
    }

    /**
     * Builds one Banner of type BannerType.Banner per response, in input order. A response whose
     * getAction() is null gets action id -1 and action name "", and a null show title becomes "".
     */
    public static List<Banner> toBannerPage(List<BannerResponse> $this$toBannerPage) {
        Intrinsics.checkNotNullParameter($this$toBannerPage, "$this$toBannerPage");
        int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault($this$toBannerPage, 10);
        ArrayList<Banner> bannerArrayList = new ArrayList<>(collectionSizeOrDefault);

        for (BannerResponse bannerResponse : $this$toBannerPage) {
            String image = bannerResponse.getBackgroundImageUrl();
            String actionType = bannerResponse.getLanguage();
            NetworkBannerAction action = bannerResponse.getAction();
            // A banner without an action gets id -1, because the id slot is a primitive int and
            // cannot hold null.
            int actionId = action != null ? action.getId() : -1;
            NetworkBannerAction action1 = bannerResponse.getAction();
            String actionTypeUrl = action1 != null ? action1.getName() : null;
            String uniqueSlug = bannerResponse.getUniqueSlug();
            String actionUrl = bannerResponse.getActionContent();
            String title = bannerResponse.getContentSlug();
            String podcast = bannerResponse.getShowTitle();
            // Banner arguments in order: slug, background image, language in the action type slot,
            // action id, action name, action content, content slug as the title, a null provider
            // logo, show title, then the banner type.
            Banner bannerElement = new Banner(uniqueSlug, image, actionType, actionId, actionTypeUrl != null ? actionTypeUrl : "", actionUrl, title, null, podcast != null ? podcast : "", BannerType.Banner);
            bannerArrayList.add(bannerElement);
        }
        return bannerArrayList;
    }

    /**
     * Builds advertisement banners with BannerType.BannerAdvertisement. They carry no numeric
     * action, so the id is always -1, and the show title slot is null here, whereas toBannerPage
     * passes "" in that slot.
     */
    public static List<Banner> toAdBannerPage(List<BannerAdResponse> $this$toBannerPageFor) {
        Intrinsics.checkNotNullParameter($this$toBannerPageFor, "$this$toBannerPageFor");
        int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault($this$toBannerPageFor, 10);
        ArrayList<Banner> bannerArrayList = new ArrayList<>(collectionSizeOrDefault);

        for (BannerAdResponse bannerResponse : $this$toBannerPageFor) {
            String image = bannerResponse.getBannerImageUrl();
            String actionType = bannerResponse.getDetails();
            String actionTypeUrl = bannerResponse.getActionType();
            String uniqueSlug = bannerResponse.getUniqueSlug();
            String actionUrl = bannerResponse.getActionContent();
            String title = bannerResponse.getTitle();
            String providerLogo = bannerResponse.getProviderLogoUrl();
            // A null action type becomes "". A null provider logo stays null, because both
            // branches of the conditional yield the same value.
            Banner bannerElement = new Banner(uniqueSlug, image, actionType, -1, actionTypeUrl != null ? actionTypeUrl : "", actionUrl, title, providerLogo != null ? providerLogo : null, null, BannerType.BannerAdvertisement);
            bannerArrayList.add(bannerElement);
        }
        return bannerArrayList;
    }

    public static List<Category> toCategories(CategoryListResponse $this$toCategories) {
        Intrinsics.checkNotNullParameter($this$toCategories, "$this$toCategories");

        List<Category> list;
        List<NetworkCategoryListResult> categories ;

        // getResults() must return a list, because the loop below iterates it directly.
        categories = $this$toCategories.getResults();
        list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));

        // One Category per entry of getResults(), in the order received.
        for (NetworkCategoryListResult item : categories) {
            // Category arguments: slug, name, banner URL and icon URL. No null defaults are
            // applied, so nulls reach the entity unchanged.
            Category category = new Category(item.getUniqueSlug(), item.getName(), item.getBannerImageUrl(), item.getIconImageUrl());
            list.add(category);
        }

        return list;
    }

    public static List<Channel> toChannels(ChannelListResponse $this$toChannels) {
        Intrinsics.checkNotNullParameter($this$toChannels, "$this$toChannels");

        List<Channel> list;
        List<NetworkChannelListResult> categories ;

        // Like toCategories, this needs a non-null getResults(). Only the slug, title and featured
        // image of each channel are kept, with no null defaults.
        categories = $this$toChannels.getResults();
        list = new ArrayList<Channel>(CollectionsKt.collectionSizeOrDefault(categories, 10));

        // One Channel per entry of getResults(), in the order received.
        for (NetworkChannelListResult item : categories) {
            Channel category = new Channel(item.getUniqueSlug(), item.getTitle(), item.getFeaturedImageUrl());
            list.add(category);
        }

        return list;
    }

    /**
     * Flattens one dashboard item into a Dashboard. Every nullable string is replaced with "" and
     * a null live flag with false, so uniqueSlug is the only value passed through without a
     * default.
     */
    public static Dashboard toDashboard(NetworkDashboardItem $this$toDashboard) {
        Intrinsics.checkNotNullParameter($this$toDashboard, "$this$toDashboard");

        String uniqueSlug = $this$toDashboard.getUniqueSlug();
        String podcastUniqueSlug = $this$toDashboard.getTitle();
        if (podcastUniqueSlug == null) {
            podcastUniqueSlug = "";
        }
        String title = $this$toDashboard.getName();
        if (title == null) {
            title = "";
        }
        String podcastSlug = $this$toDashboard.getShowSlug();
        if (podcastSlug == null) {
            podcastSlug = "";
        }
        String podcast = $this$toDashboard.getShowName();
        if (podcast == null) {
            podcast = "";
        }
        String language = $this$toDashboard.getLanguage();
        if (language == null) {
            language = "";
        }
        String type = $this$toDashboard.getType();
        if (type == null) {
            type = "";
        }
        Boolean isLive = $this$toDashboard.isLive();
        if (isLive == null) {
            isLive = false;
        }
        String image = $this$toDashboard.getFeaturedImageUrl();
        if (image == null) {
            image = "";
        }
        NetworkDashboardDolbyItem dolbyItem = $this$toDashboard.getDolbyAssets();
        // tag starts as "" and serves as the fallback for both Dolby fields before it is
        // overwritten with the category. Because of this order, the Dolby defaults stay "" even
        // when a category exists.
        String tag = "";
        String dolbyText;
        // The assignment inside the condition reads the name only when the Dolby assets exist. A
        // missing asset and a missing name both give "".
        if (dolbyItem == null || (dolbyText = dolbyItem.getName()) == null) {
            dolbyText = tag;
        }
        NetworkDashboardDolbyItem dolbyItem2 = $this$toDashboard.getDolbyAssets();
        String dolbyDetail;
        if (dolbyItem2 == null || (dolbyDetail = dolbyItem2.getIconUrl()) == null) {
            dolbyDetail = tag;
        }
        String language2 = $this$toDashboard.getFullLanguage();
        if (language2 == null) {
            language2 = "";
        }
        // When getCategory() is null, tag keeps "", so from here on tag holds the category or "".
        String category = $this$toDashboard.getCategory();
        if (category != null) {
            tag = category;
        }

        // Dashboard arguments in order: uniqueSlug, show slug, item title, item name, show name,
        // language, type, live flag, image, Dolby name, full language, category, Dolby icon URL.
        return new Dashboard(uniqueSlug, podcastSlug, podcastUniqueSlug, title, podcast, language, type, isLive, image, dolbyText, language2, tag, dolbyDetail);
    }

    /**
     * Returns null when getResults() is null or empty. Otherwise it keeps the sections that have a
     * content type, converts each section and its items, and returns them sorted by sequence
     * together with the count and paging links of the response. Example: sections with sequences 3
     * and 1, plus one with no content type, give a page of two sections ordered 1, 3.
     */
    public static DashboardPage toDashboardPage(DashboardResponse $this$toDashboardPage) {
        Intrinsics.checkNotNullParameter($this$toDashboardPage, "$this$toDashboardPage");

        List<NetworkDashboardResult> results = $this$toDashboardPage.getResults();

        // Null and empty results are both treated as no result, so callers receive null rather
        // than an empty page.
        boolean hasResult = results != null && !results.isEmpty();

        if (hasResult) {
            // getResults() is read a second time, so it must return the same list that passed the
            // check above.
            List<NetworkDashboardResult> results2 = $this$toDashboardPage.getResults();
            List<NetworkDashboardResult> sections = new ArrayList<>();
            for (NetworkDashboardResult result : results2) {
                // Sections with a null getContentType() are dropped, so the contentType read below is never
                // null.
                if (result.getContentType() != null) {
                    sections.add(result);
                }
            }

            List<Section> sections5 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
            for (NetworkDashboardResult section : sections) {

                String contentType = section.getContentType();
                int displayOrder = section.getSequence();
                String title = section.getTitle();
                if (title == null) {
                    title = "";
                }
                String subtitle = section.getUniqueSlug();
                if (subtitle == null) {
                    subtitle = "";
                }
                // image takes getSubtitle() and is the only section string without a "" default,
                // so it may reach Section as null.
                String image = section.getSubtitle();
                String backgroundColorCode = section.getColor();
                if (backgroundColorCode == null) {
                    backgroundColorCode = "";
                }
                String bannerImageMobile = section.getBackgroundImageUrl();
                if (bannerImageMobile == null) {
                    bannerImageMobile = "";
                }
                String classCode = section.getThumbnailImageUrl();
                if (classCode == null) {
                    classCode = "";
                }
                String titleCode = section.getBackgroundImageMobileUrl();
                if (titleCode == null) {
                    titleCode = "";
                }

                List<NetworkDashboardItem> results3 = section.getItems();
                // A section without items gets an empty list instead of null, because
                // toDashboardList rejects a null argument.
                if (results3 == null) {
                    results3 = CollectionsKt.emptyList();
                }

                List<Dashboard> list2 = toDashboardList(results3);
                // Section arguments: content type, sequence, title, subtitle text, unique slug,
                // colour, thumbnail URL, background URL, mobile background URL, then the mapped
                // items.
                Section element = new Section(contentType, displayOrder, title, image, subtitle, backgroundColorCode, classCode, bannerImageMobile, titleCode, list2);
                sections5.add(element);
            }

            // Sections are ordered by their sequence through compareValues, which places null before
            // any value.
            List<Section> list = CollectionsKt.sortedWith(sections5, new Comparator<Section>() {
                @Override
                public final int compare(Section first, Section second) {
                    // sortedWith is a stable sort, so sections with an equal sequence keep the
                    // order in which the response listed them.
                    return ComparisonsKt.compareValues(first.getSequence(), second.getSequence());
                }
            });

            // count, next and previous are copied from the response as they are.
            int count = $this$toDashboardPage.getCount();
            String next = $this$toDashboardPage.getNext();
            String previous = $this$toDashboardPage.getPrevious();
            return new DashboardPage(count, next, previous, list);
        }

        // Reached only when the response has no results.
        return null;
    }

    public static GuestUser toGuestUser(com.jalvenex.vo.User $this$toGuestUser) {
        Intrinsics.checkNotNullParameter($this$toGuestUser, "$this$toGuestUser");

        // GuestUser arguments in order: id, user name, date time, mute flag and broadcaster flag.
        int token = $this$toGuestUser.getId();
        String userUniqueSlug = $this$toGuestUser.getUserName();
        if (userUniqueSlug == null) {
            userUniqueSlug = "";
        }
        // Only userUniqueSlug is defaulted to ""; token, locale, displayName and imageUrl are
        // primitives and never null.
        long locale = $this$toGuestUser.getDateTime();
        boolean displayName = $this$toGuestUser.isMute();
        boolean imageUrl = $this$toGuestUser.isBroadcaster();

        return new GuestUser(token, userUniqueSlug, locale, displayName, imageUrl);
    }

    /**
     * Turns each response into a PlayerTrack of type Episode stamped with the current time. The
     * values are spread across the response and its episode, and a null artist gives a null
     * primary name.
     */
    public static List<PlayerModels.PlayerTrack> toPlayerTracks(List<RalleNiaResponse> $this$toIPlayerTrack) {
        Intrinsics.checkNotNullParameter($this$toIPlayerTrack, "$this$toIPlayerTrack");

        int x;

        x= CollectionsKt.collectionSizeOrDefault($this$toIPlayerTrack, 10);

        ArrayList<PlayerModels.PlayerTrack> playerList = new ArrayList<PlayerModels.PlayerTrack>(x);

        for(RalleNiaResponse resp : $this$toIPlayerTrack) {
            // Every nested field comes from getEpisode(), which must be non-null for each response.
            String uniqueSlug = resp.getEpisode().getUniqueSlug();
            int sequence = resp.getEpisode().getEpisodeNo();
            String label1 = resp.getEpisode().getTitle();
            String audioUrl = resp.getEpisode().getDescription();
            // The synopsis slot is always "" for these tracks.
            String labelSynopsis = "";
            String imageUrl = resp.getEpisode().getFeaturedImageUrl();
            String languageCode = resp.getLanguage();
            // PlayerTrack slots are filled by position; this one receives the episode's like
            // count, and the next one receives its liked flag.
            int durationSeconds = resp.getEpisode().getLikesCount();
            boolean isLIve = resp.getEpisode().getHasLiked();
            Artist artist = resp.getArtist();
            // The artist is the only nested object that is checked for null here.
            String primaryName = artist != null ? artist.getName() : null;
            String primaryNameCaption = resp.getTitle();
            String primaryNameDescription = resp.getUniqueSlug();
            // Secondary names are always empty and categoryName is always null for these tracks.
            // Both the remaining and the played time come from getPlayheadPosition(), and both
            // duration texts come from getShortUrl().
            String secondaryName = "";
            String secondaryNameCaption = "";
            String secondaryNameDescription = "";
            Integer episodeLikesCount = resp.getCommentsCount();
            String categoryUniqueSlug = resp.getEpisode().getEpisodeDuration();
            String categoryName = null;
            String durationHumanRead = resp.getShortUrl();
            String durationHuman = resp.getShortUrl();
            Long remainingTime = resp.getPlayheadPosition();
            Long res = resp.getPlayheadPosition();
            // b is false and fills two boolean slots of the track, the tenth and the one after the
            // timestamp.
            boolean b = false;
            ContentType2 type = ContentType2.Episode;

            // System.currentTimeMillis() is read once per track inside the loop, so tracks built
            // in one call can carry different times. The last five slots are null.
            PlayerModels.PlayerTrack newOia = new PlayerModels.PlayerTrack(
                    uniqueSlug, sequence, label1, audioUrl, labelSynopsis, imageUrl,
                    languageCode, durationSeconds, isLIve, b, primaryName, primaryNameCaption,
                    primaryNameDescription, secondaryName, secondaryNameCaption, secondaryNameDescription,
                    episodeLikesCount, categoryUniqueSlug, categoryName, remainingTime, res, System.currentTimeMillis(), b, durationHumanRead,
                    durationHuman, type, null, null, null, null, null);

            playerList.add(newOia);
        }

        return playerList;
    }

    public static ImageAsset toImageAsset(ImageAssetResponse $this$toImageAsset) {
        Intrinsics.checkNotNullParameter($this$toImageAsset, "$this$toImageAsset");

        String desc;
        StringBuilder sb = new StringBuilder();
        // desc is never null. StringBuilder writes a null value as the text "null", so a missing
        // id becomes that four-character string rather than null.
        sb.append($this$toImageAsset.getId());
        desc= sb.toString();

        // The logo, header decoration, background URL and platform pass through without null
        // defaults.
        return new ImageAsset(desc, $this$toImageAsset.getLogoUrl(), $this$toImageAsset.getHeaderDecorationUrl(),
                $this$toImageAsset.getBackgroundImageUrl(), $this$toImageAsset.getPlatform());
    }

    /**
     * Returns null for an empty input. Otherwise it returns one LikedEpisode per like, in input
     * order, with the title and description defaulted to "".
     */
    public static List<LikedEpisode> toLikedList(List<EpisodeLikeResponse> $this$toLikedList) {
        Intrinsics.checkNotNullParameter($this$toLikedList, "$this$toLikedList");

        if (!$this$toLikedList.isEmpty()) {
            int x;

            x= CollectionsKt.collectionSizeOrDefault($this$toLikedList, 10);

            ArrayList<LikedEpisode> episodes = new ArrayList<LikedEpisode>(x);

            for(EpisodeLikeResponse like : $this$toLikedList) {

                String showUniqueSlug = like.getUniqueSlug();
                // Each like needs at least one entry in getShow(). Only the first entry supplies
                // showSlug, and an empty getShow() throws IndexOutOfBoundsException.
                String showSlug = like.getShow().get(0).getUniqueSlug();
                String name = like.getTitle();

                if (name == null) {
                    name = "";
                }

                String email = like.getDescription();
                if (email == null) {
                    email = "";
                }

                int Sequence = like.getEpisodeNo();
                String postUid = like.getFeaturedImageUrl();
                String type = like.getEpiDurationHumanRead();
                Boolean publishState = like.getHasLiked();

                // LikedEpisode arguments: like slug, first show slug, title, description, episode
                // number, human-readable duration, image URL, liked flag.
                LikedEpisode episode = new LikedEpisode(showUniqueSlug, showSlug, name, email,
                        Sequence, type, postUid, publishState);

                episodes.add(episode);
            }

            return episodes;
        }

        return null;
    }

    /**
     * Converts search responses into SearchSections, each holding its items mapped through
     * toSearchItemList. The sections are sorted by getSequence(), and each also records its
     * position among the kept responses.
     */
    public static List<SearchSection> toSearchData(List<SearchResponse> $this$toSearchData) {
        Intrinsics.checkNotNullParameter($this$toSearchData, "$this$toSearchData");


        // An empty input returns null. A non-empty input whose responses all have a null section type
        // returns an empty list instead.
        if (!$this$toSearchData.isEmpty()) {

            int x;

            ArrayList<SearchResponse> search = new ArrayList<SearchResponse>();

            // Responses with a null section type are skipped, because it supplies the slug, sequence and
            // name of each section.
            for(SearchResponse response : $this$toSearchData)
                if (response.getSectionType() != null)
                    search.add(response);

            x = CollectionsKt.collectionSizeOrDefault(search, 10);

            ArrayList<SearchSection> section = new ArrayList<SearchSection>(x);

            // position of the section among the non-empty responses
            int index = 0;

            for(SearchResponse res : search) {

                String uniqueSlug = res.getSectionType().getUniqueSlug();
                int Sequence = res.getSectionType().getId();
                String name = res.getSectionType().getName();
                String labelHeader = res.getName();
                String labelFooter = res.getSubtitle();
                // Each section's items go through toSearchItemList, which throws when getItems()
                // is null.
                List<SearchItem> items = toSearchItemList(res.getItems());

                // Only the header gets a "" default; labelFooter may stay null.
                if (labelHeader == null) {
                    labelHeader = "";
                }

                SearchSection sec = new SearchSection(uniqueSlug, Sequence,
                        name, index, labelHeader, labelFooter, items);
                section.add(sec);

                // The index is incremented only for kept responses, so a skipped response leaves
                // no gap. Three responses with the middle one skipped give indexes 0 and 1.
                ++index;
            }

            // sortedWith returns a new list and is stable, so sections with an equal sequence keep
            // their index order.
            return CollectionsKt.sortedWith(section, new Comparator<SearchSection>() {

                @Override
                public final int compare(SearchSection first, SearchSection second) {
                    return ComparisonsKt.compareValues(first.getSequence(), second.getSequence());
                }
            });
        }

        return null;
    }

    /**
     * Maps one search item. The name and the three image URLs are defaulted to "", while the slug
     * passes through unchanged.
     */
    public static SearchItem toSearchItem(NetworkSearchItem $this$toSearchItem) {
        Intrinsics.checkNotNullParameter($this$toSearchItem, "$this$toSearchItem");

        String Id = $this$toSearchItem.getUniqueSlug();
        String name = $this$toSearchItem.getName();

        if (name == null) {
            name = "";
        }

        String uniqueSlug = $this$toSearchItem.getFeaturedImageUrl();

        if (uniqueSlug == null) {
            uniqueSlug = "";
        }

        String image = $this$toSearchItem.getBannerImageUrl();

        if (image == null) {
            image = "";
        }

        String banner = $this$toSearchItem.getIconImageUrl();

        if (banner == null) {
            banner = "";
        }

        // SearchItem arguments: slug, name, featured image URL, banner image URL and icon image
        // URL.
        return new SearchItem(Id, name, uniqueSlug, image, banner);

    }

    /**
     * Copies getResults() into a new list, maps each entry to a SearchResult, and wraps the
     * results in a SearchResultPage together with the page and total figures of the response.
     * Unlike toSearchData, an empty result list gives a page with no items rather than null.
     */
    public static SearchResultPage toSearchResult(SearchResultResponse $this$toSearchResult) {
        Intrinsics.checkNotNullParameter($this$toSearchResult, "$this$toSearchResult");

        int x;

        List<NetworkSearchResult> results = $this$toSearchResult.getResults();

        ArrayList<NetworkSearchResult> result = new ArrayList<NetworkSearchResult>();

        // Every entry is copied without filtering, and getResults() must not be null.
        for(NetworkSearchResult res : results)
            result.add(res);

        x = CollectionsKt.collectionSizeOrDefault(result, 10);

        ArrayList<SearchResult> searchellt = new ArrayList<SearchResult>(x);

        for(NetworkSearchResult res_2 : result) {

            String showUniqueSlug = res_2.getFeaturedImageUrl();

            Boolean isLive = res_2.isLive();

            // A null live flag is treated as false.
            if (isLive == null) {
                isLive = false;
            }

            String audioContentType = res_2.getLanguage();
            String showName = res_2.getShowName();

            if (showName == null) {
                showName = "";
            }

            String showSlug = res_2.getShowSlug();

            if (showSlug == null) {
                showSlug = "";
            }

            String name = res_2.getTitle();
            String type = res_2.getType();
            String uniqueSlug_2 = res_2.getUniqueSlug();

            // SearchResult arguments: slug, show slug, show name, title, featured image URL, type,
            // language and live flag. The title, type, slug and language are not defaulted.
            SearchResult auxe = new SearchResult(uniqueSlug_2, showSlug, showName, name,
                    showUniqueSlug, type, audioContentType, isLive);

            searchellt.add(auxe);
        }

        // SearchResultPage arguments: page, percentage match, mapped results, search text, total
        // and total pages. The page is kept as an Integer and may be null.
        Integer pageNumber = $this$toSearchResult.getPage();
        float pageCount = $this$toSearchResult.getPercentageMatch();
        String itemsPerPage = $this$toSearchResult.getSearch();
        int limit = $this$toSearchResult.getTotal();
        int offset = $this$toSearchResult.getTotalPages();

        return new SearchResultPage(pageNumber, pageCount, searchellt, itemsPerPage, limit, offset );

    }

    public static com.jalvenex.data.db.entity.HasSubscribe toSubscribe(SubscribeResponse $this$toSubscribe) {
        Intrinsics.checkNotNullParameter($this$toSubscribe, "$this$toSubscribe");

        boolean sub = $this$toSubscribe.getHasSubscribed();
        int count = $this$toSubscribe.getCount();

        // HasSubscribe takes the count first and the subscribed flag second.
        return new HasSubscribe(count, sub);
    }

    public static Subscription toSubscription(SubscribeShowsChannel $this$toSubscription) {
        Intrinsics.checkNotNullParameter($this$toSubscription, "$this$toSubscription");
        // Copies the slug, title, image, full language and category unchanged, with no null
        // defaults.
        return new Subscription(
                $this$toSubscription.getUniqueSlug(),
                $this$toSubscription.getTitle(),
                $this$toSubscription.getFeaturedImageUrl(),
                $this$toSubscription.getFullLanguage(),
                $this$toSubscription.getCategory());
    }

    /**
     * Builds the show and channel sections through a Lazy that is created and read in the same
     * call. Both lists are therefore mapped on every call and nothing is cached. Example: a
     * response with two shows and no channels gives a show section with two subscriptions and a
     * channel section with none.
     */
    public static List<SubscriptionSection> toSubscriptionSection(final SubShowChanResponse $this$toSubscriptionSection){
        Intrinsics.checkNotNullParameter($this$toSubscriptionSection, "$this$toSubscriptionSection");

        class SectionsProvider extends Lambda<List<? extends SubscriptionSection>>
                implements Function0<List<? extends SubscriptionSection>> {
            @Override
            public final List<SubscriptionSection> invoke() {
                // There are always exactly two sections, show first from getShows() and channel second
                // from getChannels(), even when either list is empty.
                SubscriptionSection[] elems = new SubscriptionSection[]{
                        new SubscriptionSection("show", "show",
                                DataMappers.toSubscriptionList( $this$toSubscriptionSection.getShows())),
                        new SubscriptionSection("channel", "channel",
                                DataMappers.toSubscriptionList($this$toSubscriptionSection.getChannels()))};

                return CollectionsKt.listOf(elems);
            }

            SectionsProvider() {
                // super(0) gives the Lambda an arity of zero, which matches Function0.invoke().
                super(0);
            }
        }

        // getValue() on the new Lazy runs invoke() right away on the calling thread.
        return (List<SubscriptionSection>) LazyKt.lazy(new SectionsProvider()).getValue();

    }

    /**
     * Builds player tracks for a list of episodes. Show and category details come from getShow()
     * with "" fallbacks, the audio URL is chosen by Dolby Atmos support, and durationHumanRead and
     * lastPlayedPosition go into every track.
     */
    public static List<PlayerModels.PlayerTrack> toTrack(List<NetworkEpisodeList> $this$toTrack,
                                                         String durationHumanRead,
                                                         Integer lastPlayedPosition){
        Intrinsics.checkNotNullParameter($this$toTrack, "$this$toTrack");
        int x;

        x= CollectionsKt.collectionSizeOrDefault($this$toTrack, 10);

        ArrayList<PlayerModels.PlayerTrack> trackList = new ArrayList<PlayerModels.PlayerTrack>(x);
        // index tracks each episode's position in the input and serves as the fallback sequence.
        int index = 0;

        for(NetworkEpisodeList track : $this$toTrack) {
            String uniqueSlug = track.getUniqueSlug();
            // Example: episodes numbered 7, null and 9 get sequences 7, 1 and 9, because the
            // second episode falls back to its index.
            Integer episodeNo = track.getEpisodeNo();

            // falls back to the list position when the episode has no number
            int sequence = episodeNo != null ? episodeNo : index;
            String label1 = track.getTitle();
            String labelSynopsis = track.getDescription();
            // The AC-4 stream is used only when the episode is flagged Dolby Atmos and the device
            // reports an AC-4 decoder. Otherwise the plain audio URL is used, so a device without that decoder
            // always gets b().
            String audioUrl = track.isDolbyAtmos() && AudioCodecChecker.instance.supportsAc4Decoder() ? track.getAc4AudioUrl() : track.getAudioUrl();
            String imageUrl = track.getFeaturedImageUrl();

            // epShow may be null. Every value read from it or from its category then falls back to
            // "".
            NetworkEpisodeShow epShow = track.getShow();
            String languageCode;
            if (epShow == null || (languageCode = epShow.getLanguage()) == null) {
                languageCode = "";
            }
            int durationSeconds = track.getLikesCount();
            boolean isLIve = track.getHasLiked();

            String primaryName;
            if (epShow == null || (primaryName = epShow.getTitle()) == null) {
                primaryName = "";
            }
            String primaryNameCaption;
            if (epShow == null || (primaryNameCaption = epShow.getUniqueSlug()) == null) {
                primaryNameCaption = "";
            }
            String primaryNameDescription = track.getFeaturedImageUrl();

            NetworkEpisodeCategory category;
            String secondaryName;
            if (epShow == null || (category = epShow.getCategory()) == null || (secondaryName = category.getName()) == null) {
                secondaryName = "";
            }
            NetworkEpisodeCategory category2;
            String secondaryNameCaption;
            if (epShow == null || (category2 = epShow.getCategory()) == null || (secondaryNameCaption = category2.getUniqueSlug()) == null) {
                secondaryNameCaption = "";
            }

            // A null lastPlayedPosition becomes 0, and the same value goes into every track of the
            // call.
            Integer episodeLikesCount = lastPlayedPosition == null ? Integer.valueOf(0) : lastPlayedPosition;
            String categoryUniqueSlug = track.getEpisodeDuration();
            String categoryName = track.getEpiDurationHumanRead();
            boolean isLiked = track.isLive();
            String durationHuman = track.getShortUrl();
            String shortUrl;
            if (epShow == null || (shortUrl = epShow.getShortUrl()) == null) {
                shortUrl = "";
            }

            // Remaining and played time always start at 0 here, whereas toPlayerTracks reads both
            // from the playhead position.
            Long remainingTime = 0L;
            Long playedTime = 0L;
            ContentType2 type = ContentType2.Episode;

            // durationHumanRead fills the eleventh slot, the one toPlayerTracks fills with the
            // artist name. The last five slots are null.
            PlayerModels.PlayerTrack aux = new PlayerModels.PlayerTrack(
                    uniqueSlug, sequence,
                    label1, labelSynopsis, audioUrl, imageUrl, languageCode, durationSeconds, isLIve, false,
                    durationHumanRead, primaryName, primaryNameCaption, primaryNameDescription,
                    secondaryName, secondaryNameCaption,
                    episodeLikesCount, categoryUniqueSlug, categoryName, remainingTime, playedTime, System.currentTimeMillis(), isLiked,
                    durationHuman, shortUrl,
                    type,
                    null, null, null, null, null);

            trackList.add(aux);

                // Advanced after each episode, so the next fallback sequence matches that
                // episode's position.
                ++index;

        }

        return trackList;
    }

    /**
     * Calls {@link #toTrack} with the default arguments selected by the bit mask.
     */
    public static List toTrackWithDefaults(List list, String durationHumanRead, Integer lastPlayedPosition,
                                           int defaultsMask, Object marker) {
        // Bit 1 replaces durationHumanRead with "" and bit 2 replaces lastPlayedPosition with 0;
        // marker is ignored. Example: mask 3 calls toTrack(list, "", 0), and mask 0 passes both
        // arguments through.
        return toTrack(list, (defaultsMask & 1) != 0 ? "" : durationHumanRead,
                (defaultsMask & 2) != 0 ? Integer.valueOf(0) : lastPlayedPosition);
    }


    public static com.jalvenex.data.db.entity.LanguagePreference toUserLanguage(LanguagePreference $this$toUserLanguage) {
        Intrinsics.checkNotNullParameter($this$toUserLanguage, "$this$toUserLanguage");
        // A null name becomes an empty language code.
        String code = $this$toUserLanguage.getName();
        if (code == null) {
            code = "";
        }
        return new com.jalvenex.data.db.entity.LanguagePreference(code);
    }

    /**
     * Builds the User entity for uid, passing isNewUser as the onboarding flag and a fixed first
     * value of 1. uid must not be null.
     */
    public static User toUser(UserPrefResponse $this$toUser, String uid, boolean isNewUser) {
        Intrinsics.checkNotNullParameter($this$toUser, "$this$toUser");

        Intrinsics.checkNotNullParameter(uid, "uid");

        int age = $this$toUser.getId();
        String email = $this$toUser.getCity();
        String city = $this$toUser.getDateOfBirth();
        // Only the date of birth, the first name and the profile image get "" defaults; the other
        // strings may stay null.
        if (city == null) {
            city = "";
        }
        String country = $this$toUser.getEmail();
        String name = $this$toUser.getFirstName();
        if (name == null) {
            name = "";
        }
        String imageUrl = $this$toUser.getGender();
        boolean isOnBoard = isNewUser;
        // getLanguagePreferences() must be non-null, because both its toString() text and its list
        // mapped by toLanguagePreferenceList are stored.
        String uniqueSlug = $this$toUser.getLanguagePreferences().toString();
        List dbLanguages2 = toLanguagePreferenceList($this$toUser.getLanguagePreferences());
        String colabProfileId = $this$toUser.getLastName();
        String showFeedback = $this$toUser.getPhoneNumber();
        String lastName = $this$toUser.getProfileImage();
        if (lastName == null) {
            lastName = "";
        }
        // Arguments after the 1: id, uid, city, date of birth, email, first name, gender,
        // onboarding flag, preference text, preference list, last name, phone number, profile
        // image.
        return new User(1, age, uid, email, city, country, name, imageUrl, isOnBoard, uniqueSlug, dbLanguages2, colabProfileId, showFeedback, lastName);
    }

}
