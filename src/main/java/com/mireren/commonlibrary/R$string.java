/*
 * Gives each string resource name a distinct int identifier for Android lookups such as
 * Context.getString(int), TextView.setText(int) or Toast.makeText(Context, int, int), which turn
 * the number into text for the current configuration. The constants run in character-code order of
 * their names: at any position, digits sort before uppercase letters, uppercase before the
 * underscore, and the underscore before lowercase letters. Each value is one more than the one
 * before, except for a single unused value after ip_set. Being static final ints with literal
 * values, they are compile-time constants, so callers embed the numbers and must be rebuilt when a
 * value here changes.
 */
package com.mireren.commonlibrary;

/**
 * Final, with the private constructor at the end, so the class can be neither subclassed nor
 * instantiated and serves only as a namespace for static fields. Every field is a constant
 * expression, so code such as switch (id) { case R$string.ok: ... } compiles. Reading a field also
 * does not initialize this class at run time, because the Java language copies constant variables
 * into the code that uses them.
 */
public final class R$string {

    /**
     * AccessPoint holds 2131623936, the smallest value here, and later constants add their
     * position in the list. Bandwidth at position 1 is therefore 2131623937, and Warning_hint at
     * position 89 is 2131623936 + 89 = 2131624025. This offset holds through ip_set and is one
     * larger from ipstyle onward.
     */
    public static final int AccessPoint = 2131623936;

    /**
     * Bandwidth (2131623937) and bandwidth (2131624133) are two constants, because Java names are
     * case-sensitive. Choosing the wrong one compiles without complaint and reads a different
     * resource, 196 values away.
     */
    public static final int Bandwidth = 2131623937;

    public static final int Battery_resistance = 2131623938;

    public static final int Bridge = 2131623939;

    public static final int Broadcast = 2131623940;

    public static final int Broadcast_address = 2131623941;

    public static final int CIDR = 2131623942;

    public static final int Capabilities = 2131623943;

    /**
     * Capabilities (2131623943), Capabilities_ (2131623944) and Capability (2131623945) are three
     * separate identifiers. The trailing underscore is part of a name. Capabilities_ sorts right
     * after Capabilities because the shorter name is its prefix, and both come before Capability
     * because i has a lower code than y.
     */
    public static final int Capabilities_ = 2131623944;

    public static final int Capability = 2131623945;

    public static final int CenterFrequency = 2131623946;

    public static final int Chassis = 2131623947;

    public static final int Chassis_ID = 2131623948;

    public static final int Choose_color = 2131623949;

    public static final int Collision = 2131623950;

    public static final int DHCP = 2131623951;

    public static final int Default = 2131623952;

    /**
     * Delete is 2131623953, while delete is 2131624252 and delet is 2131624251, so each name is
     * its own key. Renaming or merging them changes which text a caller gets, not just how the
     * reference is spelled. The three also never clash as case labels in one switch, since their
     * values differ.
     */
    public static final int Delete = 2131623953;

    public static final int Descr = 2131623954;

    public static final int Digital = 2131623955;

    public static final int DnsSelector = 2131623956;

    public static final int Download = 2131623957;

    public static final int Each_scanInterval = 2131623958;

    public static final int EnableEth = 2131623959;

    public static final int Ethernet_loop_detected = 2131623960;

    /**
     * Fail (2131623961), fail (2131624343) and fail_ (2131624344) are distinct. The lowercase pair
     * is adjacent because fail is a prefix of fail_. The capitalized one sorts far earlier because
     * every uppercase letter has a lower code than any lowercase letter.
     */
    public static final int Fail = 2131623961;

    public static final int FcsErr = 2131623962;

    public static final int Filter = 2131623963;

    public static final int Fragment = 2131623964;

    public static final int Frame_size = 2131623965;

    public static final int Frame_type = 2131623966;

    public static final int HorizontalResolution = 2131623967;

    public static final int Host = 2131623968;

    public static final int HostCount = 2131623969;

    /**
     * The ID_ names run contiguously from ID_AudioEncode (2131623970) to ID_VideoEncodeLevel
     * (2131623977) because they share a prefix. The whole group sorts before Interface because D
     * has a lower code than n.
     */
    public static final int ID_AudioEncode = 2131623970;

    public static final int ID_Bite = 2131623971;

    public static final int ID_BiteType = 2131623972;

    public static final int ID_Frame = 2131623973;

    public static final int ID_IFrameInterval = 2131623974;

    public static final int ID_Resolution = 2131623975;

    public static final int ID_VideoEncode = 2131623976;

    public static final int ID_VideoEncodeLevel = 2131623977;

    public static final int Interface = 2131623978;

    public static final int Interface_diagram = 2131623979;

    public static final int Invaild_Symbol = 2131623980;

    public static final int IpList = 2131623981;

    public static final int Jabber = 2131623982;

    /**
     * LocalPppoe (2131623983), LocalStatic (2131623984) and Localdhcp (2131623985) appear in that
     * order because P and S are uppercase and sort before the lowercase d. Someone looking for a
     * neighbour while ignoring case would expect Localdhcp first and would misjudge its value by
     * two.
     */
    public static final int LocalPppoe = 2131623983;

    public static final int LocalStatic = 2131623984;

    public static final int Localdhcp = 2131623985;

    /**
     * Manufacturer (2131623986) and manufacturer (2131624519) differ only in the first letter, yet
     * 533 values lie between them. Every capitalized name is numbered before the first lowercase
     * one, so a case change moves a name into the other block.
     */
    public static final int Manufacturer = 2131623986;

    public static final int MgmtIP = 2131623987;

    public static final int Multicast = 2131623988;

    /**
     * NetTool_Pro (2131623989) comes before Network (2131623990) because T sorts below w.
     * Network_utilization_rate (2131623991) follows Network because Network is its prefix.
     */
    public static final int NetTool_Pro = 2131623989;

    public static final int Network = 2131623990;

    public static final int Network_utilization_rate = 2131623991;

    /**
     * None (2131623992), none (2131624614) and none_ (2131624615) are three different IDs. None of
     * these values is 0, which Android treats as the absence of a resource, so even the constant
     * named None is a real nonzero identifier.
     */
    public static final int None = 2131623992;

    public static final int Number_cameras = 2131623993;

    /**
     * OPEN (2131623994) and open (2131624652) differ only in case. Both are ordinary int fields,
     * and the all-capitals spelling carries no special meaning in this class.
     */
    public static final int OPEN = 2131623994;

    public static final int Oversize = 2131623995;

    public static final int Pause = 2131623996;

    public static final int Port = 2131623997;

    public static final int Positive = 2131623998;

    public static final int Resolution = 2131623999;

    public static final int Router = 2131624000;

    /**
     * STATIC (2131624001) sorts before ScanRange (2131624002) because the second characters decide
     * it and T has a lower code than c. Scanning_interval (2131624003) follows because R sorts
     * below n.
     */
    public static final int STATIC = 2131624001;

    public static final int ScanRange = 2131624002;

    public static final int Scanning_interval = 2131624003;

    public static final int Set = 2131624004;

    public static final int Sketch_Map = 2131624005;

    public static final int Start_measuring = 2131624006;

    public static final int Stop_measuring = 2131624007;

    /**
     * Stranded_wire through Stranded_wire_hint4 hold 2131624008 to 2131624012 with no gap. The
     * unsuffixed Stranded_wire_hint (2131624009) comes before Stranded_wire_hint2 because it is a
     * prefix of it. Stepping from one hint to the next by adding 1 therefore depends on no other
     * name sorting among them.
     */
    public static final int Stranded_wire = 2131624008;

    public static final int Stranded_wire_hint = 2131624009;

    public static final int Stranded_wire_hint2 = 2131624010;

    public static final int Stranded_wire_hint3 = 2131624011;

    public static final int Stranded_wire_hint4 = 2131624012;

    public static final int SubnetCount = 2131624013;

    public static final int Subnetting = 2131624014;

    /**
     * Success (2131624015) and success_ (2131624928) are separate entries. Their names differ in
     * case and by a trailing underscore, so neither can stand in for the other.
     */
    public static final int Success = 2131624015;

    public static final int SysDescr = 2131624016;

    public static final int Sys_Name = 2131624017;

    public static final int TimeRange = 2131624018;

    /**
     * Type (2131624019) and type (2131625036) are 1017 values apart. A lookup that lowercases a
     * name before resolving it would land on the other entry.
     */
    public static final int Type = 2131624019;

    public static final int Undersize = 2131624020;

    public static final int Unicast = 2131624021;

    /**
     * Unit (2131624022) and unit (2131625054) form another case-only pair with distinct values.
     * Code that holds one of them must pass that exact constant to reach its resource.
     */
    public static final int Unit = 2131624022;

