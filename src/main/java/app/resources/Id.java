package app.resources;

public final class Id {

    public static final int action0 = 0x7f07002c;

    public static final int action_bar = 0x7f07002d;

    public static final int action_bar_activity_content = 0x7f07002e;

    public static final int action_bar_container = 0x7f07002f;

    public static final int action_bar_root = 0x7f070030;

    public static final int action_bar_spinner = 0x7f070031;

    public static final int action_bar_subtitle = 0x7f070032;

    public static final int action_bar_title = 0x7f070033;

    public static final int action_container = 0x7f070034;

    public static final int action_context_bar = 0x7f070035;

    public static final int action_divider = 0x7f070036;

    public static final int action_image = 0x7f070037;

    public static final int action_menu_divider = 0x7f070038;

    public static final int action_menu_presenter = 0x7f070039;

    public static final int action_mode_bar = 0x7f07003a;

    public static final int action_mode_bar_stub = 0x7f07003b;

    public static final int action_mode_close_button = 0x7f07003c;

    public static final int action_text = 0x7f07003d;

    public static final int actions = 0x7f07003e;

    public static final int activity_chooser_view_content = 0x7f07003f;

    public static final int add = 0x7f070040;

    public static final int alertTitle = 0x7f070041;

    public static final int async = 0x7f070059;

    public static final int blocking = 0x7f070061;

    public static final int bottom = 0x7f070062;

    public static final int buttonPanel = 0x7f070067;

    public static final int cancel_action = 0x7f070069;

    public static final int checkbox = 0x7f070070;

    public static final int chronometer = 0x7f070072;

    public static final int content = 0x7f070077;

    public static final int contentPanel = 0x7f070078;

    public static final int custom = 0x7f07007b;

    public static final int customPanel = 0x7f07007c;

    public static final int decor_content_parent = 0x7f07007f;

    public static final int default_activity_button = 0x7f070080;

    public static final int edit_query = 0x7f07009d;

    public static final int end = 0x7f07009e;

    public static final int end_padder = 0x7f07009f;

    public static final int expand_activities_button = 0x7f0700a0;

    public static final int expanded_menu = 0x7f0700a1;

    public static final int forever = 0x7f0700a6;

    public static final int group_divider = 0x7f0700aa;

    public static final int haopin_but;

    public static final int home = 0x7f0700af;

    public static final int icon = 0x7f0700b2;

    public static final int icon_group = 0x7f0700b3;

    public static final int image = 0x7f0700b7;

    public static final int info = 0x7f0700b8;

    public static final int italic = 0x7f0700c1;

    public static final int left = 0x7f0700c6;
    public static final int line1 = 0x7f0700c7;
    public static final int line3 = 0x7f0700c8;

    public static final int listMode = 0x7f0700ca;

    public static final int list_item = 0x7f0700cb;

    public static final int media_actions = 0x7f0700cf;

    public static final int message = 0x7f0700d0;

    public static final int multiply = 0x7f0700d3;

    public static final int none = 0x7f0700ee;
    public static final int normal = 0x7f0700ef;

    public static final int notification_background = 0x7f0700f0;

    public static final int notification_main_column = 0x7f0700f1;

    public static final int notification_main_column_container = 0x7f0700f2;

    public static final int parentPanel = 0x7f0700fe;

    public static final int progress_circular = 0x7f070106;

    public static final int progress_horizontal = 0x7f070107;

    public static final int quxiao_but;

    public static final int radio = 0x7f070109;

    public static final int recommend_good_container = 0x7f07010b;

    public static final int recommend_good_layout = 0x7f07010c;

    public static final int right = 0x7f07010f;

    public static final int right_icon = 0x7f070110;

    public static final int right_side = 0x7f070111;

    public static final int screen = 0x7f070113;

    public static final int scrollIndicatorDown = 0x7f070114;

    public static final int scrollIndicatorUp = 0x7f070115;

    public static final int scrollView = 0x7f070116;

    public static final int search_badge = 0x7f070117;

    public static final int search_bar = 0x7f070118;

    public static final int search_button = 0x7f070119;

    public static final int search_close_btn = 0x7f07011a;

    public static final int search_edit_frame = 0x7f07011b;

    public static final int search_go_btn = 0x7f07011c;

    public static final int search_mag_icon = 0x7f07011d;

    public static final int search_plate = 0x7f07011e;

    public static final int search_src_text = 0x7f07011f;

    public static final int search_voice_btn = 0x7f070120;

    public static final int select_dialog_listview = 0x7f070121;

    public static final int shortcut = 0x7f070122;

    public static final int spacer = 0x7f070127;

    public static final int split_action_bar = 0x7f070129;

    public static final int src_atop = 0x7f07012d;

    public static final int src_in = 0x7f07012e;

    public static final int src_over = 0x7f07012f;
    public static final int start = 0x7f070131;

    public static final int status_bar_latest_event_content = 0x7f070136;

    public static final int submenuarrow = 0x7f070138;

    public static final int submit_area = 0x7f070139;

    public static final int tabMode = 0x7f07013a;

    public static final int tag_transition_group = 0x7f070141;

    public static final int tag_unhandled_key_event_manager = 0x7f070142;

    public static final int tag_unhandled_key_listeners = 0x7f070143;

    public static final int text = 0x7f070145;

    public static final int text2 = 0x7f070148;

    public static final int textSpacerNoButtons = 0x7f07014e;

    public static final int textSpacerNoTitle = 0x7f07014f;

    public static final int time = 0x7f070150;

    public static final int title = 0x7f070151;

    public static final int titleDividerNoCustom = 0x7f070152;

    public static final int title_template = 0x7f070153;

    public static final int top = 0x7f070155;

    public static final int topPanel = 0x7f070156;

    public static final int uniform = 0x7f070217;

    public static final int up = 0x7f070218;

    public static final int wrap_content = 0x7f07021e;

    static {
        haopin_but = 0x7f0700ae;
        quxiao_but = 0x7f070108;
    }
}
