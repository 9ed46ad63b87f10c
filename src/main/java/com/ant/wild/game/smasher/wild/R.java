package com.ant.wild.game.smasher.wild;

public final class R {
    public static final class anim {
        public static final int grow_from_bottom = 0x7f040000;
        public static final int grow_from_top = 0x7f040001;
        public static final int hz_slide_down_from_bottom = 0x7f040002;
        public static final int hz_slide_from_top = 0x7f040003;
        public static final int hz_slide_up = 0x7f040004;
        public static final int hz_slide_up_from_bottom = 0x7f040005;
    }
    public static final class attr {
        /**  XML attributes
         */
        public static final int tag = 0x7f010000;
    }
    public static final class drawable {
        public static final int banner_l_corner_bottom = 0x7f020000;
        public static final int banner_p_corner_bottom = 0x7f020001;
        public static final int bannertop_l_corner = 0x7f020002;
        public static final int bannertop_p_corner = 0x7f020003;
        public static final int button_bg = 0x7f020004;
        public static final int dead = 0x7f020005;
        public static final int dialog_bg = 0x7f020006;
        public static final int hz_achievements_bubble = 0x7f020007;
        public static final int hz_achievements_dialog = 0x7f020008;
        public static final int hz_achievements_dialog_gradient = 0x7f020009;
        public static final int hz_badge_new = 0x7f02000a;
        public static final int hz_bg_stream_feedlette = 0x7f02000b;
        public static final int hz_bg_stream_feedlette_hover = 0x7f02000c;
        public static final int hz_bg_tile_stream = 0x7f02000d;
        public static final int hz_bg_tile_stream_hover = 0x7f02000e;
        public static final int hz_bubble = 0x7f02000f;
        public static final int hz_button_action_gray = 0x7f020010;
        public static final int hz_button_action_gray_drawable = 0x7f020011;
        public static final int hz_button_action_gray_sel = 0x7f020012;
        public static final int hz_button_action_green = 0x7f020013;
        public static final int hz_button_action_green_drawable = 0x7f020014;
        public static final int hz_button_action_green_sel = 0x7f020015;
        public static final int hz_button_close = 0x7f020016;
        public static final int hz_button_fb_down = 0x7f020017;
        public static final int hz_button_fb_up = 0x7f020018;
        public static final int hz_button_round_green = 0x7f020019;
        public static final int hz_button_round_green_drawable = 0x7f02001a;
        public static final int hz_button_round_green_sel = 0x7f02001b;
        public static final int hz_button_transparent = 0x7f02001c;
        public static final int hz_button_transparent_drawable = 0x7f02001d;
        public static final int hz_button_transparent_sel = 0x7f02001e;
        public static final int hz_checkin_dialog_bg = 0x7f02001f;
        public static final int hz_close = 0x7f020020;
        public static final int hz_cog_down = 0x7f020021;
        public static final int hz_cog_up = 0x7f020022;
        public static final int hz_dialog_action_bar = 0x7f020023;
        public static final int hz_dialog_background = 0x7f020024;
        public static final int hz_dialog_banner_default = 0x7f020025;
        public static final int hz_dialog_border = 0x7f020026;
        public static final int hz_dialog_users_ratings = 0x7f020027;
        public static final int hz_down_arrow = 0x7f020028;
        public static final int hz_fb_login_down = 0x7f020029;
        public static final int hz_fb_login_up = 0x7f02002a;
        public static final int hz_getheyzap_down = 0x7f02002b;
        public static final int hz_getheyzap_up = 0x7f02002c;
        public static final int hz_green_action_button = 0x7f02002d;
        public static final int hz_green_action_button_drawable = 0x7f02002e;
        public static final int hz_green_action_button_sel = 0x7f02002f;
        public static final int hz_green_button = 0x7f020030;
        public static final int hz_green_button_new = 0x7f020031;
        public static final int hz_green_button_new_down = 0x7f020032;
        public static final int hz_grouped_stream_bg = 0x7f020033;
        public static final int hz_heyzap_button = 0x7f020034;
        public static final int hz_heyzap_circle = 0x7f020035;
        public static final int hz_heyzap_corner = 0x7f020036;
        public static final int hz_ic_divider = 0x7f020037;
        public static final int hz_icon_check = 0x7f020038;
        public static final int hz_icon_default_badge = 0x7f020039;
        public static final int hz_icon_default_people = 0x7f02003a;
        public static final int hz_install_button = 0x7f02003b;
        public static final int hz_install_heyzap_button = 0x7f02003c;
        public static final int hz_install_heyzap_button_drawable = 0x7f02003d;
        public static final int hz_install_heyzap_button_sel = 0x7f02003e;
        public static final int hz_invite_grn_btn = 0x7f02003f;
        public static final int hz_leaderboard_bottom_btn_drawable = 0x7f020040;
        public static final int hz_leaderboard_bottom_btn_sel = 0x7f020041;
        public static final int hz_leaderboard_bubble_friends = 0x7f020042;
        public static final int hz_leaderboard_bubble_pedestal = 0x7f020043;
        public static final int hz_leaderboard_bubble_pedestal_arrow = 0x7f020044;
        public static final int hz_leaderboard_dialog_x = 0x7f020045;
        public static final int hz_leaderboard_glow_bottom = 0x7f020046;
        public static final int hz_leaderboard_glow_top = 0x7f020047;
        public static final int hz_leaderboard_heyzap_logo = 0x7f020048;
        public static final int hz_leaderboard_highlight = 0x7f020049;
        public static final int hz_leaderboard_in_game_dialog = 0x7f02004a;
        public static final int hz_leaderboard_people = 0x7f02004b;
        public static final int hz_leaderboard_popover = 0x7f02004c;
        public static final int hz_leaderboard_savebg = 0x7f02004d;
        public static final int hz_leaderboard_top_logo = 0x7f02004e;
        public static final int hz_leaderboard_top_overlay = 0x7f02004f;
        public static final int hz_play_friends_action_button_drawable = 0x7f020050;
        public static final int hz_play_friends_button = 0x7f020051;
        public static final int hz_play_friends_button_sel = 0x7f020052;
        public static final int hz_sdk_checkin = 0x7f020053;
        public static final int hz_sdk_leaderboard = 0x7f020054;
        public static final int hz_sdk_z = 0x7f020055;
        public static final int hz_toggle_bg = 0x7f020056;
        public static final int hz_toggle_slider_down = 0x7f020057;
        public static final int hz_toggle_slider_up = 0x7f020058;
        public static final int hz_top_left_button_drawable = 0x7f020059;
        public static final int hz_top_left_pressed_state = 0x7f02005a;
        public static final int icon = 0x7f02005b;
    }
    public static final class id {
        public static final int Gallery01 = 0x7f08000f;
        public static final int LinearLayout = 0x7f080000;
        public static final int achievement_description = 0x7f08001c;
        public static final int achievement_icon = 0x7f080018;
        public static final int achievement_name = 0x7f08001b;
        public static final int achievement_text = 0x7f08001a;
        public static final int ad_wrapper = 0x7f08001d;
        public static final int adsBanner = 0x7f08000d;
        public static final int adview_apploviewGallery = 0x7f08000a;
        public static final int app_brain = 0x7f08000e;
        public static final int big_text = 0x7f08002b;
        public static final int blue_fade = 0x7f080029;
        public static final int bottom_button_wrapper = 0x7f080015;
        public static final int botton_base = 0x7f08000b;
        public static final int btn_cancel = 0x7f080009;
        public static final int btn_install = 0x7f080008;
        public static final int btn_setBackground = 0x7f08000c;
        public static final int bubble = 0x7f080036;
        public static final int bubble_friends = 0x7f080030;
        public static final int bubble_pedestal = 0x7f080031;
        public static final int bubble_trophy = 0x7f080034;
        public static final int button_wrapper = 0x7f08002c;
        public static final int buttons = 0x7f080026;
        public static final int install_button = 0x7f08002d;
        public static final int close_button = 0x7f080017;
        public static final int close_icon = 0x7f080043;
        public static final int close_wrapper = 0x7f080028;
        public static final int container = 0x7f080023;
        public static final int content = 0x7f080025;
        public static final int controller_text = 0x7f080035;
        public static final int cta = 0x7f08004c;
        public static final int dialogMessage = 0x7f080003;
        public static final int edit_user_name = 0x7f080050;
        public static final int dialogTitle = 0x7f080007;
        public static final int empty_text = 0x7f080040;
        public static final int feed_empty = 0x7f080047;
        public static final int feed_frame = 0x7f080013;
        public static final int feed_frame_wrapper = 0x7f08003d;
        public static final int friends_text = 0x7f080032;
        public static final int glow_bottom = 0x7f080056;
        public static final int glow_top = 0x7f080057;
        public static final int green_action_button = 0x7f080052;
        public static final int header_wrapper = 0x7f080011;
        public static final int heyzap_corner = 0x7f080024;
        public static final int heyzap_corner_bottom_landscape = 0x7f08001f;
        public static final int heyzap_corner_bottom_portrait = 0x7f080020;
        public static final int heyzap_corner_top_landscape = 0x7f080021;
        public static final int heyzap_corner_top_portrait = 0x7f080022;
        public static final int icon = 0x7f08003a;
        public static final int label = 0x7f080055;
        public static final int level_name = 0x7f080039;
        public static final int levels_feed_empty = 0x7f08003f;
        public static final int levels_feed_frame = 0x7f08003e;
        public static final int levels_retry = 0x7f080041;
        public static final int levels_spinner = 0x7f080042;
        public static final int light_action_button = 0x7f080054;
        public static final int light_action_wrapper = 0x7f080053;
        public static final int linear_id = 0x7f080001;
        public static final int linear_layout = 0x7f080037;
        public static final int logo = 0x7f080044;
        public static final int menu_settings = 0x7f080058;
        public static final int new_badge_icon = 0x7f080019;
        public static final int noButton = 0x7f080005;
        public static final int pedestal_text = 0x7f080033;
        public static final int people = 0x7f08002f;
        public static final int picture = 0x7f08004b;
        public static final int rank = 0x7f08004d;
        public static final int rateButton = 0x7f080006;
        public static final int reject_button = 0x7f08002e;
        public static final int retry = 0x7f080048;
        public static final int save_button = 0x7f080016;
        public static final int score = 0x7f080051;
        public static final int score_text = 0x7f08003b;
        public static final int separator_bottom = 0x7f08003c;
        public static final int separator_top = 0x7f080038;
        public static final int show_levels = 0x7f080046;
        public static final int show_levels_wrapper = 0x7f080045;
        public static final int spinner = 0x7f080014;
        public static final int title = 0x7f080012;
        public static final int txt_tittle = 0x7f080002;
        public static final int user_name = 0x7f08004f;
        public static final int user_thumb = 0x7f08004e;
        public static final int view_full_button = 0x7f08004a;
        public static final int view_full_button_wrapper = 0x7f080049;
        public static final int web_view = 0x7f08001e;
        public static final int web_view_wrapper = 0x7f080027;
        public static final int white_bg = 0x7f08002a;
        public static final int wrapper = 0x7f080010;
        public static final int yesButton = 0x7f080004;
    }
    public static final class layout {
        public static final int activity_custom_dialog = 0x7f030000;
        public static final int contest_dialog = 0x7f030001;
        public static final int gallery = 0x7f030002;
        public static final int hz_achievement_dialog_full = 0x7f030003;
        public static final int hz_achievement_feedlette = 0x7f030004;
        public static final int hz_banner_ad_overlay = 0x7f030005;
        public static final int hz_banner_ad_view = 0x7f030006;
        public static final int hz_heyzap_dialog = 0x7f030007;
        public static final int hz_interstitial_ad_overlay = 0x7f030008;
        public static final int hz_leaderboard_full_overlay = 0x7f030009;
        public static final int hz_leaderboard_in_game_overlay = 0x7f03000a;
        public static final int hz_leaderboard_level_feedlette = 0x7f03000b;
        public static final int hz_leaderboard_levels_dialog = 0x7f03000c;
        public static final int hz_leaderboard_score_dialog_full = 0x7f03000d;
        public static final int hz_leaderboard_score_dialog_top = 0x7f03000e;
        public static final int hz_leaderboard_user_feedlette = 0x7f03000f;
    }
    public static final class menu {
        public static final int activity_main = 0x7f070000;
    }
    public static final class string {
        public static final int alert = 0x7f060004;
        public static final int app_name = 0x7f060000;
        public static final int app_wall = 0x7f060005;
        public static final int applovinadd = 0x7f060008;
        public static final int audio = 0x7f060006;
        public static final int hello_world = 0x7f060001;
        public static final int interstitial = 0x7f060003;
        public static final int menu_settings = 0x7f060002;
        public static final int reengagement = 0x7f060007;
    }
    public static final class style {
        public static final int AchievementFeedLabel = 0x7f05002c;
        public static final int AchievementFeedRow = 0x7f050029;
        public static final int AchievementFeedSublabel = 0x7f05002f;
        public static final int ActionGrayButton = 0x7f050010;
        public static final int ActionGreenButton = 0x7f050011;
        public static final int Animations = 0x7f05004d;
        public static final int Animations_SmileWindow = 0x7f05004e;
        public static final int Animations_TopToBottom = 0x7f05004f;
        public static final int AppBaseTheme = 0x7f05004a;
        public static final int AppTheme = 0x7f05004b;
        public static final int AuthCallToAction = 0x7f05001a;
        public static final int AuthHeader = 0x7f050019;
        public static final int AuthSellLight = 0x7f05001b;
        public static final int BigFeedHeadline = 0x7f050021;
        public static final int Block = 0x7f050001;
        public static final int ButtonRoundGreen = 0x7f050049;
        public static final int CheckinBannerText = 0x7f050014;
        public static final int CheckinSettingsIcon = 0x7f050035;
        public static final int CheckinSettingsLabel = 0x7f050036;
        public static final int CheckinSettingsLine = 0x7f050037;
        public static final int CheckinSettingsSection = 0x7f050034;
        public static final int CheckinShareHeader = 0x7f05003f;
        public static final int CheckinShareShareIcon = 0x7f050040;
        public static final int CheckinShareZappy = 0x7f05003e;
        public static final int DarkTopShadow = 0x7f050048;
        public static final int DetailsHeader = 0x7f050018;
        public static final int DialogSeparator = 0x7f050013;
        public static final int DividerText = 0x7f050031;
        public static final int ErrorDividerText = 0x7f050032;
        public static final int Feed = 0x7f05001d;
        public static final int FeedActionTitle = 0x7f050022;
        public static final int FeedCheckinCount = 0x7f050025;
        public static final int FeedCommentCount = 0x7f050027;
        public static final int FeedDetails = 0x7f05001e;
        public static final int FeedHeadline = 0x7f050020;
        public static final int FeedLabel = 0x7f05002a;
        public static final int FeedMessage = 0x7f050024;
        public static final int FeedSublabel = 0x7f05002d;
        public static final int FeedTextView = 0x7f05001f;
        public static final int FeedUser = 0x7f050023;
        public static final int FeedWhen = 0x7f050026;
        public static final int FollowLoading = 0x7f050030;
        public static final int FormMessage = 0x7f050033;
        public static final int FriendsFoundTitle = 0x7f05001c;
        public static final int Full = 0x7f050002;
        public static final int GreenActionButton = 0x7f05000e;
        public static final int GreenButton = 0x7f05000d;
        public static final int HorizontalBlock = 0x7f050005;
        public static final int Inline = 0x7f050000;
        public static final int LargeGreenButton = 0x7f05000f;
        public static final int LargeIcon = 0x7f05000a;
        public static final int LargeUserImage = 0x7f05000b;
        public static final int LoadMoreButton = 0x7f050016;
        public static final int LoadMoreButtonLabel = 0x7f050017;
        public static final int LoadMoreButtonSpinner = 0x7f050012;
        public static final int MediumIcon = 0x7f050009;
        public static final int NotificationText = 0x7f050045;
        public static final int NotificationTitle = 0x7f050044;
        public static final int PlayFriendsActionButton = 0x7f050046;
        public static final int RetroCheckinBannerText = 0x7f050015;
        public static final int ShareRowIcon = 0x7f050041;
        public static final int ShareRowText = 0x7f050042;
        public static final int SmallGreenButton = 0x7f05000c;
        public static final int SmallIcon = 0x7f050007;
        public static final int TextEditRowField = 0x7f050043;
        public static final int Theme_Orange = 0x7f05004c;
        public static final int TinyIcon = 0x7f050006;
        public static final int TutorialIcon = 0x7f05003c;
        public static final int TutorialItemHeader = 0x7f05003a;
        public static final int TutorialItemStack = 0x7f050039;
        public static final int TutorialItemSub = 0x7f05003b;
        public static final int TutorialProgress = 0x7f05003d;
        public static final int TutorialTable = 0x7f050038;
        public static final int UserFeedIcon = 0x7f050008;
        public static final int UserFeedLabel = 0x7f05002b;
        public static final int UserFeedRow = 0x7f050028;
        public static final int UserFeedSublabel = 0x7f05002e;
        public static final int VerticalBlock = 0x7f050003;
        public static final int VerticalFull = 0x7f050004;
        public static final int WhiteBottomShadow = 0x7f050047;
    }
    public static final class styleable {
        /** Attributes that can be used with a BannerAdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #BannerAdView_tag com.ant.wild.game.smasher.wild:tag}</code></td><td></td></tr>
           </table>
           @see #BannerAdView_tag
         */
        public static final int[] BannerAdView = {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link com.ant.wild.game.smasher.wild.R.attr#tag}
          attribute's value can be found in the {@link #BannerAdView} array.


          <p>Must be a string value, using <code>\\</code> to escape characters such as
<code>\\n</code> or <code>\\uxxxx</code> for a unicode character.
          @attr name com.ant.wild.game.smasher.wild:tag
        */
        public static final int BannerAdView_tag = 0;
    }
}