    public static final int Upload = 2131624023;

    public static final int WLAN = 2131624024;

    /**
     * Warning_hint (2131624025) is the last name that starts with an uppercase letter. The next
     * value, 2131624026, belongs to the first lowercase name, and from there on lowercase names
     * fill the rest of the range.
     */
    public static final int Warning_hint = 2131624025;

    public static final int a = 2131624026;

    public static final int a10 = 2131624027;

    /**
     * The abc_ names occupy 2131624028 to 2131624054. They form one run only because of their
     * shared prefix, and they are resolved through the same calls as every other constant in this
     * class.
     */
    public static final int abc_action_bar_home_description = 2131624028;

    public static final int abc_action_bar_up_description = 2131624029;

    public static final int abc_action_menu_overflow_description = 2131624030;

    public static final int abc_action_mode_done = 2131624031;

    public static final int abc_activity_chooser_view_see_all = 2131624032;

    public static final int abc_activitychooserview_choose_application = 2131624033;

    public static final int abc_capital_off = 2131624034;

    public static final int abc_capital_on = 2131624035;

    public static final int abc_menu_alt_shortcut_label = 2131624036;

    public static final int abc_menu_ctrl_shortcut_label = 2131624037;

    public static final int abc_menu_delete_shortcut_label = 2131624038;

    public static final int abc_menu_enter_shortcut_label = 2131624039;

    public static final int abc_menu_function_shortcut_label = 2131624040;

    public static final int abc_menu_meta_shortcut_label = 2131624041;

    public static final int abc_menu_shift_shortcut_label = 2131624042;

    public static final int abc_menu_space_shortcut_label = 2131624043;

    public static final int abc_menu_sym_shortcut_label = 2131624044;

    public static final int abc_prepend_shortcut_label = 2131624045;

    public static final int abc_search_hint = 2131624046;

    public static final int abc_searchview_description_clear = 2131624047;

    public static final int abc_searchview_description_query = 2131624048;

    public static final int abc_searchview_description_search = 2131624049;

    public static final int abc_searchview_description_submit = 2131624050;

    public static final int abc_searchview_description_voice = 2131624051;

    public static final int abc_shareactionprovider_share_with = 2131624052;

    public static final int abc_shareactionprovider_share_with_application = 2131624053;

    public static final int abc_toolbar_collapse_description = 2131624054;

    /**
     * ac_current (2131624055) and ac_voltage (2131624056) come before access_point_ (2131624057).
     * The underscore in ac_ has code 95, which is lower than the code 99 of the c in acc.
     */
    public static final int ac_current = 2131624055;

    public static final int ac_voltage = 2131624056;

    public static final int access_point_ = 2131624057;

    public static final int activate_camera = 2131624058;

    public static final int activate_interface = 2131624059;

    public static final int activate_password_error = 2131624060;

    public static final int activate_success = 2131624061;

    public static final int activate_success1 = 2131624062;

    public static final int activated = 2131624063;

    public static final int activation = 2131624064;

    public static final int activation_p = 2131624065;

    /**
     * add (2131624066) precedes addSegment (2131624067) because it is its prefix. addSegment
     * precedes adjust (2131624068) because the third characters, d and j, decide the order.
     */
    public static final int add = 2131624066;

    public static final int addSegment = 2131624067;

    public static final int adjust = 2131624068;

    public static final int aisle = 2131624069;

    public static final int aisle_name = 2131624070;

    public static final int already = 2131624071;

    public static final int analog = 2131624072;

    /**
     * The app_name block runs from app_name (2131624073) to app_name_xunxian (2131624119), 47
     * values. Names with an uppercase letter after the prefix, such as app_name_Ping and
     * app_name_SCAN, come first. Selecting one of them as app_name plus an offset relies on no
     * other name with this prefix being added, since values follow name order.
     */
    public static final int app_name = 2131624073;

    public static final int app_name_Ping = 2131624074;

    public static final int app_name_SCAN = 2131624075;

    public static final int app_name_SCAN2 = 2131624076;

    public static final int app_name_bnc = 2131624077;

    public static final int app_name_cablelength = 2131624078;

    public static final int app_name_cablesearch = 2131624079;

    public static final int app_name_cablesearch_ideal = 2131624080;

    public static final int app_name_cablesearch_ideal_digital = 2131624081;

    public static final int app_name_dh = 2131624082;

    public static final int app_name_dhcp = 2131624083;

    public static final int app_name_dhcp2 = 2131624084;

    public static final int app_name_dmm = 2131624085;

    public static final int app_name_flashlight = 2131624086;

    public static final int app_name_hdmi = 2131624087;

    public static final int app_name_hk = 2131624088;

    public static final int app_name_keda = 2131624089;

    public static final int app_name_linkmonitor = 2131624090;

    public static final int app_name_llin = 2131624091;

    public static final int app_name_mercury = 2131624092;

    public static final int app_name_mp3 = 2131624093;

    public static final int app_name_music = 2131624094;

    public static final int app_name_nWork = 2131624095;

    public static final int app_name_netconnection = 2131624096;

    public static final int app_name_netconnection2 = 2131624097;

    public static final int app_name_nt = 2131624098;

    public static final int app_name_opm = 2131624099;

    public static final int app_name_poe = 2131624100;

    public static final int app_name_poe_detection = 2131624101;

    public static final int app_name_poe_plus_detection = 2131624102;

    public static final int app_name_poenew = 2131624103;

    public static final int app_name_portFlashing = 2131624104;

    public static final int app_name_portFlashing2 = 2131624105;

    public static final int app_name_power = 2131624106;

    public static final int app_name_power2 = 2131624107;

    public static final int app_name_rip = 2131624108;

    public static final int app_name_rip2 = 2131624109;

    public static final int app_name_sunell = 2131624110;

    public static final int app_name_tdrWx = 2131624111;

    public static final int app_name_tdrWx2 = 2131624112;

    public static final int app_name_tplink = 2131624113;

    public static final int app_name_tracert = 2131624114;

    public static final int app_name_tvout = 2131624115;

    public static final int app_name_uhd = 2131624116;

    public static final int app_name_wxtest = 2131624117;

    public static final int app_name_wxtest_intelbras = 2131624118;

    public static final int app_name_xunxian = 2131624119;

    public static final int appbar_scrolling_view_behavior = 2131624120;

    public static final int assigned_ip = 2131624121;

    public static final int atten = 2131624122;

    public static final int atten2 = 2131624123;

    public static final int attenuation = 2131624124;

    public static final int auto = 2131624125;

    public static final int autoCloseWifi = 2131624126;

    public static final int autoOpenWifi = 2131624127;

    public static final int auto_range = 2131624128;

    public static final int automobile_collaboration = 2131624129;

    public static final int average_signal = 2131624130;

    public static final int b = 2131624131;

    public static final int back = 2131624132;

    public static final int bandwidth = 2131624133;

    /**
     * barColorAlpha (2131624134) is a string resource identifier like its neighbours. Its int
     * value is a lookup key, not an alpha or colour number, so arithmetic on it yields another key
     * or none at all.
     */
    public static final int barColorAlpha = 2131624134;

    public static final int base_conversion = 2131624135;

    public static final int beyond_scope = 2131624136;

    public static final int bnc = 2131624137;

    public static final int bottom_sheet_behavior = 2131624138;

    public static final int brushButton = 2131624139;

    public static final int buzzer_file = 2131624140;

    public static final int c = 2131624141;

    public static final int cable_length_adjust = 2131624142;

    public static final int cable_length_reset_warn = 2131624143;

    public static final int cable_line = 2131624144;

    public static final int cable_name = 2131624145;

    public static final int cable_selection = 2131624146;

    public static final int cable_specifications = 2131624147;

    /**
     * cable_t1 to cable_t9 take 2131624148 through 2131624156, so cable_t1 + 4 equals cable_t5
     * (2131624152). This relation rests on name order: a name such as cable_t10 would sort right
     * after cable_t1, between it and cable_t2.
     */
    public static final int cable_t1 = 2131624148;

    public static final int cable_t2 = 2131624149;

    public static final int cable_t3 = 2131624150;

    public static final int cable_t4 = 2131624151;

    public static final int cable_t5 = 2131624152;

    public static final int cable_t6 = 2131624153;

    public static final int cable_t7 = 2131624154;

    public static final int cable_t8 = 2131624155;

    public static final int cable_t9 = 2131624156;

    public static final int cable_test = 2131624157;

    public static final int cable_tools = 2131624158;

    public static final int cable_type = 2131624159;

