/*
 * Pairs each view binding class with a layout and checks that the binding can be built under the
 * app theme. For each pair the test looks up a static three-argument inflate method by reflection
 * and calls it with the inflater, a shared parent and false. Only when a binding has no such
 * method does the test inflate the paired layout itself and pass its root to the static bind
 * method. Exceptions thrown inside the binding are unwrapped and rethrown as assertion failures
 * named after the binding class. Every binding must also end up with a non-null root.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import java.lang.reflect.InvocationTargetException
import androidx.viewbinding.ViewBinding
import com.jalvenex.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inflates every layout through its binding, with the app theme: a missing view, a wrong id or a
 * wrong view class makes bind() throw.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {
    /**
     * Each pair is a binding class and a layout id. The id is read only on the bind path, for a
     * binding without a three-argument inflate. Otherwise the binding inflates whatever layout it
     * was generated for. Some layouts appear more than once: EpisodeItemBinding and
     * EpisodeItemBinding2 are both listed against the episode item layout, and fragment_categories
     * is paired with two bindings.
     */
    private val layouts = listOf(
        ActivityLauncherBinding::class.java to R.layout.activity_launcher,
        AlbumCardBinding::class.java to R.layout.view_holder_item_album_chan,
        AlbumItemBinding::class.java to R.layout.view_holder_item_album,
        ArtItemBinding::class.java to R.layout.view_holder_search_item_channel,
        ArtTileBinding::class.java to R.layout.view_holder_item_channel,
        BannerAdBinding::class.java to R.layout.view_holder_banner,
        BottomSheetDescriptionBinding::class.java to R.layout.bottom_sheet_description,
        CardDateMessageBinding::class.java to R.layout.view_holder_notifiction,
        CategoryBinding::class.java to R.layout.fragment_categories,
        CategoryItemBinding2::class.java to R.layout.view_holder_item_category,
        ChannelPageBinding::class.java to R.layout.fragment_channels,
        CommentItemBinding::class.java to R.layout.view_holder_list_comment,
        CommentItemBinding2::class.java to R.layout.view_holder_list_live_chat,
        CommentsSheetBinding::class.java to R.layout.fragment_comments,
        ContinueItemBinding::class.java to R.layout.view_holder_item_continue_listen,
        ContinueListBinding::class.java to R.layout.fragment_continue_listening,
        CountdownCardBinding::class.java to R.layout.view_holder_item_upcoming,
        DashboardBinding::class.java to R.layout.fragment_dashboard,
        DeleteDownloadDialogBinding::class.java to R.layout.dialog_delete_download,
        DialogUserNameBinding::class.java to R.layout.dialog_user_name,
        DownloadItemBinding::class.java to R.layout.view_holder_list_download,
        DownloadListBinding::class.java to R.layout.fragment_download,
        DrareRioBinding::class.java to R.layout.fragment_my_shows,
        EditProfileBinding::class.java to R.layout.fragment_edit_profile,
        EpisodeItemBinding::class.java to R.layout.view_holder_item_episode,
        EpisodeItemBinding2::class.java to R.layout.view_holder_item_episode,
        EpisodeMoreOptionsBinding::class.java to R.layout.popup_epi_more_option,
        EpisodeSearchItemBinding::class.java to R.layout.view_holder_item_search_episode,
        FragmentSettingBinding::class.java to R.layout.fragment_setting,
        GridScreenBinding::class.java to R.layout.fragment_view_all_episode,
        GridWithEmptyStateBinding::class.java to R.layout.fragment_view_all,
        HomeBinding::class.java to R.layout.fragment_category_tab,
        HomeBinding2::class.java to R.layout.fragment_live_tab,
        HomeScreenBinding::class.java to R.layout.fragment_channel_tab,
        IconBinding::class.java to R.layout.view_holder_list_guest,
        LanguageDialogBinding::class.java to R.layout.bottom_sheet_language,
        LikeItemBinding::class.java to R.layout.view_holder_list_like,
        ListItemAlbumBinding::class.java to R.layout.view_holder_item_all_album,
        LiveItemBinding::class.java to R.layout.view_holder_list_live,
        LiveRoomBinding::class.java to R.layout.fragment_live_channel,
        LoadStateFooterBinding::class.java to R.layout.load_state_footer,
        LoginFragmentBinding::class.java to R.layout.fragment_login,
        MainActivityBinding::class.java to R.layout.activity_main,
        MiniPlayerBinding::class.java to R.layout.fragment_mini_player,
        PlayerBinding::class.java to R.layout.fragment_player,
        ProfileFragmentBinding::class.java to R.layout.fragment_profile,
        RalleNiaVerticalItemBinding::class.java to R.layout.view_holder_item_continue_listen_vertical,
        ReactionsBinding::class.java to R.layout.layout_emojis,
        ScrollViewBinding::class.java to R.layout.fragment_categories,
        SearchFragmentBinding::class.java to R.layout.fragment_subscription,
        SearchFragmentBinding2::class.java to R.layout.fragment_search,
        SectionCardBinding::class.java to R.layout.item_single_channel,
        SectionHeaderBinding::class.java to R.layout.view_holder_header_album,
        ShimmerLikeListBinding::class.java to R.layout.fragment_like,
        ShowCardBinding::class.java to R.layout.view_holder_live_episode,
        ShowCardBinding2::class.java to R.layout.view_holder_item_album_chan,
        ShowDetailBinding::class.java to R.layout.fragment_show_details,
        ShowSearchItemBinding::class.java to R.layout.view_holder_item_search_show,
        SongCardBinding::class.java to R.layout.view_holder_item_channel_album,
        SpeedMenuBinding::class.java to R.layout.layout_poup_menu_speed,
        SubscriptionCardBinding::class.java to R.layout.view_holder_item_album_fav,
        SubtitleTitleBinding::class.java to R.layout.view_holder_header_category,
        TitleItemBinding::class.java to R.layout.view_holder_subscription_title_item,
        TitleSubtitleBinding::class.java to R.layout.view_holder_header_channel,
        TitleSubtitleBinding2::class.java to R.layout.view_holder_header_upcoming,
        TitleSubtitleItemBinding::class.java to R.layout.view_holder_search_header_channel,
        TitleSubtitleLayoutBinding::class.java to R.layout.view_holder_header_channel,
        TitleSubtitleRowBinding::class.java to R.layout.view_holder_header_live,
        TitleViewAllBinding::class.java to R.layout.view_holder_header_episode,
        TrackItemBinding::class.java to R.layout.list_track,
        TrackItemBinding2::class.java to R.layout.view_holder_list_track,
        TrackListSheetBinding::class.java to R.layout.bottom_sheet_episode,
        ValidateOtpFragmentBinding::class.java to R.layout.fragment_validate_otp,
        ViewAllBinding::class.java to R.layout.view_holder_subscription_bottom_item,
        ShimmerBinding::class.java to R.layout.layout_shimmer_loading,
    )

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Wrapping the application in the app theme lets layouts resolve theme attributes while
        // inflating, which a bare application context may not.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Given as the parent so each layout's root receives layout params. The attach flag passed
        // is always false, so nothing is added to it and one FrameLayout serves every layout.
        val parent = FrameLayout(context)
        for ((binding, layout) in layouts) {
            // Picks the first public method named inflate with three parameters, matching the
            // generated inflate taking an inflater, a parent and an attach flag. The one-argument
            // overload is skipped, and a binding with no three-parameter overload falls to the
            // bind path.
            val inflate = binding.methods.firstOrNull {
                it.name == "inflate" && it.parameterTypes.size == 3
            }
            val bound = try {
                if (inflate != null) {
                    // Static method, so the receiver is null. The last argument is the attach
                    // flag, kept false.
                    inflate.invoke(null, inflater, parent, false)
                } else {
                    // Inflates the listed layout and binds its root. If the class has no
                    // bind(View), getMethod throws NoSuchMethodException, which is not caught
                    // below and fails the test as it is.
                    binding.getMethod("bind", View::class.java)
                        .invoke(null, inflater.inflate(layout, parent, false))
                }
            } catch (e: InvocationTargetException) {
                // The InvocationTargetException wraps whatever the binding threw, for instance the
                // NullPointerException a generated bind raises for a missing view. The real cause
                // is kept, and the binding's name becomes the message.
                throw AssertionError(binding.simpleName, e.targetException)
            }
            // The cast also fails for any listed class that does not implement ViewBinding.
            assertNotNull(binding.simpleName, (bound as ViewBinding).root)
        }
    }
}
