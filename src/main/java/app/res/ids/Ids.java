/*
 * Declares one holder of 952 named int constants. Their values run without gaps from 2131230720 to
 * 2131231671 and rise by exactly one with each declaration. The fields are sorted by the character
 * codes of their names: uppercase-initial names first, then the single underscore-initial name,
 * then lowercase names. The numbering follows that sort, not any meaning in the names. There are
 * no methods and no mutable state, and every member is a compile-time constant that other code
 * reads by name.
 */
package app.res.ids;

/**
 * The class is final, so it cannot be subclassed, but it declares no constructor, so Java supplies
 * a public no-argument one; an instance would carry no state, and the constants are reached
 * through the class name. Each field is static final with a literal initializer, which makes it a
 * constant variable. The compiler copies the number into every class that uses it, so changing a
 * value here does not reach already compiled users until they are recompiled as well.
 */
public final class Ids {
    /**
     * Lowest value in the table. A field's value equals 2131230720 plus the number of fields
     * declared before it; for example SHOW_PATH, ten fields below, holds 2131230730. A test of the
     * form id >= ALT && id <= zero_corner_chip therefore matches exactly the 952 values declared
     * here.
     */
    public static final int ALT = 2131230720;
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    /**
     * These are ordinary consecutive integers, not separate bits. ALT is 2131230720, a multiple of
     * 16, and CTRL is that plus 3, so ALT | CTRL evaluates to 2131230723, the value of CTRL alone.
     * Once two of these are merged with |, the parts cannot be recovered from the result.
     */
    public static final int CTRL = 2131230723;
    /**
     * Mixed case does not change placement, because the sort compares the first differing
     * character. DownloadProgressBar, at 2131230724, sits among the uppercase names by its leading
     * 'D'. The similar homepageProgressBar, loanProgressBar and loginProgressBar fall among
     * lowercase names at 2131231083, 2131231173 and 2131231207.
     */
    public static final int DownloadProgressBar = 2131230724;
    public static final int FUNCTION = 2131230725;
    public static final int META = 2131230726;
    public static final int NO_DEBUG = 2131230727;
    public static final int SHIFT = 2131230728;
    /**
     * SHOW_ALL is base plus 9 and SHOW_PATH is base plus 10, with a base that is a multiple of 16.
     * So SHOW_ALL | SHOW_PATH gives base plus 11, which is 2131230731, the value of SHOW_PROGRESS.
     * Combining these fields bitwise silently produces a third field.
     */
    public static final int SHOW_ALL = 2131230729;
    public static final int SHOW_PATH = 2131230730;
    public static final int SHOW_PROGRESS = 2131230731;
    public static final int SYM = 2131230732;
    public static final int TOP_END = 2131230733;
    public static final int TOP_START = 2131230734;
    /**
     * The underscore has character code 95, between 'Z' at 90 and 'a' at 97. That is why this name
     * follows every uppercase-initial name and precedes every lowercase one, taking 2131230735.
     */
    public static final int _agree = 2131230735;
    public static final int accelerate = 2131230736;
    public static final int accessFailed = 2131230737;
    public static final int accessFailedText = 2131230738;
    public static final int accessRight = 2131230739;
    public static final int accessText = 2131230740;
    public static final int accessibility_action_clickable_span = 2131230741;
    /**
     * The numbered accessibility_custom_action fields span 2131230742 to 2131230773 in string
     * order, not numeric order. _0 is 2131230742, _1 is 2131230743 and _10 is 2131230744, while _2
     * only comes at 2131230754, after _10 through _19. Adding n to accessibility_custom_action_0
     * lands on the wrong field once n reaches 2: for n = 2 it gives
     * accessibility_custom_action_10. Going from an index to one of these fields works only
     * through the names themselves, for example an array listing them in the wanted order.
     */
    public static final int accessibility_custom_action_0 = 2131230742;
    public static final int accessibility_custom_action_1 = 2131230743;
    public static final int accessibility_custom_action_10 = 2131230744;
    public static final int accessibility_custom_action_11 = 2131230745;
    public static final int accessibility_custom_action_12 = 2131230746;
    public static final int accessibility_custom_action_13 = 2131230747;
    public static final int accessibility_custom_action_14 = 2131230748;
    public static final int accessibility_custom_action_15 = 2131230749;
    public static final int accessibility_custom_action_16 = 2131230750;
    public static final int accessibility_custom_action_17 = 2131230751;
    public static final int accessibility_custom_action_18 = 2131230752;
    public static final int accessibility_custom_action_19 = 2131230753;
    public static final int accessibility_custom_action_2 = 2131230754;
    public static final int accessibility_custom_action_20 = 2131230755;
    public static final int accessibility_custom_action_21 = 2131230756;
    public static final int accessibility_custom_action_22 = 2131230757;
    public static final int accessibility_custom_action_23 = 2131230758;
    public static final int accessibility_custom_action_24 = 2131230759;
    public static final int accessibility_custom_action_25 = 2131230760;
    public static final int accessibility_custom_action_26 = 2131230761;
    public static final int accessibility_custom_action_27 = 2131230762;
    public static final int accessibility_custom_action_28 = 2131230763;
    public static final int accessibility_custom_action_29 = 2131230764;
    /**
     * At 2131230765 this follows _29, so _3 is eleven above _2. The eleven steps cover _2 itself
     * and _20 through _29, and _30 and _31 then sit at 2131230766 and 2131230767 before _4 at
     * 2131230768.
     */
    public static final int accessibility_custom_action_3 = 2131230765;
    public static final int accessibility_custom_action_30 = 2131230766;
    public static final int accessibility_custom_action_31 = 2131230767;
    public static final int accessibility_custom_action_4 = 2131230768;
    public static final int accessibility_custom_action_5 = 2131230769;
    public static final int accessibility_custom_action_6 = 2131230770;
    public static final int accessibility_custom_action_7 = 2131230771;
    public static final int accessibility_custom_action_8 = 2131230772;
    public static final int accessibility_custom_action_9 = 2131230773;
    /**
     * These four fields run 2131230774 to 2131230777, with accumulation_fund_group at 2131230775
     * between beyond_6 and less_6. The group name sorts among the option names, so the options are
     * not a contiguous block. A range test from beyond_6 to no also matches the group value.
     */
    public static final int accumulation_fund_beyond_6 = 2131230774;
    public static final int accumulation_fund_group = 2131230775;
    public static final int accumulation_fund_less_6 = 2131230776;
    public static final int accumulation_fund_no = 2131230777;
    public static final int action0 = 2131230778;
    public static final int action_bar = 2131230779;
    public static final int action_bar_activity_content = 2131230780;
    public static final int action_bar_container = 2131230781;
    public static final int action_bar_root = 2131230782;
    public static final int action_bar_spinner = 2131230783;
    public static final int action_bar_subtitle = 2131230784;
    public static final int action_bar_title = 2131230785;
    public static final int action_container = 2131230786;
    public static final int action_context_bar = 2131230787;
    public static final int action_divider = 2131230788;
    public static final int action_image = 2131230789;
    public static final int action_menu_divider = 2131230790;
    public static final int action_menu_presenter = 2131230791;
    public static final int action_mode_bar = 2131230792;
    public static final int action_mode_bar_stub = 2131230793;
    public static final int action_mode_close_button = 2131230794;
    public static final int action_text = 2131230795;
    public static final int actions = 2131230796;
    public static final int activity_chooser_view_content = 2131230797;
    public static final int activity_main = 2131230798;
    public static final int add = 2131230799;
    public static final int agree_privacy = 2131230800;
    public static final int alertTitle = 2131230801;
    public static final int aligned = 2131230802;
    public static final int all = 2131230803;
    public static final int all_per_tip = 2131230804;
    public static final int always = 2131230805;
    public static final int amount = 2131230806;
    public static final int amount_received = 2131230807;
    public static final int amount_received_show = 2131230808;
    public static final int animateToEnd = 2131230809;
    public static final int animateToStart = 2131230810;
    public static final int apk_loading = 2131230811;
    public static final int app_version = 2131230812;
    public static final int apply = 2131230813;
    public static final int asConfigured = 2131230814;
    public static final int async = 2131230815;
    public static final int auto = 2131230816;
    public static final int autoComplete = 2131230817;
    public static final int autoCompleteToEnd = 2131230818;
    public static final int autoCompleteToStart = 2131230819;
    public static final int auxiliary_bottom = 2131230820;
    public static final int auxiliary_center = 2131230821;
    public static final int auxiliary_one = 2131230822;
    public static final int auxiliary_third = 2131230823;
    public static final int auxiliary_top = 2131230824;
    public static final int back = 2131230825;
    public static final int bank_icon = 2131230826;
    public static final int bank_money = 2131230827;
    public static final int bank_name = 2131230828;
    public static final int barrier = 2131230829;
    public static final int baseline = 2131230830;
    public static final int beginOnFirstDraw = 2131230831;
    public static final int begin_post = 2131230832;
    public static final int beginning = 2131230833;
    public static final int bg_image = 2131230834;
    public static final int blast_image = 2131230835;
    public static final int blocking = 2131230836;
    public static final int bottom = 2131230837;
    /**
     * Names that differ only in case or underscores are separate constants with separate values:
     * bottomLine is 2131230838 and bottom_line is 2131230842. Both are plain int with no distinct
     * type, so the compiler accepts either wherever an int is expected. Using one in place of the
     * other compiles without complaint.
     */
    public static final int bottomLine = 2131230838;
    public static final int bottomNaView = 2131230839;
    public static final int bottom_beijing = 2131230840;
    public static final int bottom_bg = 2131230841;
    public static final int bottom_line = 2131230842;
    public static final int bottom_text_bg = 2131230843;
    public static final int bottom_tips_one = 2131230844;
    public static final int bottom_tips_two = 2131230845;
    public static final int bounce = 2131230846;
    public static final int browsing_title = 2131230847;
    /**
     * btnCancel (2131230848), btn_cancel (2131230853), cancel (2131230859) and cancel_button
     * (2131230861) are four distinct values. The whole table is strictly increasing and made of
     * constant expressions, so any of these fields can be case labels in one switch without a
     * duplicate-label error. For example, case btnCancel and case btn_cancel can both appear and
     * match different numbers.
     */
    public static final int btnCancel = 2131230848;
    public static final int btnCheck = 2131230849;
    public static final int btnOk = 2131230850;
    public static final int btnSubmit = 2131230851;
    public static final int btn_agree = 2131230852;
    public static final int btn_cancel = 2131230853;
    public static final int btn_commit = 2131230854;
    public static final int btn_disagree = 2131230855;
    public static final int bu_see_home = 2131230856;
    public static final int buttonPanel = 2131230857;
    public static final int cameraPreviewView = 2131230858;
    public static final int cancel = 2131230859;
    public static final int cancel_action = 2131230860;
    public static final int cancel_button = 2131230861;
    public static final int captCha = 2131230862;
    public static final int capture_layout = 2131230863;
    public static final int cb_original = 2131230864;
    /**
     * cen1, cen2 and cen3 take 2131230865 to 2131230867 in order, so here the suffix and the value
     * offset agree and cen1 plus 2 is cen3. That holds only while the suffixes stay single digits;
     * a name cen10 would sort between cen1 and cen2.
     */
    public static final int cen1 = 2131230865;
    public static final int cen2 = 2131230866;
    public static final int cen3 = 2131230867;
    public static final int cent_show_line = 2131230868;
    public static final int center = 2131230869;
    public static final int center_horizontal = 2131230870;
    public static final int center_vertical = 2131230871;
    public static final int chain = 2131230872;
    public static final int chains = 2131230873;
    public static final int check = 2131230874;
    public static final int check_list = 2131230875;
    public static final int check_loading = 2131230876;
    public static final int checkbox = 2131230877;
    public static final int checked = 2131230878;
    /**
     * chip, with no suffix, sorts just before chip1 because a name that is a prefix of another
     * comes first. That gives chip 2131230879 and chip1 2131230880, with chip2 and chip3 next.
     * chip_group follows at 2131230883 because '_' has a higher code than any digit.
     */
    public static final int chip = 2131230879;
    public static final int chip1 = 2131230880;
    public static final int chip2 = 2131230881;
    public static final int chip3 = 2131230882;
    public static final int chip_group = 2131230883;
    public static final int chronometer = 2131230884;
    public static final int clear_text = 2131230885;
    public static final int clip_horizontal = 2131230886;
    public static final int clip_vertical = 2131230887;
    public static final int collapseActionView = 2131230888;
    public static final int comPhone = 2131230889;
    public static final int comTime = 2131230890;
    public static final int com_comment = 2131230891;
    public static final int com_comment_di = 2131230892;
    public static final int com_fabulous = 2131230893;
    public static final int com_fabulous_di = 2131230894;
    public static final int com_neirong = 2131230895;
    public static final int com_title = 2131230896;
    public static final int commentTitle = 2131230897;
    public static final int comment_content = 2131230898;
    public static final int comment_follow = 2131230899;
    public static final int comment_ima = 2131230900;
    public static final int comment_line = 2131230901;
    public static final int comment_phone = 2131230902;
    public static final int comment_string = 2131230903;
    public static final int comment_time = 2131230904;
    public static final int comment_tip = 2131230905;
    public static final int community_server_list = 2131230906;
    public static final int community_title = 2131230907;
    public static final int compatible = 2131230908;
    public static final int completeProgressBar = 2131230909;
    public static final int conContent = 2131230910;
    public static final int confirm_button = 2131230911;
    public static final int confirm_ima_show = 2131230912;
    public static final int confirm_loan = 2131230913;
    public static final int confirm_loan_account = 2131230914;
    public static final int confirm_loan_company = 2131230915;
    public static final int confirm_repay_loan = 2131230916;
    public static final int confirm_step = 2131230917;
    public static final int confirm_title = 2131230918;
    public static final int constrain = 2131230919;
    public static final int container = 2131230920;
    public static final int content = 2131230921;
    public static final int contentPanel = 2131230922;
    public static final int content_area = 2131230923;
    public static final int content_container = 2131230924;
    public static final int content_privacy = 2131230925;
    public static final int content_text = 2131230926;
    public static final int content_third = 2131230927;
    public static final int content_third_part2 = 2131230928;
    public static final int content_tip1 = 2131230929;
    public static final int contract_us = 2131230930;
    public static final int controls_shadow = 2131230931;
    public static final int controls_wrapper = 2131230932;
    public static final int coordinator = 2131230933;
    public static final int corner_tips = 2131230934;
    public static final int cos = 2131230935;
    public static final int crash_content = 2131230936;
    public static final int crash_title = 2131230937;
    public static final int credit_ima = 2131230938;
    public static final int credit_load_text = 2131230939;
    public static final int credit_loan = 2131230940;
    public static final int credit_ok = 2131230941;
    public static final int credit_report = 2131230942;
    public static final int credit_scan = 2131230943;
    public static final int credit_tip = 2131230944;
    public static final int custom = 2131230945;
    public static final int customPanel = 2131230946;
    public static final int cut = 2131230947;
    public static final int cy_credit = 2131230948;
    public static final int daily_interest_loan = 2131230949;
    public static final int daily_interest_loan_show = 2131230950;
    public static final int date_picker_actions = 2131230951;
    public static final int day = 2131230952;
    public static final int decelerate = 2131230953;
    public static final int decelerateAndComplete = 2131230954;
    public static final int decor_content_parent = 2131230955;
    public static final int default_activity_button = 2131230956;
    public static final int deltaRelative = 2131230957;
    public static final int demand_dia_image = 2131230958;
    public static final int design_bottom_sheet = 2131230959;
    public static final int design_menu_item_action_area = 2131230960;
    public static final int design_menu_item_action_area_stub = 2131230961;
    public static final int design_menu_item_text = 2131230962;
    public static final int design_navigation_view = 2131230963;
    public static final int di_auxiliary = 2131230964;
    public static final int dialog_button = 2131230965;
    /**
     * dialog_tips1 through dialog_tips4 hold 2131230966 through 2131230969. dialog_title follows
     * at 2131230970 because, after the shared prefix dialog_ti, 'p' (112) sorts below 't' (116).
     */
    public static final int dialog_tips1 = 2131230966;
    public static final int dialog_tips2 = 2131230967;
    public static final int dialog_tips3 = 2131230968;
    public static final int dialog_tips4 = 2131230969;
    public static final int dialog_title = 2131230970;
    public static final int dialog_title_two = 2131230971;
    public static final int dimensions = 2131230972;
    public static final int direct = 2131230973;
    public static final int dis_agree = 2131230974;
    public static final int disableHome = 2131230975;
    public static final int disablePostScroll = 2131230976;
    public static final int disableScroll = 2131230977;
    public static final int divide_top = 2131230978;
    public static final int division = 2131230979;
    public static final int download = 2131230980;
    public static final int dragDown = 2131230981;
    public static final int dragEnd = 2131230982;
    public static final int dragLeft = 2131230983;
    public static final int dragRight = 2131230984;
    public static final int dragStart = 2131230985;
    public static final int dragUp = 2131230986;
    public static final int drawer_exit = 2131230987;
    public static final int drawer_feedback_btn = 2131230988;
    public static final int drawer_feedback_ima = 2131230989;
    public static final int drawer_myloan_btn = 2131230990;
    public static final int drawer_myloan_ima = 2131230991;
    public static final int drawer_no_loans_btn = 2131230992;
    public static final int drawer_phone = 2131230993;
    public static final int drawer_titleIma = 2131230994;
    public static final int drawer_unsubscribe_btn = 2131230995;
    public static final int drawer_unsubscribe_ima = 2131230996;
    public static final int dropdown_menu = 2131230997;
    public static final int easeIn = 2131230998;
    public static final int easeInOut = 2131230999;
    public static final int easeOut = 2131231000;
    public static final int edit_query = 2131231001;
    public static final int end = 2131231002;
    public static final int end_padder = 2131231003;
    public static final int enterAlways = 2131231004;
    public static final int enterAlwaysCollapsed = 2131231005;
    public static final int er_show_list = 2131231006;
    public static final int estimate = 2131231007;
    public static final int exitUntilCollapsed = 2131231008;
    public static final int exit_privacy = 2131231009;
    public static final int expand_activities_button = 2131231010;
    public static final int expanded_menu = 2131231011;
    public static final int fade = 2131231012;
    public static final int feedback_box = 2131231013;
    public static final int feedback_commit = 2131231014;
    public static final int feedback_complete = 2131231015;
    /**
     * The three feedback_image fields (2131231016 to 2131231018) come before the three
     * feedback_image_mini fields (2131231019 to 2131231021) because '1' sorts below 'm'. Each full
     * field and its mini counterpart are therefore three apart, for example feedback_image_2 at
     * 2131231017 and feedback_image_mini_2 at 2131231020. That spacing lasts only while no other
     * name sorts between the two groups.
     */
    public static final int feedback_image_1 = 2131231016;
    public static final int feedback_image_2 = 2131231017;
    public static final int feedback_image_3 = 2131231018;
    public static final int feedback_image_mini_1 = 2131231019;
    public static final int feedback_image_mini_2 = 2131231020;
    public static final int feedback_image_mini_3 = 2131231021;
    public static final int feedback_success = 2131231022;
    public static final int feedback_text_length = 2131231023;
    public static final int feedback_title = 2131231024;
    public static final int feedback_view = 2131231025;
    public static final int fen_xian = 2131231026;
    public static final int fiery = 2131231027;
    public static final int fill = 2131231028;
    public static final int fillCenter = 2131231029;
    public static final int fillEnd = 2131231030;
    public static final int fillStart = 2131231031;
    public static final int fill_horizontal = 2131231032;
    public static final int fill_vertical = 2131231033;
    public static final int filled = 2131231034;
    public static final int final_text = 2131231035;
    public static final int first_image = 2131231036;
    public static final int fitCenter = 2131231037;
    public static final int fitEnd = 2131231038;
    public static final int fitStart = 2131231039;
    public static final int fitToContents = 2131231040;
    public static final int five_part = 2131231041;
    public static final int fixed = 2131231042;
    public static final int flag = 2131231043;
    public static final int flip = 2131231044;
    public static final int floating = 2131231045;
    public static final int folder_list = 2131231046;
    public static final int forever = 2131231047;
    public static final int four_part = 2131231048;
    public static final int four_tips_title = 2131231049;
    public static final int four_tips_title_image = 2131231050;
    public static final int four_title_image = 2131231051;
    public static final int frag_demand_dialog = 2131231052;
    public static final int fragment_container_view_tag = 2131231053;
    public static final int front = 2131231054;
    /**
     * The gap fields sort by the spelled-out word: gap_four 2131231055, gap_one 2131231056,
     * gap_three 2131231057 and gap_two 2131231058. Stepping from gap_one by one yields gap_three,
     * not gap_two, and ordering these by value gives four, one, three, two.
     */
    public static final int gap_four = 2131231055;
    public static final int gap_one = 2131231056;
    public static final int gap_three = 2131231057;
    public static final int gap_two = 2131231058;
    public static final int ghost_view = 2131231059;
    public static final int ghost_view_holder = 2131231060;
    public static final int glide_custom_view_target_tag = 2131231061;
    public static final int going = 2131231062;
    public static final int gone = 2131231063;
    public static final int graph = 2131231064;
    public static final int graph_wrap = 2131231065;
    public static final int group_divider = 2131231066;
    public static final int groups = 2131231067;
    public static final int gty_tip = 2131231068;
    public static final int header_content = 2131231069;
    public static final int heavyweightRecommendation = 2131231070;
    public static final int hg_tips1 = 2131231071;
    public static final int hg_tips2 = 2131231072;
    public static final int hg_tips3 = 2131231073;
    public static final int hg_tips4 = 2131231074;
    public static final int hideable = 2131231075;
    public static final int hig_loan = 2131231076;
    public static final int high_quota = 2131231077;
    public static final int highest_dateline = 2131231078;
    public static final int highest_quota_money = 2131231079;
    public static final int highest_time = 2131231080;
    public static final int home = 2131231081;
    public static final int homeAsUp = 2131231082;
    public static final int homepageProgressBar = 2131231083;
    /**
     * Uppercase 'L' (76) sorts before every lowercase letter, so homepage_Less_than_1w at
     * 2131231084 precedes the between fields. Those follow text order: between10w_20w at
     * 2131231085, between1w_5w at 2131231086 and between5w_10w at 2131231087. That is not the
     * numeric order of the digits written in the names.
     */
    public static final int homepage_Less_than_1w = 2131231084;
    public static final int homepage_between10w_20w = 2131231085;
    public static final int homepage_between1w_5w = 2131231086;
    public static final int homepage_between5w_10w = 2131231087;
    public static final int homepage_cancel = 2131231088;
    public static final int homepage_dialog_cancel = 2131231089;
    public static final int homepage_high_title = 2131231090;
    public static final int homepage_loan_list = 2131231091;
    public static final int homepage_need = 2131231092;
    public static final int homepage_ok = 2131231093;
    public static final int homepage_title_hide = 2131231094;
    public static final int homepage_two_title = 2131231095;
    public static final int honorRequest = 2131231096;
    public static final int hour = 2131231097;
    public static final int iamge = 2131231098;
    public static final int ib_delete = 2131231099;
    public static final int icon = 2131231100;
    public static final int icon_group = 2131231101;
    public static final int id_by_sticky_item = 2131231102;
    public static final int id_recycler = 2131231103;
    public static final int ifRoom = 2131231104;
    public static final int ignore = 2131231105;
    public static final int ignoreRequest = 2131231106;
    public static final int image = 2131231107;
    public static final int image_bottom1 = 2131231108;
    public static final int image_bottom2 = 2131231109;
    public static final int image_flash = 2131231110;
    public static final int image_preview = 2131231111;
    public static final int image_switch = 2131231112;
    public static final int image_view_crop = 2131231113;
    public static final int image_view_logo = 2131231114;
    public static final int image_view_state_aspect_ratio = 2131231115;
    public static final int image_view_state_rotate = 2131231116;
    public static final int image_view_state_scale = 2131231117;
    public static final int info = 2131231118;
    public static final int invisible = 2131231119;
    public static final int italic = 2131231120;
    public static final int item_commu = 2131231121;
    public static final int item_homepage = 2131231122;
    public static final int item_loan = 2131231123;
    public static final int item_mine = 2131231124;
    public static final int item_touch_helper_previous_elevation = 2131231125;
    public static final int ivArrow = 2131231126;
    public static final int ivImage = 2131231127;
    public static final int ivPicture = 2131231128;
    public static final int ivPlay = 2131231129;
    public static final int iv_arrow = 2131231130;
    public static final int iv_back = 2131231131;
    public static final int iv_dot = 2131231132;
    public static final int iv_getVerification = 2131231133;
    public static final int iv_go = 2131231134;
    public static final int iv_photo = 2131231135;
    public static final int iv_play = 2131231136;
    public static final int iv_return = 2131231137;
    public static final int iv_user = 2131231138;
    public static final int iv_verifacation = 2131231139;
    public static final int iv_video = 2131231140;
    public static final int jumpToEnd = 2131231141;
    public static final int jumpToStart = 2131231142;
    public static final int labeled = 2131231143;
    public static final int largeLabel = 2131231144;
    public static final int layout = 2131231145;
    public static final int layout_aspect_ratio = 2131231146;
    public static final int layout_rotate_wheel = 2131231147;
    public static final int layout_scale_wheel = 2131231148;
    public static final int layout_title = 2131231149;
    public static final int lead_viewPager = 2131231150;
    public static final int left = 2131231151;
    public static final int left_back = 2131231152;
    /**
     * line1 is 2131231153 and line3 is 2131231154, with no line2 declared between them, so line1
     * plus one is line3. The line_from fields that follow at 2131231155 and 2131231156 sort after
     * both because '_' is above every digit.
     */
    public static final int line1 = 2131231153;
    public static final int line3 = 2131231154;
    public static final int line_from_1_to_2 = 2131231155;
    public static final int line_from_2_to_3 = 2131231156;
    public static final int linear = 2131231157;
    public static final int listMode = 2131231158;
    public static final int list_header_title = 2131231159;
    public static final int list_item = 2131231160;
    public static final int list_subject_image = 2131231161;
    public static final int ll = 2131231162;
    public static final int ll1 = 2131231163;
    public static final int ll2 = 2131231164;
    public static final int ll3 = 2131231165;
    public static final int ll_btn_bottom = 2131231166;
    public static final int ll_more_loading = 2131231167;
    public static final int load_bg = 2131231168;
    public static final int load_percent = 2131231169;
    public static final int loading = 2131231170;
    public static final int loading_cancel = 2131231171;
    public static final int loading_content = 2131231172;
    public static final int loanProgressBar = 2131231173;
    public static final int loan_digital = 2131231174;
    public static final int loan_loan_list = 2131231175;
    public static final int loan_name = 2131231176;
    public static final int loan_name_status = 2131231177;
    public static final int loan_show = 2131231178;
    /**
     * The loan_status fields also sort by word: loan_status_one 2131231179, loan_status_three
     * 2131231180, loan_status_two 2131231181. Visiting them in value order goes one, three, two.
     */
    public static final int loan_status_one = 2131231179;
    public static final int loan_status_three = 2131231180;
    public static final int loan_status_two = 2131231181;
    public static final int loan_sum = 2131231182;
    public static final int loan_sum_show = 2131231183;
    public static final int loan_time = 2131231184;
    public static final int loan_title = 2131231185;
    public static final int loandemand_between_one_two = 2131231186;
    public static final int loandemand_between_two_three = 2131231187;
    /**
     * The three commit_step fields are consecutive, 2131231188 to 2131231190, and
     * loandemand_commit_success follows at 2131231191. A range ending at step3 excludes success,
     * while one ending at step3 plus one takes it in.
     */
    public static final int loandemand_commit_step1 = 2131231188;
    public static final int loandemand_commit_step2 = 2131231189;
    public static final int loandemand_commit_step3 = 2131231190;
    public static final int loandemand_commit_success = 2131231191;
    public static final int loandemand_fill_in_id_number = 2131231192;
    public static final int loandemand_fill_in_name = 2131231193;
    public static final int loandemand_real_name = 2131231194;
    public static final int loandemand_step2_detailed_address = 2131231195;
    public static final int loandemand_step2_identity_type = 2131231196;
    public static final int loandemand_step2_monthly_income = 2131231197;
    public static final int loandemand_step2_region = 2131231198;
    /**
     * loandemand_step_mount at 2131231199 sits first because 'm' precedes 'o' and 't'. Then come
     * step_one 2131231200, step_three 2131231201, step_three_mount 2131231202, step_two 2131231203
     * and step_two_mount 2131231204. A longer name sharing a prefix sorts right after it, so the
     * mount fields interleave with the step fields.
     */
    public static final int loandemand_step_mount = 2131231199;
    public static final int loandemand_step_one = 2131231200;
    public static final int loandemand_step_three = 2131231201;
    public static final int loandemand_step_three_mount = 2131231202;
    public static final int loandemand_step_two = 2131231203;
    public static final int loandemand_step_two_mount = 2131231204;
    public static final int loandemand_title = 2131231205;
    public static final int login = 2131231206;
    public static final int loginProgressBar = 2131231207;
    public static final int login_content = 2131231208;
    public static final int login_ima = 2131231209;
    public static final int logo = 2131231210;
    public static final int logo_name = 2131231211;
    public static final int longImg = 2131231212;
    /**
     * mAction 2131231213, mIv 2131231214 and mLookPicVP 2131231215 have an uppercase second
     * letter. That is why they precede main_ima at 2131231216, since uppercase letters sort below
     * 'a'.
     */
    public static final int mAction = 2131231213;
    public static final int mIv = 2131231214;
    public static final int mLookPicVP = 2131231215;
    public static final int main_ima = 2131231216;
    public static final int manage_per_list = 2131231217;
    public static final int masked = 2131231218;
    public static final int media_actions = 2131231219;
    public static final int menu_crop = 2131231220;
    public static final int menu_loader = 2131231221;
    public static final int message = 2131231222;
    public static final int middle = 2131231223;
    public static final int min = 2131231224;
    public static final int mine_drawer_dialog_cancel = 2131231225;
    public static final int mine_drawer_dialog_ok = 2131231226;
    public static final int mine_ima = 2131231227;
    public static final int mine_loan_list = 2131231228;
    public static final int mine_text = 2131231229;
    public static final int mine_title = 2131231230;
    public static final int mini = 2131231231;
    public static final int mixed = 2131231232;
    public static final int mode_bar = 2131231233;
    public static final int mode_nonbar = 2131231234;
    public static final int money_monthly = 2131231235;
    public static final int money_sum = 2131231236;
    public static final int money_sum_high = 2131231237;
    public static final int month = 2131231238;
    public static final int month_grid = 2131231239;
    public static final int month_navigation_bar = 2131231240;
    public static final int month_navigation_fragment_toggle = 2131231241;
    public static final int month_navigation_next = 2131231242;
    public static final int month_navigation_previous = 2131231243;
    public static final int month_title = 2131231244;
    /**
     * month_title at 2131231244 comes before monthly_Interest_Rate at 2131231245 because '_' (95)
     * sorts below 'l' (108). The capitals later in the name do not affect its place.
     */
    public static final int monthly_Interest_Rate = 2131231245;
    public static final int motion_base = 2131231246;
    public static final int mtrl_calendar_day_selector_frame = 2131231247;
    public static final int mtrl_calendar_days_of_week = 2131231248;
    public static final int mtrl_calendar_frame = 2131231249;
    public static final int mtrl_calendar_main_pane = 2131231250;
    public static final int mtrl_calendar_months = 2131231251;
    public static final int mtrl_calendar_selection_frame = 2131231252;
    public static final int mtrl_calendar_text_input_frame = 2131231253;
    public static final int mtrl_calendar_year_selector_frame = 2131231254;
    public static final int mtrl_card_checked_layer_id = 2131231255;
    public static final int mtrl_child_content_container = 2131231256;
    public static final int mtrl_internal_children_alpha_tag = 2131231257;
    public static final int mtrl_motion_snapshot_view = 2131231258;
    public static final int mtrl_picker_fullscreen = 2131231259;
    public static final int mtrl_picker_header = 2131231260;
    public static final int mtrl_picker_header_selection_text = 2131231261;
    public static final int mtrl_picker_header_title_and_selection = 2131231262;
    public static final int mtrl_picker_header_toggle = 2131231263;
    public static final int mtrl_picker_text_input_date = 2131231264;
    public static final int mtrl_picker_text_input_range_end = 2131231265;
    public static final int mtrl_picker_text_input_range_start = 2131231266;
    public static final int mtrl_picker_title_text = 2131231267;
    public static final int multiply = 2131231268;
    public static final int musicSeekBar = 2131231269;
    public static final int my_head = 2131231270;
    public static final int my_phone_num = 2131231271;
    public static final int myloan_view = 2131231272;
    public static final int navigation_header_container = 2131231273;
    public static final int never = 2131231274;
    public static final int noScroll = 2131231275;
    public static final int no_data = 2131231276;
    public static final int no_data_image = 2131231277;
    /**
     * none holds the ordinary positive value 2131231278, like its neighbours. No field in the
     * table is zero or negative, and the largest is still 16251976 below Integer.MAX_VALUE. A
     * result of 0 or -1 can never equal any field declared here.
     */
    public static final int none = 2131231278;
    public static final int normal = 2131231279;
    public static final int notification_background = 2131231280;
    public static final int notification_main_column = 2131231281;
    public static final int notification_main_column_container = 2131231282;
    public static final int off = 2131231283;
    public static final int ok = 2131231284;
    public static final int on = 2131231285;
    public static final int one_ima = 2131231286;
    public static final int one_ry = 2131231287;
    /**
     * options1 to options3 run 2131231288 to 2131231290. optionspicker follows at 2131231291
     * because digits sort below letters.
     */
    public static final int options1 = 2131231288;
    public static final int options2 = 2131231289;
    public static final int options3 = 2131231290;
    public static final int optionspicker = 2131231291;
    public static final int outline = 2131231292;
    public static final int outmost_container = 2131231293;
    public static final int packed = 2131231294;
    public static final int pageTv = 2131231295;
    public static final int pageTv1 = 2131231296;
    public static final int parallax = 2131231297;
    public static final int parent = 2131231298;
    public static final int parentPanel = 2131231299;
    public static final int parentRelative = 2131231300;
    public static final int parent_matrix = 2131231301;
    public static final int password_toggle = 2131231302;
    public static final int path = 2131231303;
    public static final int pathRelative = 2131231304;
    public static final int pb_progress = 2131231305;
    public static final int pdfView = 2131231306;
    public static final int peekHeight = 2131231307;
    public static final int per_sub_title = 2131231308;
    public static final int per_tip = 2131231309;
    public static final int per_title = 2131231310;
    public static final int percent = 2131231311;
    public static final int performance = 2131231312;
    public static final int phone_info = 2131231313;
    /**
     * pictureLeftBack at 2131231314 precedes every picture_ name because 'L' (76) sorts below '_'
     * (95). The picture_ fields then continue from 2131231315 to 2131231323.
     */
    public static final int pictureLeftBack = 2131231314;
    public static final int picture_id_preview = 2131231315;
    public static final int picture_recycler = 2131231316;
    public static final int picture_right = 2131231317;
    public static final int picture_select = 2131231318;
    public static final int picture_title = 2131231319;
    public static final int picture_tv_cancel = 2131231320;
    public static final int picture_tv_ok = 2131231321;
    public static final int picture_tv_photo = 2131231322;
    public static final int picture_tv_video = 2131231323;
    public static final int pin = 2131231324;
    public static final int position = 2131231325;
    public static final int postLayout = 2131231326;
    public static final int post_cent = 2131231327;
    public static final int post_completeProgressBar = 2131231328;
    public static final int post_delete = 2131231329;
    public static final int post_go_list = 2131231330;
    public static final int post_ok_ima = 2131231331;
    public static final int post_ok_tip = 2131231332;
    public static final int posting_box = 2131231333;
    public static final int posting_title = 2131231334;
    public static final int preview_image = 2131231335;
    public static final int preview_pager = 2131231336;
    public static final int privacy_ima = 2131231337;
    public static final int privacy_text = 2131231338;
    public static final int product_ima = 2131231339;
    public static final int progress_circular = 2131231340;
    public static final int progress_horizontal = 2131231341;
    public static final int radio = 2131231342;
    public static final int ratio = 2131231343;
    public static final int read_status = 2131231344;
    public static final int recom = 2131231345;
    public static final int rectangles = 2131231346;
    public static final int refresh = 2131231347;
    public static final int repay_amount = 2131231348;
    public static final int repay_commit = 2131231349;
    public static final int repay_complete_icon = 2131231350;
    public static final int repay_date = 2131231351;
    public static final int repayment_detail_list = 2131231352;
    public static final int replace_show_list = 2131231353;
    public static final int reverseSawtooth = 2131231354;
    public static final int right = 2131231355;
    public static final int right_confirm = 2131231356;
    public static final int right_confirm_used = 2131231357;
    public static final int right_icon = 2131231358;
    public static final int right_now = 2131231359;
    public static final int right_side = 2131231360;
    public static final int right_title = 2131231361;
    public static final int ripple_view = 2131231362;
    public static final int rlAlbum = 2131231363;
    public static final int rlSeekBar = 2131231364;
    public static final int root = 2131231365;
    public static final int rootView = 2131231366;
    public static final int rootViewBg = 2131231367;
    public static final int rotate_scroll_wheel = 2131231368;
    public static final int rounded = 2131231369;
    public static final int row_index_key = 2131231370;
    public static final int rv_gallery = 2131231371;
    public static final int rv_topbar = 2131231372;
    public static final int save_non_transition_alpha = 2131231373;
    public static final int save_overlay_view = 2131231374;
    public static final int sawtooth = 2131231375;
    public static final int sb_progress = 2131231376;
    public static final int scale = 2131231377;
    public static final int scale_scroll_wheel = 2131231378;
    public static final int screen = 2131231379;
    public static final int scroll = 2131231380;
    public static final int scrollIndicatorDown = 2131231381;
    public static final int scrollIndicatorUp = 2131231382;
    public static final int scrollView = 2131231383;
    public static final int scrollable = 2131231384;
    public static final int search_badge = 2131231385;
    public static final int search_bar = 2131231386;
    public static final int search_button = 2131231387;
    public static final int search_close_btn = 2131231388;
    public static final int search_edit_frame = 2131231389;
    public static final int search_go_btn = 2131231390;
    public static final int search_mag_icon = 2131231391;
    public static final int search_plate = 2131231392;
    public static final int search_src_text = 2131231393;
    public static final int search_voice_btn = 2131231394;
    public static final int second = 2131231395;
    public static final int see_detail = 2131231396;
    public static final int seekbar = 2131231397;
    public static final int select_bar_layout = 2131231398;
    public static final int select_dialog_listview = 2131231399;
    public static final int selected = 2131231400;
    public static final int setting_about_title = 2131231401;
    public static final int setting_about_us = 2131231402;
    public static final int setting_button = 2131231403;
    public static final int setting_cache = 2131231404;
    public static final int setting_chache_show = 2131231405;
    public static final int setting_crow = 2131231406;
    public static final int setting_ima = 2131231407;
    public static final int setting_list = 2131231408;
    public static final int setting_sign_out = 2131231409;
    public static final int setting_text = 2131231410;
    public static final int setting_title = 2131231411;
    public static final int shacen1 = 2131231412;
    public static final int shacen2 = 2131231413;
    public static final int shacen3 = 2131231414;
    public static final int shengqu_title_di = 2131231415;
    public static final int shequ_title = 2131231416;
    public static final int shortcut = 2131231417;
    public static final int shouye = 2131231418;
    public static final int showCustom = 2131231419;
    public static final int showHome = 2131231420;
    public static final int showTitle = 2131231421;
    public static final int show_area = 2131231422;
    public static final int show_data = 2131231423;
    public static final int show_message = 2131231424;
    public static final int show_title = 2131231425;
    public static final int sin = 2131231426;
    public static final int single_click_tag_last_single_click_millis = 2131231427;
    public static final int skipCollapsed = 2131231428;
    public static final int slide = 2131231429;
    public static final int smallLabel = 2131231430;
    public static final int snackbar_action = 2131231431;
    public static final int snackbar_text = 2131231432;
    public static final int snap = 2131231433;
    public static final int snapMargins = 2131231434;
    /**
     * Same layout as the accumulation_fund fields: beyond_6 2131231435, group 2131231436, less_6
     * 2131231437 and no 2131231438. The group value again sits between two option values.
     */
    public static final int social_security_payment_beyond_6 = 2131231435;
    public static final int social_security_payment_group = 2131231436;
    public static final int social_security_payment_less_6 = 2131231437;
    public static final int social_security_payment_no = 2131231438;
    public static final int spacer = 2131231439;
    public static final int special_effects_controller_view_tag = 2131231440;
    public static final int spline = 2131231441;
    public static final int split_action_bar = 2131231442;
    public static final int spread = 2131231443;
    public static final int spread_inside = 2131231444;
    public static final int square = 2131231445;
    public static final int src_atop = 2131231446;
    public static final int src_in = 2131231447;
    public static final int src_over = 2131231448;
    public static final int standard = 2131231449;
    public static final int start = 2131231450;
    public static final int startHorizontal = 2131231451;
    public static final int startVertical = 2131231452;
    public static final int start_show = 2131231453;
    public static final int state_aspect_ratio = 2131231454;
    public static final int state_rotate = 2131231455;
    public static final int state_scale = 2131231456;
    public static final int staticLayout = 2131231457;
    public static final int staticPostLayout = 2131231458;
    public static final int statusHide = 2131231459;
    public static final int statusShow = 2131231460;
    public static final int status_bar_latest_event_content = 2131231461;
    public static final int status_height = 2131231462;
    public static final int status_loa = 2131231463;
    public static final int status_right_confirm = 2131231464;
    public static final int status_tips_1 = 2131231465;
    public static final int status_tips_2 = 2131231466;
    public static final int status_tips_3 = 2131231467;
    public static final int stb_now = 2131231468;
    public static final int stb_skip = 2131231469;
    /**
     * The step3_ fields form one block from 2131231470 to 2131231512, ordered by the rest of each
     * name. For some topics the parent, its group and its options are adjacent, for example
     * step3_car_loan 2131231473, step3_car_loan_group 2131231474, _have 2131231475 and _no
     * 2131231476. Others split apart, as the following fields show.
     */
    public static final int step3_accumulation_fund = 2131231470;
    public static final int step3_bottom_tips = 2131231471;
    public static final int step3_car_can_mortgage = 2131231472;
    public static final int step3_car_loan = 2131231473;
    public static final int step3_car_loan_group = 2131231474;
    public static final int step3_car_loan_have = 2131231475;
    public static final int step3_car_loan_no = 2131231476;
    public static final int step3_car_no_mortgage = 2131231477;
    public static final int step3_car_property = 2131231478;
    public static final int step3_car_property_group = 2131231479;
    public static final int step3_car_property_no = 2131231480;
    public static final int step3_house_can_mortgage = 2131231481;
    public static final int step3_house_loan = 2131231482;
    public static final int step3_house_loan_group = 2131231483;
    public static final int step3_house_loan_have = 2131231484;
    public static final int step3_house_loan_no = 2131231485;
    public static final int step3_house_no_mortgage = 2131231486;
    public static final int step3_house_property = 2131231487;
    public static final int step3_house_property_group = 2131231488;
    public static final int step3_house_property_no = 2131231489;
    /**
     * step3_insurance_policy and its options occupy 2131231490 to 2131231493. Its group field is
     * spelled step3_step3_insurance_policy_group and so sorts much later, at 2131231508. A range
     * or loop built around the step3_insurance_policy values never reaches it.
     */
    public static final int step3_insurance_policy = 2131231490;
    public static final int step3_insurance_policy_beyond1 = 2131231491;
    public static final int step3_insurance_policy_less1 = 2131231492;
    public static final int step3_insurance_policy_no = 2131231493;
    public static final int step3_loan_information = 2131231494;
    public static final int step3_micro_credit = 2131231495;
    public static final int step3_micro_credit_group = 2131231496;
    public static final int step3_micro_credit_have = 2131231497;
    public static final int step3_micro_credit_no = 2131231498;
    /**
     * The sesame_score fields sort by text: between_600_650 2131231500, between_650_700
     * 2131231501, beyond700 2131231502, group 2131231503, less600 2131231504, no 2131231505 and
     * second_group 2131231506. Two group fields sit inside the run of options, and less600 lands
     * after beyond700.
     */
    public static final int step3_sesame_score = 2131231499;
    public static final int step3_sesame_score_between_600_650 = 2131231500;
    public static final int step3_sesame_score_between_650_700 = 2131231501;
    public static final int step3_sesame_score_beyond700 = 2131231502;
    public static final int step3_sesame_score_group = 2131231503;
    public static final int step3_sesame_score_less600 = 2131231504;
    public static final int step3_sesame_score_no = 2131231505;
    public static final int step3_sesame_score_second_group = 2131231506;
    /**
     * At 2131231507 this is distinct from the social_security_payment option fields at 2131231435
     * to 2131231438. Those lack the step3_ prefix and sort elsewhere in the table, 72 values
     * earlier.
     */
    public static final int step3_social_security_payment = 2131231507;
    public static final int step3_step3_insurance_policy_group = 2131231508;
    public static final int step3_use_borrow = 2131231509;
    public static final int step3_use_borrow_group = 2131231510;
    public static final int step3_use_borrow_have = 2131231511;
    public static final int step3_use_borrow_no = 2131231512;
    public static final int step_complete = 2131231513;
    public static final int stop = 2131231514;
    public static final int stretch = 2131231515;
    public static final int subTitle = 2131231516;
    public static final int subject_loan = 2131231517;
    public static final int submenuarrow = 2131231518;
    public static final int submit_area = 2131231519;
    public static final int sum_step = 2131231520;
    public static final int sum_text = 2131231521;
    public static final int tabMode = 2131231522;
    /**
     * The tag_ fields form a contiguous run of thirteen values, 2131231523 to 2131231535, sorted
     * by the rest of each name.
     */
    public static final int tag_accessibility_actions = 2131231523;
    public static final int tag_accessibility_clickable_spans = 2131231524;
    public static final int tag_accessibility_heading = 2131231525;
    public static final int tag_accessibility_pane_title = 2131231526;
    public static final int tag_on_apply_window_listener = 2131231527;
    public static final int tag_on_receive_content_listener = 2131231528;
    public static final int tag_on_receive_content_mime_types = 2131231529;
    public static final int tag_screen_reader_focusable = 2131231530;
    public static final int tag_state_description = 2131231531;
    public static final int tag_transition_group = 2131231532;
    public static final int tag_unhandled_key_event_manager = 2131231533;
    public static final int tag_unhandled_key_listeners = 2131231534;
    public static final int tag_window_insets_animation_callback = 2131231535;
    public static final int term_of_loan = 2131231536;
    public static final int term_of_loan_show = 2131231537;
    public static final int test_checkbox_android_button_tint = 2131231538;
    public static final int test_checkbox_app_button_tint = 2131231539;
    public static final int test_radiobutton_android_button_tint = 2131231540;
    public static final int test_radiobutton_app_button_tint = 2131231541;
    public static final int text = 2131231542;
    public static final int text2 = 2131231543;
    public static final int textEnd = 2131231544;
    public static final int textSpacerNoButtons = 2131231545;
    public static final int textSpacerNoTitle = 2131231546;
    public static final int textStart = 2131231547;
    public static final int text_input_end_icon = 2131231548;
    public static final int text_input_start_icon = 2131231549;
    public static final int text_view_crop = 2131231550;
    public static final int text_view_rotate = 2131231551;
    public static final int text_view_scale = 2131231552;
    public static final int textinput_counter = 2131231553;
    public static final int textinput_error = 2131231554;
    public static final int textinput_helper_text = 2131231555;
    public static final int textinput_placeholder = 2131231556;
    public static final int textinput_prefix_text = 2131231557;
    public static final int textinput_suffix_text = 2131231558;
    public static final int third_title = 2131231559;
    public static final int three_loan_list = 2131231560;
    public static final int three_part = 2131231561;
    public static final int three_title_bg = 2131231562;
    public static final int time = 2131231563;
    public static final int timepicker = 2131231564;
    public static final int tip_ima = 2131231565;
    public static final int tip_image = 2131231566;
    public static final int tip_privacy = 2131231567;
    public static final int tips_icon = 2131231568;
    public static final int tips_title = 2131231569;
    public static final int tips_title_image = 2131231570;
    public static final int title = 2131231571;
    public static final int titleBar = 2131231572;
    public static final int titleDividerNoCustom = 2131231573;
    public static final int title_bottom_ima_tips = 2131231574;
    public static final int title_subject = 2131231575;
    public static final int title_template = 2131231576;
    public static final int title_top = 2131231577;
    public static final int to_post = 2131231578;
    public static final int toggle = 2131231579;
    public static final int toolbar = 2131231580;
    public static final int toolbar_title = 2131231581;
    public static final int top = 2131231582;
    public static final int topPanel = 2131231583;
    public static final int top_line = 2131231584;
    public static final int total_repayment = 2131231585;
    public static final int total_repayment_show = 2131231586;
    public static final int touch_outside = 2131231587;
    public static final int transitionToEnd = 2131231588;
    public static final int transitionToStart = 2131231589;
    public static final int transition_current_scene = 2131231590;
    public static final int transition_layout_save = 2131231591;
    public static final int transition_position = 2131231592;
    public static final int transition_scene_layoutid_cache = 2131231593;
    public static final int transition_transform = 2131231594;
    public static final int triangle = 2131231595;
    /**
     * tvCamera 2131231596, tvCheck and tvTitle have an uppercase third letter, so they come before
     * every tv_ field. Within tv_, the capitalised tv_PlayPause 2131231599, tv_Quit and tv_Stop
     * precede tv_confirm at 2131231602.
     */
    public static final int tvCamera = 2131231596;
    public static final int tvCheck = 2131231597;
    public static final int tvTitle = 2131231598;
    public static final int tv_PlayPause = 2131231599;
    public static final int tv_Quit = 2131231600;
    public static final int tv_Stop = 2131231601;
    public static final int tv_confirm = 2131231602;
    public static final int tv_content = 2131231603;
    public static final int tv_duration = 2131231604;
    public static final int tv_empty = 2131231605;
    public static final int tv_folder_name = 2131231606;
    public static final int tv_gif = 2131231607;
    public static final int tv_isGif = 2131231608;
    public static final int tv_long_chart = 2131231609;
    public static final int tv_media_num = 2131231610;
    public static final int tv_more_failed = 2131231611;
    public static final int tv_musicStatus = 2131231612;
    public static final int tv_musicTime = 2131231613;
    public static final int tv_musicTotal = 2131231614;
    public static final int tv_no_more = 2131231615;
    public static final int tv_refresh_tip = 2131231616;
    public static final int tv_selected = 2131231617;
    public static final int tv_sign = 2131231618;
    public static final int tv_title = 2131231619;
    public static final int tv_xieyi = 2131231620;
    public static final int two_image = 2131231621;
    public static final int two_part = 2131231622;
    public static final int ucrop = 2131231623;
    public static final int ucrop_frame = 2131231624;
    public static final int ucrop_photobox = 2131231625;
    public static final int unchecked = 2131231626;
    public static final int uniform = 2131231627;
    public static final int unlabeled = 2131231628;
    public static final int up = 2131231629;
    public static final int useLogo = 2131231630;
    public static final int vertifyView = 2131231631;
    public static final int video = 2131231632;
    public static final int video_line = 2131231633;
    public static final int video_play_preview = 2131231634;
    public static final int video_view = 2131231635;
    /**
     * view1 is 2131231636, view11 2131231637 and view2 2131231638. String order puts view11
     * between view1 and view2, so view1 plus one is view11, not view2. view2 through view4 then
     * follow at 2131231638 to 2131231640.
     */
    public static final int view1 = 2131231636;
    public static final int view11 = 2131231637;
    public static final int view2 = 2131231638;
    public static final int view3 = 2131231639;
    public static final int view4 = 2131231640;
    public static final int viewBorder = 2131231641;
    public static final int viewClickMask = 2131231642;
    public static final int viewPager = 2131231643;
    public static final int view_bg = 2131231644;
    public static final int view_bottom = 2131231645;
    public static final int view_count_tag = 2131231646;
    public static final int view_index_tag = 2131231647;
    public static final int view_offset_helper = 2131231648;
    public static final int view_overlay = 2131231649;
    public static final int view_tag = 2131231650;
    public static final int view_tree_lifecycle_owner = 2131231651;
    public static final int view_tree_saved_state_registry_owner = 2131231652;
    public static final int view_tree_view_model_store_owner = 2131231653;
    public static final int viewflag = 2131231654;
    /**
     * visible 2131231655, invisible 2131231119 and gone 2131231063 lie far apart. Their relative
     * order by value comes only from the spelling of their names.
     */
    public static final int visible = 2131231655;
    public static final int visible_removing_fragment_view_tag = 2131231656;
    public static final int webView = 2131231657;
    public static final int web_title = 2131231658;
    public static final int which_issue = 2131231659;
    public static final int whiteBlue = 2131231660;
    public static final int withText = 2131231661;
    public static final int withinBounds = 2131231662;
    public static final int wrap = 2131231663;
    public static final int wrap_content = 2131231664;
    public static final int wrapper_controls = 2131231665;
    public static final int wrapper_reset_rotate = 2131231666;
    public static final int wrapper_rotate_by_angle = 2131231667;
    public static final int wrapper_states = 2131231668;
    public static final int wu_commment_num = 2131231669;
    public static final int year = 2131231670;
    /**
     * Highest value in the table, 2131231671, which is ALT plus 951, so ALT and this field bound
     * all 952 values. A new name that sorts after this one can take the next value without moving
     * anything. One that sorts earlier, if the numbering stays consecutive, raises every later
     * field by one.
     */
    public static final int zero_corner_chip = 2131231671;
}