    /**
     * cablesearch (2131624160) follows cable_type (2131624159) because the sixth characters decide
     * it, and the underscore sorts below s. The other cablesearch names then follow as extensions
     * of that prefix.
     */
    public static final int cablesearch = 2131624160;

    public static final int cablesearch_addar17 = 2131624161;

    public static final int cablesearch_write = 2131624162;

    public static final int calculate = 2131624163;

    public static final int calculate_bandwidth = 2131624164;

    public static final int calculate_drives = 2131624165;

    public static final int calculate_storage_time = 2131624166;

    public static final int calculation_condition = 2131624167;

    public static final int calculation_direction = 2131624168;

    public static final int calculation_object = 2131624169;

    public static final int camera_Lock_msg = 2131624170;

    public static final int camera_ip = 2131624171;

    public static final int camera_password_hint = 2131624172;

    /**
     * cancel (2131624173), cancel_text (2131624174), dialog_cancel (2131624279),
     * mtrl_picker_cancel (2131624556) and ping_cancel (2131624700) are five separate identifiers.
     * Which one a screen passes decides which text it shows.
     */
    public static final int cancel = 2131624173;

    public static final int cancel_text = 2131624174;

    public static final int capacitance = 2131624175;

    public static final int cbr = 2131624176;

    public static final int change_file_name = 2131624177;

    public static final int channel = 2131624178;

    public static final int channel_ = 2131624179;

    public static final int channel_available = 2131624180;

    public static final int channel_count = 2131624181;

    public static final int channel_rating_best_none = 2131624182;

    public static final int channelchart = 2131624183;

    public static final int channelrating = 2131624184;

    public static final int character_counter_content_description = 2131624185;

    public static final int character_counter_overflowed_content_description = 2131624186;

    public static final int character_counter_pattern = 2131624187;

    public static final int checkBox = 2131624188;

    public static final int check_ip = 2131624189;

    public static final int chip_text = 2131624190;

    public static final int chuchang = 2131624191;

    public static final int clean = 2131624192;

    public static final int clear_history = 2131624193;

    public static final int clear_text_end_icon_content_description = 2131624194;

    public static final int cleared_zero = 2131624195;

    public static final int cleared_zero_hint = 2131624196;

    public static final int cleared_zero_value = 2131624197;

    public static final int clientText = 2131624198;

    public static final int client_off = 2131624199;

    public static final int client_on = 2131624200;

    public static final int client_text = 2131624201;

    public static final int close = 2131624202;

    public static final int closeAP = 2131624203;

    public static final int close_poe_conflict_hint = 2131624204;

    public static final int closed_24v = 2131624205;

    public static final int coaxialMode = 2131624206;

    public static final int code = 2131624207;

    public static final int code_rate = 2131624208;

    public static final int code_rate_max = 2131624209;

    public static final int code_rate_type = 2131624210;

    public static final int code_tpye = 2131624211;

    public static final int color_set = 2131624212;

    public static final int complete = 2131624213;

    /**
     * confirm (2131624214), dialog_sure (2131624281), ok (2131624645), sure (2131624949) and yes
     * (2131625100) each resolve independently. Comparing a clicked label's ID against one of them
     * matches only that exact constant.
     */
    public static final int confirm = 2131624214;

    public static final int connect = 2131624215;

    public static final int connectWifiing = 2131624216;

    public static final int connected = 2131624217;

    /**
     * connected (2131624217) and connected_ (2131624218) are adjacent because the shorter name is
     * a prefix of the longer. connecting (2131624219) comes after both because e sorts below i at
     * the eighth character.
     */
    public static final int connected_ = 2131624218;

    public static final int connecting = 2131624219;

    public static final int connectionless = 2131624220;

    public static final int contractTime = 2131624221;

    public static final int cop = 2131624222;

    public static final int country_set = 2131624223;

    public static final int cq = 2131624224;

    public static final int creation_failed = 2131624225;

    public static final int cross = 2131624226;

    public static final int cross_dahua = 2131624227;

    public static final int cross_ideal = 2131624228;

    public static final int cross_over_ideal = 2131624229;

    public static final int cross_segment = 2131624230;

    public static final int ct_ideal_host = 2131624231;

    public static final int ct_ideal_testBox = 2131624232;

    public static final int ct_remote = 2131624233;

    public static final int ct_remote_id_ideal = 2131624234;

    public static final int ct_remote_status_ideal = 2131624235;

    public static final int ct_tester = 2131624236;

    public static final int current_channel = 2131624237;

    public static final int customize = 2131624238;

    public static final int d = 2131624239;

    public static final int d_value = 2131624240;

    public static final int daily_recording_time = 2131624241;

    public static final int day = 2131624242;

    public static final int dbm = 2131624243;

    public static final int dc24v_explain = 2131624244;

    public static final int dc24v_off = 2131624245;

    public static final int dc24vpower = 2131624246;

    public static final int dc_current = 2131624247;

    public static final int default_gw = 2131624248;

    public static final int default_locate = 2131624249;

    public static final int default_size = 2131624250;

    public static final int delet = 2131624251;

    public static final int delete = 2131624252;

    public static final int delete_sce = 2131624253;

    public static final int delete_toast = 2131624254;

    public static final int deleted = 2131624255;

    public static final int description_m = 2131624256;

    public static final int description_mm = 2131624257;

    public static final int designation = 2131624258;

    public static final int detail = 2131624259;

    public static final int detailedPass = 2131624260;

    public static final int detailedPassExample = 2131624261;

    public static final int details = 2131624262;

    public static final int detection = 2131624263;

    public static final int device_conflict = 2131624264;

    public static final int device_count = 2131624265;

    public static final int device_offline = 2131624266;

    public static final int device_online = 2131624267;

    public static final int dh_along = 2131624268;

    public static final int dh_double = 2131624269;

    public static final int dh_pmt = 2131624270;

    public static final int dh_right = 2131624271;

    public static final int dhcpServer = 2131624272;

    public static final int dhcpText = 2131624273;

    /**
     * dhcpServer (2131624272) and dhcp_server (2131624274) differ only in case style, yet they are
     * two IDs with dhcpText (2131624273) between them. The capitals S and T both sort below the
     * underscore.
     */
    public static final int dhcp_server = 2131624274;

    public static final int dhcp_state_off = 2131624275;

    public static final int dhcp_state_on = 2131624276;

    public static final int dhcp_to_off = 2131624277;

    public static final int dhcp_to_on = 2131624278;

    public static final int dialog_cancel = 2131624279;

    public static final int dialog_delete = 2131624280;

    public static final int dialog_sure = 2131624281;

    public static final int differential_measurement = 2131624282;

    public static final int diode = 2131624283;

    public static final int disable_eic_dot = 2131624284;

    public static final int disconnect = 2131624285;

    public static final int disconnected_line = 2131624286;

    public static final int distance = 2131624287;

    public static final int distanceCheck = 2131624288;

    public static final int distance_object = 2131624289;

    /**
     * dmm_ac_current (2131624290) is a separate entry from ac_current (2131624055), and
     * dmm_buzzer_file (2131624293) is separate from buzzer_file (2131624140). Adding a prefix
     * makes a new name, so the plain and prefixed lookups exist side by side.
     */
    public static final int dmm_ac_current = 2131624290;

    public static final int dmm_ac_voltage = 2131624291;

    public static final int dmm_auto = 2131624292;

    public static final int dmm_buzzer_file = 2131624293;

    public static final int dmm_capacitance = 2131624294;

    public static final int dmm_danger = 2131624295;

    public static final int dmm_dc_current = 2131624296;

    public static final int dmm_freq = 2131624297;

    public static final int dmm_hit_dialog = 2131624298;

    public static final int dmm_resistance = 2131624299;

    public static final int dmm_temp = 2131624300;

    public static final int dmm_volts_d_c_ = 2131624301;

    /**
     * dns (2131624302) is followed by dnsIpTextError, dnsList and dnsText before dns_
     * (2131624306), because uppercase letters sort below the underscore. dnstime (2131624310)
     * comes after dns_hint (2131624309) because a lowercase t sorts above the underscore.
     */
    public static final int dns = 2131624302;

    public static final int dnsIpTextError = 2131624303;

    public static final int dnsList = 2131624304;

    public static final int dnsText = 2131624305;

    public static final int dns_ = 2131624306;

    public static final int dns_err = 2131624307;

    public static final int dns_exists = 2131624308;

    public static final int dns_hint = 2131624309;

    public static final int dnstime = 2131624310;

    public static final int domain = 2131624311;

    public static final int domainList = 2131624312;

    public static final int domain_hint = 2131624313;

    public static final int drives_count = 2131624314;

    public static final int dt_name = 2131624315;

    public static final int dual_camera = 2131624316;

    public static final int dynamic = 2131624317;

    public static final int edit_ip = 2131624318;

    public static final int em_along = 2131624319;

    public static final int employerSize = 2131624320;

    public static final int employerViews = 2131624321;

    public static final int enable_eic_dot = 2131624322;

    public static final int encoding = 2131624323;

    public static final int encoding_format = 2131624324;

    public static final int endIpText = 2131624325;

    public static final int endIpTextError = 2131624326;

    public static final int end_ip = 2131624327;

    public static final int enter_password = 2131624328;

    public static final int enter_password1 = 2131624329;

    public static final int entry = 2131624330;

    public static final int entry_y = 2131624331;

    public static final int environmental_complexity = 2131624332;

    public static final int err = 2131624333;

    public static final int error_icon_content_description = 2131624334;

    public static final int error_ideal = 2131624335;

    public static final int eth_limit1 = 2131624336;

    public static final int eth_limit2 = 2131624337;

    public static final int exit = 2131624338;

    public static final int explanation = 2131624339;

    public static final int exposed_dropdown_menu_content_description = 2131624340;

    public static final int fab_transformation_scrim_behavior = 2131624341;

    public static final int fab_transformation_sheet_behavior = 2131624342;

    public static final int fail = 2131624343;

    public static final int fail_ = 2131624344;

    public static final int failed_rtsp = 2131624345;

    public static final int fbl = 2131624346;

    public static final int feature_camera = 2131624347;

    /**
     * feet (2131624348) and feet_ft (2131624349) are adjacent, as are inch (2131624445) and
     * inch_in (2131624446), and meter (2131624531) and meter_m (2131624532). In each pair the
     * plain name is a prefix of its partner, which puts the two values next to each other.
     */
    public static final int feet = 2131624348;

    public static final int feet_ft = 2131624349;

    public static final int fepeat = 2131624350;

    public static final int file_manager = 2131624351;

    public static final int file_name_empty = 2131624352;

    public static final int file_name_exists = 2131624353;

    public static final int file_name_valid = 2131624354;

    public static final int file_not_exist = 2131624355;

    public static final int finishEnd = 2131624356;

    public static final int focusCheck = 2131624357;

    public static final int focusLength = 2131624358;

    public static final int focus_object = 2131624359;

    public static final int format = 2131624360;

    public static final int formula = 2131624361;

    public static final int four_pair = 2131624362;

    public static final int fps = 2131624363;

    public static final int frame = 2131624364;

    public static final int freq = 2131624365;

    public static final int full_duplex = 2131624366;

    public static final int gaoji = 2131624367;

    public static final int gateway = 2131624368;

    public static final int gateway_ts = 2131624369;

    public static final int gggggg_tip = 2131624370;

    public static final int gggggg_ts = 2131624371;

    public static final int gigabit_cross = 2131624372;

    public static final int gigabit_through = 2131624373;

    public static final int grouping = 2131624374;

    public static final int groupingExample = 2131624375;

    public static final int guanggonglvji_app = 2131624376;

    public static final int gwIpTextError = 2131624377;

    public static final int gwText = 2131624378;

    public static final int h264 = 2131624379;

    public static final int h265 = 2131624380;

    public static final int h_t = 2131624381;

    public static final int half_duplex = 2131624382;

    public static final int hard_drive_capacity = 2131624383;

    public static final int height_object = 2131624384;

    public static final int hello_blank_fragment = 2131624385;

    /**
     * help_a to help_gg interleave single and doubled letters. help_b (2131624387) is followed by
     * help_bb (2131624388), not by help_c (2131624389), so counting up from help_a by one does not
     * visit the single-letter names in turn.
     */
    public static final int help_a = 2131624386;

    public static final int help_b = 2131624387;

    public static final int help_bb = 2131624388;

    public static final int help_c = 2131624389;

    public static final int help_cc = 2131624390;

    public static final int help_d = 2131624391;

    public static final int help_dd = 2131624392;

    public static final int help_e = 2131624393;

    public static final int help_ee = 2131624394;

    public static final int help_f = 2131624395;

    public static final int help_ff = 2131624396;

    public static final int help_g = 2131624397;

    public static final int help_gg = 2131624398;

    public static final int hide = 2131624399;

    public static final int hide_bottom_view_on_scroll_behavior = 2131624400;

    public static final int hik_activit_error = 2131624401;

    public static final int hik_activit_success = 2131624402;

    public static final int hik_all = 2131624403;

    public static final int hik_brate = 2131624404;

    public static final int hik_burate = 2131624405;

    public static final int hik_center = 2131624406;

    public static final int hik_closed = 2131624407;

    public static final int hik_error = 2131624408;

    public static final int hik_fl = 2131624409;

    public static final int hik_help = 2131624410;

    public static final int hik_ipc = 2131624411;

    public static final int hik_more = 2131624412;

    public static final int hik_more_preview = 2131624413;

    public static final int hik_more_reset = 2131624414;

    public static final int hik_more_video = 2131624415;

    public static final int hik_onvif = 2131624416;

    public static final int hik_onvif_off = 2131624417;

    public static final int hik_onvif_on = 2131624418;

    public static final int hik_onvif_open = 2131624419;

    public static final int hik_onvif_up_error = 2131624420;

    public static final int hik_over = 2131624421;

    public static final int hik_port = 2131624422;

    public static final int hik_rate = 2131624423;

    public static final int hik_select2 = 2131624424;

    public static final int hik_sqeue = 2131624425;

    public static final int hik_test_onvif = 2131624426;

    public static final int hik_ud = 2131624427;

    public static final int hik_way = 2131624428;

    public static final int history = 2131624429;

    public static final int history_pass = 2131624430;

    public static final int hit = 2131624431;

    public static final int hitsDraw = 2131624432;

    public static final int horizontal = 2131624433;

    /**
     * host (2131624434) and Host (2131623968) are 466 values apart because every capitalized name
     * comes first. hostapd (2131624435) and hostpot_open_hint (2131624436) follow host because it
     * is their prefix.
     */
    public static final int host = 2131624434;

    public static final int hostapd = 2131624435;

    public static final int hostpot_open_hint = 2131624436;

    public static final int hour = 2131624437;

    public static final int hour_result = 2131624438;

    public static final int hours = 2131624439;

    public static final int icon_content_description = 2131624440;

    public static final int illustration = 2131624441;

    public static final int imp = 2131624442;

    public static final int in = 2131624443;

    public static final int inactive = 2131624444;

    public static final int inch = 2131624445;

    public static final int inch_in = 2131624446;

    public static final int input = 2131624447;

    public static final int input_empty = 2131624448;

    public static final int input_n = 2131624449;

    public static final int input_name = 2131624450;

    public static final int input_p = 2131624451;

    public static final int intnet_error = 2131624452;

    /**
     * ip (2131624453), ipAddress (2131624454), ip_address (2131624455) and ip_address1
     * (2131624456) are four IDs whose names differ only in case, separator or a trailing digit.
     * ipAddress sorts before ip_address because A has a lower code than the underscore.
     */
    public static final int ip = 2131624453;

    public static final int ipAddress = 2131624454;

    public static final int ip_address = 2131624455;

    public static final int ip_address1 = 2131624456;

    public static final int ip_c = 2131624457;

    public static final int ip_cc = 2131624458;

    public static final int ip_error = 2131624459;

    public static final int ip_format = 2131624460;

    public static final int ip_gw_format = 2131624461;

    public static final int ip_mode = 2131624462;

    public static final int ip_s = 2131624463;

    public static final int ip_scan = 2131624464;

    /**
     * ip_set holds 2131624465 and the next constant, ipstyle, holds 2131624467. No constant here
     * takes 2131624466, so any code that treats these IDs as a dense range, or turns an ID back
     * into a list position by subtracting 2131623936, must allow for this hole.
     */
    public static final int ip_set = 2131624465;

    /**
     * ipstyle is at position 530 counted from AccessPoint, yet its value is 2131623936 + 531 =
     * 2131624467. It is the first entry where the one-value shift after ip_set shows, and every
     * later constant carries the same extra one.
     */
    public static final int ipstyle = 2131624467;

    public static final int is_save = 2131624468;

    public static final int item_view_role_description = 2131624469;

    public static final int jihuo = 2131624470;

    public static final int kbps = 2131624471;

    public static final int l_t = 2131624472;

    public static final int lan1 = 2131624473;

    public static final int lan1off = 2131624474;

    public static final int lan1on = 2131624475;

    public static final int lan2 = 2131624476;

    public static final int lan2off = 2131624477;

    public static final int lan2on = 2131624478;

    /**
     * lan1 (2131624473), with lan1off and lan1on after it, is separate from lan_1 (2131624479).
     * The digit names come first because 1 and 2 sort below the underscore, so lan2 also precedes
     * lan_1.
     */
    public static final int lan_1 = 2131624479;

    public static final int lan_2 = 2131624480;

    public static final int large_size = 2131624481;

    public static final int least_one = 2131624482;

    public static final int length = 2131624483;

    public static final int length2 = 2131624484;

    public static final int length_test = 2131624485;

    public static final int lens_assistant = 2131624486;

    public static final int level = 2131624487;

    public static final int level_ = 2131624488;

    public static final int level_camera_para_set = 2131624489;

    public static final int limited_speed = 2131624490;

    public static final int link_set = 2131624491;

    public static final int link_statistics = 2131624492;

    public static final int llin_password_hint = 2131624493;

    public static final int llin_pw_wrong = 2131624494;

    public static final int llin_user_wrong = 2131624495;

    public static final int loading_test = 2131624496;

    public static final int local = 2131624497;

    public static final int localIPError = 2131624498;

    public static final int localIpConfigButton = 2131624499;

    public static final int localIpText = 2131624500;

    public static final int localMac = 2131624501;

    public static final int local_ip = 2131624502;

    public static final int lock_display = 2131624503;

    public static final int locking = 2131624504;

    public static final int locking_dmm = 2131624505;

    public static final int long_line = 2131624506;

    public static final int loss = 2131624507;

    public static final int loss3 = 2131624508;

    public static final int lower_left_corner = 2131624509;

    public static final int lower_right_corner = 2131624510;

    public static final int mac = 2131624511;

    public static final int macAddress = 2131624512;

    public static final int mac_worng = 2131624513;

    public static final int machine_time = 2131624514;

    public static final int mail = 2131624515;

    public static final int main = 2131624516;

    public static final int manual = 2131624517;

    public static final int manual_range = 2131624518;

    public static final int manufacturer = 2131624519;

    /**
     * mask_key1 to mask_key7 occupy 2131624522 through 2131624528, so mask_key1 + n is
     * mask_key(n+1) for n from 0 to 6. This run holds only while no other name starting with
     * mask_key sorts among them.
     */
    public static final int mask = 2131624520;

    public static final int mask_format = 2131624521;

    public static final int mask_key1 = 2131624522;

    public static final int mask_key2 = 2131624523;

    public static final int mask_key3 = 2131624524;

    public static final int mask_key4 = 2131624525;

    public static final int mask_key5 = 2131624526;

    public static final int mask_key6 = 2131624527;

    public static final int mask_key7 = 2131624528;

    public static final int material_slider_range_end = 2131624529;

    public static final int material_slider_range_start = 2131624530;

    public static final int meter = 2131624531;

    public static final int meter_m = 2131624532;

    public static final int metet_box = 2131624533;

    public static final int metre = 2131624534;

    public static final int mid_size = 2131624535;

    public static final int minute = 2131624536;

    public static final int miss_wire = 2131624537;

    public static final int miswired = 2131624538;

    public static final int mode = 2131624539;

    public static final int mode_ = 2131624540;

    public static final int model = 2131624541;

    public static final int modification_address = 2131624542;

    public static final int modify_IP = 2131624543;

    public static final int modify_name_dot = 2131624544;

    public static final int modify_stream = 2131624545;

    public static final int months = 2131624546;

    public static final int move = 2131624547;

    public static final int ms_name = 2131624548;

    /**
     * The mtrl_ names span 2131624549 to 2131624583, 35 values in one contiguous run because of
     * their shared prefix. Callers pass them to the same lookup methods as any other constant in
     * this class.
     */
    public static final int mtrl_badge_numberless_content_description = 2131624549;

    public static final int mtrl_chip_close_icon_content_description = 2131624550;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131624551;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131624552;

    public static final int mtrl_picker_a11y_next_month = 2131624553;

    public static final int mtrl_picker_a11y_prev_month = 2131624554;

    public static final int mtrl_picker_announce_current_selection = 2131624555;

    public static final int mtrl_picker_cancel = 2131624556;

    public static final int mtrl_picker_confirm = 2131624557;

    public static final int mtrl_picker_date_header_selected = 2131624558;

    public static final int mtrl_picker_date_header_title = 2131624559;

    public static final int mtrl_picker_date_header_unselected = 2131624560;

    public static final int mtrl_picker_day_of_week_column_header = 2131624561;

    public static final int mtrl_picker_invalid_format = 2131624562;

    public static final int mtrl_picker_invalid_format_example = 2131624563;

    public static final int mtrl_picker_invalid_format_use = 2131624564;

    public static final int mtrl_picker_invalid_range = 2131624565;

    public static final int mtrl_picker_navigate_to_year_description = 2131624566;

    public static final int mtrl_picker_out_of_range = 2131624567;

    public static final int mtrl_picker_range_header_only_end_selected = 2131624568;

    public static final int mtrl_picker_range_header_only_start_selected = 2131624569;

    public static final int mtrl_picker_range_header_selected = 2131624570;

    public static final int mtrl_picker_range_header_title = 2131624571;

    public static final int mtrl_picker_range_header_unselected = 2131624572;

    public static final int mtrl_picker_save = 2131624573;

    public static final int mtrl_picker_text_input_date_hint = 2131624574;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131624575;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131624576;

    public static final int mtrl_picker_text_input_day_abbr = 2131624577;

    public static final int mtrl_picker_text_input_month_abbr = 2131624578;

    public static final int mtrl_picker_text_input_year_abbr = 2131624579;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131624580;

    public static final int mtrl_picker_toggle_to_day_selection = 2131624581;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131624582;

    public static final int mtrl_picker_toggle_to_year_selection = 2131624583;

    /**
     * name (2131624584) is followed by name_password_c, name_password_error and name_password_s,
     * then by name_x and name_xxx (2131624589). Each is its own lookup key, and p sorting before x
     * decides the order inside the group.
     */
    public static final int name = 2131624584;

    public static final int name_password_c = 2131624585;

    public static final int name_password_error = 2131624586;

    public static final int name_password_s = 2131624587;

    public static final int name_x = 2131624588;

    public static final int name_xxx = 2131624589;

    public static final int nativeIP = 2131624590;

    public static final int negative = 2131624591;

    public static final int net_sort = 2131624592;

    public static final int networkError = 2131624593;

    public static final int network_error = 2131624594;

    public static final int network_error_text = 2131624595;

    public static final int network_mode = 2131624596;

    public static final int network_set = 2131624597;

    /**
     * no (2131624598) sorts before noCheckBox, noDomain and noPdf, which come before no_data
     * (2131624602), because uppercase letters sort below the underscore. All of these are plain
     * nonzero ints.
     */
    public static final int no = 2131624598;

    public static final int noCheckBox = 2131624599;

    public static final int noDomain = 2131624600;

    public static final int noPdf = 2131624601;

    public static final int no_data = 2131624602;

    public static final int no_hd_text = 2131624603;

    public static final int no_intsall_play = 2131624604;

    public static final int no_manual = 2131624605;

    public static final int no_memory = 2131624606;

    public static final int no_memory_card = 2131624607;

    public static final int no_poe_access = 2131624608;

    public static final int no_result_hit = 2131624609;

    public static final int no_song = 2131624610;

    public static final int no_video_signal = 2131624611;

    public static final int noise = 2131624612;

    public static final int non_existent = 2131624613;

    public static final int none = 2131624614;

    public static final int none_ = 2131624615;

    public static final int normalMode = 2131624616;

    public static final int not = 2131624617;

    public static final int not_5g = 2131624618;

    public static final int not_able_rtsp = 2131624619;

    public static final int not_camara_ip = 2131624620;

    public static final int not_file = 2131624621;

    public static final int not_installed = 2131624622;

    public static final int not_null = 2131624623;

    public static final int not_short = 2131624624;

    public static final int not_supported = 2131624625;

    public static final int not_wireless = 2131624626;

    public static final int nowork = 2131624627;

    public static final int ns_poe = 2131624628;

    public static final int nt_export_list = 2131624629;

    public static final int nub = 2131624630;

    /**
     * null_account (2131624631) through null_result (2131624637) are ordinary int fields. The word
     * null in their names has no link to the Java null literal, and each holds a nonzero value
     * that a lookup can take.
     */
    public static final int null_account = 2131624631;

    public static final int null_data = 2131624632;

    public static final int null_dns = 2131624633;

    public static final int null_domain = 2131624634;

    public static final int null_network = 2131624635;

    public static final int null_password = 2131624636;

    public static final int null_result = 2131624637;

    public static final int number = 2131624638;

    public static final int number_g = 2131624639;

    public static final int number_points = 2131624640;

    public static final int number_tai = 2131624641;

    public static final int numn = 2131624642;

    /**
     * off (2131624643) and on (2131624646) bracket off_poe (2131624644) and ok (2131624645), and
     * on_poe (2131624647) follows on as its extension. Adjacent IDs here are related only by
     * spelling, not by pairing, so on is not off + 1.
     */
    public static final int off = 2131624643;

    public static final int off_poe = 2131624644;

    public static final int ok = 2131624645;

    public static final int on = 2131624646;

    public static final int on_poe = 2131624647;

    public static final int one_pair = 2131624648;

    public static final int online_ip = 2131624649;

    public static final int onvif = 2131624650;

    public static final int onviftooljs = 2131624651;

    public static final int open = 2131624652;

    public static final int openSwitch = 2131624653;

    public static final int open_i2c_error = 2131624654;

    public static final int open_i2c_error_poe = 2131624655;

    public static final int open_ideal = 2131624656;

    public static final int open_poe_conflict_hint = 2131624657;

    public static final int open_poe_conflict_hint_opm = 2131624658;

    public static final int opened_24v = 2131624659;

    public static final int order = 2131624660;

    public static final int originate = 2131624661;

    public static final int osd_font_locate = 2131624662;

    public static final int osd_font_size = 2131624663;

    public static final int osd_modify = 2131624664;

    public static final int osd_name = 2131624665;

    public static final int osd_not_support = 2131624666;

    public static final int osd_setting = 2131624667;

    public static final int osd_success = 2131624668;

    public static final int osd_time = 2131624669;

    public static final int other = 2131624670;

    public static final int others = 2131624671;

    public static final int oui = 2131624672;

    public static final int out = 2131624673;

    public static final int outOfRange = 2131624674;

    public static final int output = 2131624675;

    public static final int over = 2131624676;

    public static final int overlap_ = 2131624677;

    /**
     * pagination_1 to pagination_3 hold 2131624678 to 2131624680. Picking one as pagination_1 +
     * (page - 1) works for pages 1 to 3 under these values; any other page number yields an ID
     * from a neighbouring, unrelated name.
     */
    public static final int pagination_1 = 2131624678;

    public static final int pagination_2 = 2131624679;

    public static final int pagination_3 = 2131624680;

    public static final int panoramic_camera = 2131624681;

    public static final int passormail_error = 2131624682;

    public static final int password1 = 2131624683;

    public static final int password_toggle_content_description = 2131624684;

    public static final int path_password_eye = 2131624685;

    public static final int path_password_eye_mask_strike_through = 2131624686;

    public static final int path_password_eye_mask_visible = 2131624687;

    public static final int path_password_strike_through = 2131624688;

    public static final int pd_normal = 2131624689;

    public static final int pd_special = 2131624690;

    public static final int peak = 2131624691;

    public static final int photo = 2131624692;

    public static final int photo_storage = 2131624693;

    /**
     * The ping_ group runs from ping (2131624694) to ping_with (2131624737), 44 constants.
     * ping_Reply (2131624695) sits first after ping because R is uppercase. pingtime (2131624738)
     * lands after the whole group because a lowercase t sorts above the underscore.
     */
    public static final int ping = 2131624694;

    public static final int ping_Reply = 2131624695;

    public static final int ping_approximate = 2131624696;

    public static final int ping_average = 2131624697;

    public static final int ping_avg = 2131624698;

    public static final int ping_bytes = 2131624699;

    public static final int ping_cancel = 2131624700;

    public static final int ping_data = 2131624701;

    public static final int ping_data_ = 2131624702;

    public static final int ping_destination = 2131624703;

    public static final int ping_errors = 2131624704;

    public static final int ping_for = 2131624705;

    public static final int ping_from = 2131624706;

    public static final int ping_host = 2131624707;

    public static final int ping_icmp_seq = 2131624708;

    public static final int ping_in = 2131624709;

    public static final int ping_loss = 2131624710;

    public static final int ping_lost = 2131624711;

    public static final int ping_max = 2131624712;

    public static final int ping_maximum = 2131624713;

    public static final int ping_mdev = 2131624714;

    public static final int ping_milliseconds = 2131624715;

    public static final int ping_min = 2131624716;

    public static final int ping_minimum = 2131624717;

    public static final int ping_ms = 2131624718;

    public static final int ping_of = 2131624719;

    public static final int ping_out = 2131624720;

    public static final int ping_packet = 2131624721;

    public static final int ping_packets = 2131624722;

    public static final int ping_packets_ = 2131624723;

    public static final int ping_received = 2131624724;

    public static final int ping_round = 2131624725;

    public static final int ping_sent = 2131624726;

    public static final int ping_set = 2131624727;

    public static final int ping_statistics = 2131624728;

    public static final int ping_time = 2131624729;

    public static final int ping_timed = 2131624730;

    public static final int ping_times = 2131624731;

    public static final int ping_transmitted = 2131624732;

    public static final int ping_trip = 2131624733;

    public static final int ping_ttl = 2131624734;

    public static final int ping_ttl_ = 2131624735;

    public static final int ping_unreachable = 2131624736;

    public static final int ping_with = 2131624737;

    public static final int pingtime = 2131624738;

    public static final int play = 2131624739;

    public static final int playback = 2131624740;

    public static final int player_ = 2131624741;

    public static final int please_input = 2131624742;

    public static final int please_input_ip = 2131624743;

    /**
     * poeG (2131624744) and poeMode (2131624745) come before every poe_ name for the same reason:
     * uppercase sorts below the underscore. poe_detection_pair to poe_detection_voltage are
     * contiguous from 2131624746 to 2131624750.
     */
    public static final int poeG = 2131624744;

    public static final int poeMode = 2131624745;

    public static final int poe_detection_pair = 2131624746;

    public static final int poe_detection_power = 2131624747;

    public static final int poe_detection_protocol = 2131624748;

    public static final int poe_detection_standard_poe = 2131624749;

    public static final int poe_detection_voltage = 2131624750;

    public static final int poe_input = 2131624751;

    public static final int poe_max = 2131624752;

    public static final int poe_output = 2131624753;

    public static final int poe_poeinput = 2131624754;

    public static final int poe_poeoutput = 2131624755;

    public static final int poe_protocol = 2131624756;

    public static final int poe_real = 2131624757;

    /**
     * port (2131624758) and Port (2131623997) are distinct entries. port_error, port_id and
     * port_most_10 follow port directly because port is their prefix.
     */
    public static final int port = 2131624758;

    public static final int port_error = 2131624759;

    public static final int port_id = 2131624760;

    public static final int port_most_10 = 2131624761;

    public static final int ports_ip = 2131624762;

    public static final int ports_ip_hint = 2131624763;

    /**
     * positive (2131624764) and Positive (2131623998) are separate, while negative (2131624591)
     * has no capitalized counterpart here. A pair of lookups that mixes cases therefore draws from
     * two unrelated parts of the range.
     */
    public static final int positive = 2131624764;

    public static final int power = 2131624765;

    public static final int pppoe = 2131624766;

    public static final int pppoe_fail = 2131624767;

    public static final int pppoe_success = 2131624768;

    public static final int prompt = 2131624769;

    public static final int prompt_shoudian = 2131624770;

    public static final int prompt_tdr = 2131624771;

    public static final int prot_parameter_1000 = 2131624772;

    public static final int psepoe = 2131624773;

    public static final int publicWifi = 2131624774;

    public static final int qarp_app_name = 2131624775;

    public static final int qarp_hint = 2131624776;

    public static final int qarp_ip_count = 2131624777;

    public static final int qrcode = 2131624778;

    public static final int quit = 2131624779;

    public static final int r_hint = 2131624780;

    public static final int r_hint_no = 2131624781;

    public static final int r_hint_yes = 2131624782;

    public static final int range = 2131624783;

    public static final int range_ability = 2131624784;

    public static final int range_selection = 2131624785;

    public static final int rate = 2131624786;

    public static final int rate_child_text = 2131624787;

    public static final int rate_main_text = 2131624788;

    public static final int rate_other_text = 2131624789;

    public static final int rate_result = 2131624790;

    public static final int rate_title_text = 2131624791;

    /**
     * rate (2131624786) and its rate_ extensions run up to rate_title_text (2131624791), and
     * realrate (2131624792) follows them. realrate differs from rate at the second letter, and a
     * sorts below e.
     */
    public static final int realrate = 2131624792;

    public static final int reboot = 2131624793;

    public static final int recommend = 2131624794;

    public static final int recommend_channel = 2131624795;

    public static final int recommended_kbps = 2131624796;

    public static final int record = 2131624797;

    public static final int recording_storage_time = 2131624798;

    public static final int redocer_linein = 2131624799;

    public static final int redocer_mic = 2131624800;

    public static final int ref = 2131624801;

    public static final int refresh = 2131624802;

    public static final int refresh_later = 2131624803;

    public static final int refreshing = 2131624804;

    public static final int registerHint = 2131624805;

    public static final int remoteGWError = 2131624806;

    public static final int remoteIPError = 2131624807;

    public static final int remoteIp = 2131624808;

    public static final int remote_id = 2131624809;

    public static final int rename = 2131624810;

    public static final int renew = 2131624811;

    public static final int repeat_ip_hint = 2131624812;

    public static final int requested_text = 2131624813;

    public static final int reset = 2131624814;

    public static final int resistance = 2131624815;

    /**
     * resolution (2131624816) and Resolution (2131623999) are another case-only pair. Only the
     * exact constant a caller passes decides which resource text appears.
     */
    public static final int resolution = 2131624816;

    public static final int restore_c = 2131624817;

    public static final int restore_cg = 2131624818;

    public static final int restore_sb = 2131624819;

    public static final int restore_ts = 2131624820;

    public static final int result = 2131624821;

    public static final int result_to_cankao = 2131624822;

    public static final int reverse = 2131624823;

    public static final int revise = 2131624824;

    public static final int revise_camera = 2131624825;

    public static final int revise_ip = 2131624826;

    public static final int revise_name = 2131624827;

    public static final int revise_p = 2131624828;

    public static final int revise_p_ip = 2131624829;

    public static final int revise_password_fail = 2131624830;

    public static final int revise_password_success = 2131624831;

    public static final int revise_time = 2131624832;

    public static final int rvv = 2131624833;

    public static final int safe_state = 2131624834;

    public static final int save = 2131624835;

    public static final int saveButton = 2131624836;

    public static final int saveResult = 2131624837;

    public static final int save_report = 2131624838;

    public static final int scan_ing = 2131624839;

    public static final int scan_ip = 2131624840;

    public static final int scan_range = 2131624841;

    public static final int scan_to = 2131624842;

    /**
     * scan_ing (2131624839) and scaning (2131624843) are different IDs. The underscore sorts below
     * i, so scan_ing and the other scan_ names come before scaning.
     */
    public static final int scaning = 2131624843;

    public static final int score_ = 2131624844;

    public static final int sdcard_in = 2131624845;

    public static final int sdcard_out = 2131624846;

    public static final int search = 2131624847;

    public static final int search_menu_title = 2131624848;

    public static final int second = 2131624849;

    public static final int selecetwifi = 2131624850;

    public static final int selectIp = 2131624851;

    public static final int select_5g = 2131624852;

    public static final int select_code_rate = 2131624853;

    public static final int self_adaption = 2131624854;

    public static final int send = 2131624855;

    public static final int serial_number = 2131624856;

    public static final int server_ip = 2131624857;

    public static final int server_off = 2131624858;

    public static final int server_on = 2131624859;

    public static final int server_text = 2131624860;

    /**
     * set (2131624861) and Set (2131624004) are independent constants. The lowercase one is one of
     * many names beginning with set, and the capitalized one sits in the early uppercase block.
     */
    public static final int set = 2131624861;

    public static final int set_save_time = 2131624862;

    /**
     * sfp_InputPower (2131624863) and sfp_OutputPower (2131624864) come before sfp_appname
     * (2131624865) because of their capitals. The sfp_ group ends with sfp_waveLength
     * (2131624878).
     */
    public static final int sfp_InputPower = 2131624863;

    public static final int sfp_OutputPower = 2131624864;

    public static final int sfp_appname = 2131624865;

    public static final int sfp_connector = 2131624866;

    public static final int sfp_current = 2131624867;

    public static final int sfp_device = 2131624868;

    public static final int sfp_index = 2131624869;

    public static final int sfp_input_waveLength = 2131624870;

    public static final int sfp_length = 2131624871;

    public static final int sfp_module = 2131624872;

    public static final int sfp_multiMode = 2131624873;

    public static final int sfp_rate = 2131624874;

    public static final int sfp_singleMode = 2131624875;

    public static final int sfp_temperature = 2131624876;

    public static final int sfp_voltage = 2131624877;

    public static final int sfp_waveLength = 2131624878;

    public static final int shield = 2131624879;

    public static final int shieldMode = 2131624880;

    public static final int shield_line = 2131624881;

    public static final int shooting = 2131624882;

    public static final int short_ideal = 2131624883;

    public static final int short_line = 2131624884;

    public static final int short_message = 2131624885;

    public static final int short_test = 2131624886;

    public static final int show = 2131624887;

    public static final int showLastTime = 2131624888;

    public static final int shuffle = 2131624889;

    public static final int signalchart = 2131624890;

    public static final int size = 2131624891;

    public static final int size_result = 2131624892;

    public static final int sizes = 2131624893;

    public static final int skew = 2131624894;

    public static final int skew_wx = 2131624895;

    public static final int small_size = 2131624896;

    public static final int smart_code = 2131624897;

    public static final int socket = 2131624898;

    public static final int song_to = 2131624899;

    public static final int specs = 2131624900;

    public static final int spectrum_chart = 2131624901;

    public static final int speed = 2131624902;

    public static final int ssid = 2131624903;

    public static final int sta = 2131624904;

    public static final int start = 2131624905;

    public static final int startEedGwIpTextError = 2131624906;

    public static final int startEedIpTextError = 2131624907;

    public static final int startEedLocalIpTextError = 2131624908;

    public static final int startIpText = 2131624909;

    public static final int startIpTextError = 2131624910;

    public static final int start_d = 2131624911;

    public static final int start_ip = 2131624912;

    public static final int start_l = 2131624913;

    public static final int start_save_data = 2131624914;

    public static final int state = 2131624915;

    /**
     * state_off (2131624916) and state_on (2131624917) are consecutive, as are client_off and
     * client_on (2131624199, 2131624200) and dhcp_state_off and dhcp_state_on (2131624275,
     * 2131624276). In each pair f sorts below n, so off comes first. A toggle written as on = off
     * + 1 holds for these pairs only under the present values.
     */
    public static final int state_off = 2131624916;

    public static final int state_on = 2131624917;

    public static final int staticIp = 2131624918;

    public static final int status = 2131624919;

    public static final int status_bar_notification_info_overflow = 2131624920;

    public static final int steady_mode = 2131624921;

    public static final int stop = 2131624922;

    public static final int stop_save_data = 2131624923;

    public static final int storage_time = 2131624924;

    public static final int stream = 2131624925;

    public static final int subnet_mask = 2131624926;

    public static final int subnet_mask_without_dot = 2131624927;

    public static final int success_ = 2131624928;

    public static final int sumask_calucer = 2131624929;

    public static final int sumask_ip = 2131624930;

    public static final int sumask_mask = 2131624931;

    public static final int sumask_name = 2131624932;

    public static final int sumask_need_ip = 2131624933;

    public static final int sumask_reset = 2131624934;

    public static final int sumask_sixteen = 2131624935;

    public static final int sumask_sum = 2131624936;

    public static final int sumask_sum_all = 2131624937;

    public static final int sumask_ten = 2131624938;

    public static final int sumask_tip = 2131624939;

    public static final int sumask_title = 2131624940;

    public static final int sumask_ttile1 = 2131624941;

    public static final int sumask_ttile2 = 2131624942;

    public static final int sumask_ttile3 = 2131624943;

    public static final int sumask_ttile4 = 2131624944;

    public static final int sumask_ttile5 = 2131624945;

    public static final int sumask_ttile6 = 2131624946;

    public static final int sumask_two = 2131624947;

    public static final int sumask_use_ip = 2131624948;

    public static final int sure = 2131624949;

    /**
     * switch_off (2131624950) and switch_on (2131624951) follow the same off-before-on order.
     * switch_type_dot (2131624952) comes after them because t sorts above o.
     */
    public static final int switch_off = 2131624950;

    public static final int switch_on = 2131624951;

    public static final int switch_type_dot = 2131624952;

    public static final int table = 2131624953;

    public static final int table_name = 2131624954;

    public static final int table_name_lens = 2131624955;

    public static final int taiwan_play = 2131624956;

    public static final int tape_error = 2131624957;

    public static final int tape_ing = 2131624958;

    public static final int target = 2131624959;

    public static final int targetHost = 2131624960;

    public static final int tcpClient = 2131624961;

    public static final int tcpServer = 2131624962;

    /**
     * tdr201 (2131624963), tdr3_app_name (2131624964), tdrBreak (2131624969), tdr_create_doc
     * (2131624970) and tdrnew_help (2131624983) show the full ordering at one position: digits,
     * then uppercase letters, then the underscore, then lowercase letters.
     */
    public static final int tdr201 = 2131624963;

    public static final int tdr3_app_name = 2131624964;

    public static final int tdr3_choicetitle = 2131624965;

    public static final int tdr3_compensate = 2131624966;

    public static final int tdr3_origin = 2131624967;

    public static final int tdr3_professional = 2131624968;

    public static final int tdrBreak = 2131624969;

    public static final int tdr_create_doc = 2131624970;

    public static final int tdr_preview = 2131624971;

    /**
     * tdr_title_about to tdr_title_version cover 2131624972 through 2131624981, ten consecutive
     * values in the order of the word after the prefix.
     */
    public static final int tdr_title_about = 2131624972;

    public static final int tdr_title_address = 2131624973;

    public static final int tdr_title_auther = 2131624974;

    public static final int tdr_title_message = 2131624975;

    public static final int tdr_title_name = 2131624976;

    public static final int tdr_title_net = 2131624977;

    public static final int tdr_title_other = 2131624978;

    public static final int tdr_title_phone = 2131624979;

    public static final int tdr_title_time = 2131624980;

    public static final int tdr_title_version = 2131624981;

    public static final int tdr_view_title = 2131624982;

    public static final int tdrnew_help = 2131624983;

    public static final int telephone_line = 2131624984;

    public static final int temperature = 2131624985;

    public static final int testBox = 2131624986;

    public static final int test_again = 2131624987;

    public static final int test_no = 2131624988;

    public static final int test_record = 2131624989;

    public static final int testing = 2131624990;

    public static final int the_original_address = 2131624991;

    public static final int through = 2131624992;

    public static final int through_dahua = 2131624993;

    public static final int through_ideal = 2131624994;

    /**
     * time (2131624995), timeBoundText, timeIn, timeIpText and timeIpTextError (2131624999) come
     * before time_invalid (2131625000) and timeout (2131625003). timeIn precedes timeIpText
     * because n sorts below p.
     */
    public static final int time = 2131624995;

    public static final int timeBoundText = 2131624996;

    public static final int timeIn = 2131624997;

    public static final int timeIpText = 2131624998;

    public static final int timeIpTextError = 2131624999;

    public static final int time_invalid = 2131625000;

    public static final int time_out_rtsp = 2131625001;

    public static final int time_warning_text = 2131625002;

    public static final int timeout = 2131625003;

    public static final int timing_mode = 2131625004;

    public static final int tips = 2131625005;

    public static final int titleText = 2131625006;

    /**
     * toastContractTime, toastEmployerSize and toastEmployerViews (2131625007 to 2131625009) sit
     * far from contractTime (2131624221), employerSize (2131624320) and employerViews
     * (2131624321). The prefixed and unprefixed names are independent lookups.
     */
    public static final int toastContractTime = 2131625007;

    public static final int toastEmployerSize = 2131625008;

    public static final int toastEmployerViews = 2131625009;

    public static final int toastTimeout = 2131625010;

    public static final int toast_text = 2131625011;

    public static final int toast_text2 = 2131625012;

    public static final int toast_title = 2131625013;

    public static final int tools = 2131625014;

    public static final int tools_allvideo = 2131625015;

    public static final int tools_brcast = 2131625016;

    public static final int tools_video = 2131625017;

    public static final int top_left_corner = 2131625018;

    public static final int top_right_corner = 2131625019;

    public static final int total_bandwidth_required = 2131625020;

    public static final int tp_hint_cross_segment = 2131625021;

    public static final int tp_hint_password_user = 2131625022;

    public static final int tp_link = 2131625023;

    public static final int tracer = 2131625024;

    public static final int tst_all_netcom = 2131625025;

    public static final int tst_all_type = 2131625026;

    public static final int tst_brate_l = 2131625027;

    public static final int tst_brate_r = 2131625028;

    public static final int tst_netcom_closed = 2131625029;

    public static final int tst_netcom_open = 2131625030;

    public static final int tst_videotitle = 2131625031;

    public static final int tsttools = 2131625032;

    public static final int turn_static = 2131625033;

    public static final int tvtitle = 2131625034;

    public static final int tvvb = 2131625035;

    /**
     * type (2131625036) and its extensions from type_cross to type_zt (2131625037 to 2131625048)
     * follow tvvb. Type with a capital T is 2131624019, over a thousand values earlier.
     */
    public static final int type = 2131625036;

    public static final int type_cross = 2131625037;

    public static final int type_direct = 2131625038;

    public static final int type_ether = 2131625039;

    public static final int type_jc = 2131625040;

    public static final int type_l = 2131625041;

    public static final int type_lj = 2131625042;

    public static final int type_reversion = 2131625043;

    public static final int type_s = 2131625044;

    public static final int type_ss = 2131625045;

    public static final int type_unknown = 2131625046;

    public static final int type_wx = 2131625047;

    public static final int type_zt = 2131625048;

    /**
     * udpClient (2131625049) and tcpClient (2131624961) are 88 values apart, even though the names
     * differ only in their first three letters. The prefix decides the position in the sort and
     * therefore the value.
     */
    public static final int udpClient = 2131625049;

    public static final int udpServer = 2131625050;

    public static final int udp_connect = 2131625051;

    public static final int unconnected = 2131625052;

    public static final int unconnecting = 2131625053;

    public static final int unit = 2131625054;

    public static final int update_ipc_test = 2131625055;

    public static final int update_play_text = 2131625056;

    public static final int use = 2131625057;

    public static final int use_wifi = 2131625058;

    public static final int user_defined = 2131625059;

    public static final int user_error_rtsp = 2131625060;

    public static final int user_name = 2131625061;

    /**
     * vbr (2131625062) and cbr (2131624176) likewise sit far apart, since their first letters
     * place them in different parts of the lowercase block.
     */
    public static final int vbr = 2131625062;

    public static final int vertical = 2131625063;

    public static final int victor = 2131625064;

    public static final int victor2 = 2131625065;

    public static final int video_no = 2131625066;

    public static final int video_signal = 2131625067;

    public static final int video_storage = 2131625068;

    public static final int videotape = 2131625069;

    public static final int viewCheck = 2131625070;

    public static final int voltage = 2131625071;

    public static final int volts_d_c_ = 2131625072;

    /**
     * warn (2131625073), warn_over, warn_over28V and warn_short come before warning (2131625077)
     * because the underscore sorts below i. warning_text1 to warning_text3 follow at 2131625078 to
     * 2131625080, unrelated to Warning_hint (2131624025).
     */
    public static final int warn = 2131625073;

    public static final int warn_over = 2131625074;

    public static final int warn_over28V = 2131625075;

    public static final int warn_short = 2131625076;

    public static final int warning = 2131625077;

    public static final int warning_text1 = 2131625078;

    public static final int warning_text2 = 2131625079;

    public static final int warning_text3 = 2131625080;

    public static final int warning_w = 2131625081;

    public static final int wave_range = 2131625082;

    public static final int wave_range_cl = 2131625083;

    public static final int wave_speed = 2131625084;

    public static final int weeks = 2131625085;

    public static final int width_object = 2131625086;

    /**
     * wifiMark (2131625087) and wifiSwitch (2131625088) come before wifi_analyzer (2131625089)
     * because M and S sort below the underscore.
     */
    public static final int wifiMark = 2131625087;

    public static final int wifiSwitch = 2131625088;

    public static final int wifi_analyzer = 2131625089;

    public static final int wifi_open_hint = 2131625090;

    public static final int wifitest = 2131625091;

    public static final int wireless_tool = 2131625092;

    public static final int worng = 2131625093;

    public static final int worng2 = 2131625094;

    public static final int wx_mode = 2131625095;

    public static final int xd = 2131625096;

    public static final int xiugai = 2131625097;

    public static final int xm_name = 2131625098;

    public static final int y_t = 2131625099;

    public static final int yes = 2131625100;

    public static final int ys_test_tool = 2131625101;

    public static final int zoom = 2131625102;

    /**
     * zw_tools holds 2131625103, the largest value here. Together with AccessPoint at 2131623936,
     * that spans 1168 values for 1167 constants; the one unused value is the one after ip_set.
     * Every value is below Integer.MAX_VALUE (2147483647), so all of them stay positive as int.
     */
    public static final int zw_tools = 2131625103;

    /**
     * The private, empty constructor keeps code outside the class from creating an instance. That
     * loses nothing, because every field is static and is read through the class name alone.
     */
    private R$string() {
    }
}
