/*
 * Holds integer ids for drawable resources as static final int fields on a final class, for other
 * code to pass wherever a drawable id is wanted. Fields given a value in their declaration are
 * compile-time constants, which the Java compiler copies into each class that reads them. The
 * others are blank finals that get their values only when the static block runs during class
 * initialization. Across both kinds, the numbers rise strictly as the names rise in character
 * order, so the whole list reads as one sorted table. Nothing here computes or checks an id, so a
 * wrong number only shows where the id is used.
 */
package unnamed;

/**
 * Drawable resource ids.
 */
public final class DrawableResIds {
    /**
     * A constant expression, so a class that reads this field holds the literal 2131165391 in its
     * own compiled code. If this number changes, classes that read it keep the old value until
     * they are compiled again.
     */
    public static final int common_close_circle_filled = 2131165391;
    /**
     * A blank final with no initializer, so it is not a constant expression even though it never
     * changes after initialization. Reading it goes through this class at run time and first runs
     * the static block below. For the same reason it cannot be used as a switch case label or an
     * annotation value, while fields such as common_close_circle_filled can.
     */
    public static final int correct_image_loading;
    /**
     * The sort order holds across both kinds of field: correct_image_loading is 2131165589 from
     * the static block and this name sorts after it with 2131165609.
     */
    public static final int ic_back_arrow = 2131165609;
    public static final int icon_ai_homework_composition_svg_card_done_tag;
    /**
     * The numbers are not always consecutive: this done tag is 2131165639 and the warning tag
     * below is 2131165641, with no field for 2131165640.
     */
    public static final int icon_ai_homework_composition_svg_card_warning_tag;
    public static final int image_state_failed_incomplete;
    public static final int image_state_failed_off_top;
    /**
     * The down and up arrows take 2131165859 and 2131165860, one apart, because "down" sorts
     * before "up".
     */
    public static final int metis_revised_arrow_down = 2131165859;
    public static final int metis_revised_arrow_up = 2131165860;
    /**
     * The eleven ai_anim fields from here through metis_thoth_ai_anim_wrong are all blank finals.
     * Their values run from 2131165876 to 2131165886 with no gaps, in the same order as the
     * declarations.
     */
    public static final int metis_thoth_ai_anim_argumentative_article;
    public static final int metis_thoth_ai_anim_argumentative_define_topic;
    public static final int metis_thoth_ai_anim_argumentative_logic_matrix;
    public static final int metis_thoth_ai_anim_article;
    public static final int metis_thoth_ai_anim_brainstorm;
    public static final int metis_thoth_ai_anim_first_frame;
    public static final int metis_thoth_ai_anim_init;
    public static final int metis_thoth_ai_anim_outline;
    public static final int metis_thoth_ai_anim_response;
    public static final int metis_thoth_ai_anim_unit_essay_selection;
    public static final int metis_thoth_ai_anim_wrong;
    public static final int metis_thoth_animated_correct_audio_play;
    public static final int metis_thoth_animated_correct_audio_play_bordered;
    /**
     * These six constant fields run from 2131165889 to 2131165894. The next three blank finals
     * start at 2131165897, so 2131165895 and 2131165896 have no field here.
     */
    public static final int metis_thoth_arrow_down_white = 2131165889;
    public static final int metis_thoth_bg_chat_guide = 2131165890;
    public static final int metis_thoth_bg_edit_suggestion = 2131165891;
    public static final int metis_thoth_bg_edit_suggestion_focus = 2131165892;
    public static final int metis_thoth_bg_loading_polish = 2131165893;
    public static final int metis_thoth_bg_switch_writing_type = 2131165894;
    public static final int metis_thoth_chat_error_placeholder;
    public static final int metis_thoth_chat_placeholder;
    public static final int metis_thoth_chat_speech_progress_playing;
    /**
     * Each line_left and line_right icon has a plain, a disabled and a selector entry, declared
     * and numbered in that order, from 2131165903 through 2131165908.
     */
    public static final int metis_thoth_common_add_outlined = 2131165900;
    public static final int metis_thoth_common_copy_outlined = 2131165901;
    public static final int metis_thoth_common_edit_outlined = 2131165902;
    public static final int metis_thoth_common_line_left_outlined = 2131165903;
    public static final int metis_thoth_common_line_left_outlined_disabled = 2131165904;
    public static final int metis_thoth_common_line_left_outlined_selector = 2131165905;
    public static final int metis_thoth_common_line_right_outlined = 2131165906;
    public static final int metis_thoth_common_line_right_outlined_disabled = 2131165907;
    public static final int metis_thoth_common_line_right_outlined_selector = 2131165908;
    /**
     * Constants and blank finals share one numeric run. Mark is 2131165909 from the static block,
     * tips_outlined is the constant 2131165910, and unmark is 2131165911 from the static block, so
     * a field's number does not tell which kind it is.
     */
    public static final int metis_thoth_common_mark_golden_sentence;
    public static final int metis_thoth_common_tips_outlined = 2131165910;
    public static final int metis_thoth_common_unmark_golden_sentence;
    /**
     * The three has_summary animation ids are consecutive, 2131165912 to 2131165914, with the
     * suffix digit rising with the number.
     */
    public static final int metis_thoth_composition_chat_has_summary_anim1;
    public static final int metis_thoth_composition_chat_has_summary_anim2;
    public static final int metis_thoth_composition_chat_has_summary_anim3;
    public static final int metis_thoth_composition_chat_icon_svg_step;
    public static final int metis_thoth_composition_chat_item_ai_bg;
    public static final int metis_thoth_composition_chat_item_user_bg;
    public static final int metis_thoth_composition_chat_summary_dialog_article_bg;
    public static final int metis_thoth_composition_chat_summary_dialog_brainstorm_bg;
    public static final int metis_thoth_composition_chat_summary_dialog_keypoint_bg;
    public static final int metis_thoth_composition_chat_summary_dialog_outline_bg;
    public static final int metis_thoth_composition_chat_top_bg = 2131165922;
    public static final int metis_thoth_composition_chat_voice_input_float_button_bg = 2131165923;
    public static final int metis_thoth_composition_correct_score_switch = 2131165924;
    public static final int metis_thoth_composition_material_close = 2131165925;
    /**
     * The nine file-type icons from audio to zip are blank finals numbered 2131165926 through
     * 2131165934, in alphabetical order of the type name.
     */
    public static final int metis_thoth_composition_material_file_icon_audio;
    public static final int metis_thoth_composition_material_file_icon_excel;
    public static final int metis_thoth_composition_material_file_icon_library;
    public static final int metis_thoth_composition_material_file_icon_pdf;
    public static final int metis_thoth_composition_material_file_icon_ppt;
    public static final int metis_thoth_composition_material_file_icon_unknown;
    public static final int metis_thoth_composition_material_file_icon_video;
    public static final int metis_thoth_composition_material_file_icon_word;
    public static final int metis_thoth_composition_material_file_icon_zip;
    public static final int metis_thoth_composition_outline_text_input_bg = 2131165935;
    public static final int metis_thoth_composition_title_input_arrow_down = 2131165936;
    public static final int metis_thoth_correct_composition_arrow = 2131165937;
    public static final int metis_thoth_correct_composition_ask_more_star = 2131165938;
    /**
     * audio_progress is a blank final set to 2131165939, while audio_progress_repeat on the next
     * line is the constant 2131165940. Code that needs both as constants can only rely on the
     * second.
     */
    public static final int metis_thoth_correct_composition_audio_progress;
    public static final int metis_thoth_correct_composition_audio_progress_repeat = 2131165940;
    public static final int metis_thoth_correct_composition_bg = 2131165941;
    public static final int metis_thoth_correct_composition_icon_zoom_in_disable = 2131165942;
    public static final int metis_thoth_correct_composition_icon_zoom_in_enable = 2131165943;
    public static final int metis_thoth_correct_composition_progress_bar = 2131165944;
    public static final int metis_thoth_correct_composition_star;
    public static final int metis_thoth_correct_detail_download = 2131165946;
    public static final int metis_thoth_correct_detail_download_pop_helper;
    /**
     * The two marginalia ids are 2131165948 and 2131165949. floating_audio_bg below jumps to
     * 2131165954, leaving 2131165950 to 2131165953 without fields.
     */
    public static final int metis_thoth_correct_marginalia_left;
    public static final int metis_thoth_correct_marginalia_right;
    public static final int metis_thoth_floating_audio_bg = 2131165954;
    public static final int metis_thoth_ic_audio_init;
    public static final int metis_thoth_ic_close_floating_audio = 2131165956;
    public static final int metis_thoth_ic_start_audio;
    public static final int metis_thoth_ic_stop_audio;
    public static final int metis_thoth_icon_back = 2131165959;
    public static final int metis_thoth_icon_chat_suffix;
    public static final int metis_thoth_icon_check = 2131165961;
    public static final int metis_thoth_icon_check_grey = 2131165962;
    public static final int metis_thoth_icon_composition_chat_ai = 2131165963;
    public static final int metis_thoth_icon_composition_re_polish = 2131165964;
    public static final int metis_thoth_icon_composition_title = 2131165965;
    public static final int metis_thoth_icon_composition_title_arrow = 2131165966;
    public static final int metis_thoth_icon_composition_title_book_mark = 2131165967;
    public static final int metis_thoth_icon_correct_audio_play;
    public static final int metis_thoth_icon_correct_audio_play_bordered;
    public static final int metis_thoth_icon_correct_composition_sentence;
    public static final int metis_thoth_icon_fast_scroll = 2131165971;
    /**
     * The green, orange and red bubbles each come as a full-size and a small id. For example green
     * is 2131165972 and green_small is 2131165973, because "_small" sorts after the bare name.
     */
    public static final int metis_thoth_icon_green_bubble;
    public static final int metis_thoth_icon_green_bubble_small;
    public static final int metis_thoth_icon_material_tip_anim;
    public static final int metis_thoth_icon_orange_bubble;
    public static final int metis_thoth_icon_orange_bubble_small;
    public static final int metis_thoth_icon_polish;
    public static final int metis_thoth_icon_polish_pink = 2131165978;
    public static final int metis_thoth_icon_red_bubble;
    public static final int metis_thoth_icon_red_bubble_small;
    public static final int metis_thoth_icon_retry;
    /**
     * grey_1 through grey_5 take 2131165982 to 2131165986, and light_1 through light_5 take
     * 2131165987 to 2131165991. Each run rises by exactly one with its suffix digit, and all ten
     * are blank finals.
     */
    public static final int metis_thoth_icon_score_grey_1;
    public static final int metis_thoth_icon_score_grey_2;
    public static final int metis_thoth_icon_score_grey_3;
    public static final int metis_thoth_icon_score_grey_4;
    public static final int metis_thoth_icon_score_grey_5;
    public static final int metis_thoth_icon_score_light_1;
    public static final int metis_thoth_icon_score_light_2;
    public static final int metis_thoth_icon_score_light_3;
    public static final int metis_thoth_icon_score_light_4;
    public static final int metis_thoth_icon_score_light_5;
    public static final int metis_thoth_icon_svg_arrow_down = 2131165992;
    public static final int metis_thoth_icon_svg_arrow_right_outlined = 2131165993;
    public static final int metis_thoth_icon_svg_arrow_up = 2131165994;
    public static final int metis_thoth_icon_svg_composition_homework_empty;
    public static final int metis_thoth_icon_svg_composition_polish_forbid = 2131165996;
    public static final int metis_thoth_icon_svg_eye_hide;
    public static final int metis_thoth_icon_svg_eye_show;
    public static final int metis_thoth_icon_svg_help = 2131165999;
    /**
     * The score buttons come in plain and disabled pairs. decrease is 2131166000 and
     * decrease_disable is 2131166001; increase and increase_disable follow at 2131166002 and
     * 2131166003.
     */
    public static final int metis_thoth_icon_svg_score_decrease = 2131166000;
    public static final int metis_thoth_icon_svg_score_decrease_disable = 2131166001;
    public static final int metis_thoth_icon_svg_score_increase = 2131166002;
    public static final int metis_thoth_icon_svg_score_increase_disable = 2131166003;
    public static final int metis_thoth_icon_svg_square_arrow = 2131166004;
    public static final int metis_thoth_image_correct_composition_image_loading = 2131166005;
    public static final int metis_thoth_image_correct_composition_score_loading = 2131166006;
    public static final int metis_thoth_image_correct_composition_suggestion_loading = 2131166007;
    public static final int metis_thoth_image_error_placeholder = 2131166008;
    public static final int metis_thoth_image_placeholder = 2131166009;
    public static final int metis_thoth_mini_audio_bar_playing;
    public static final int metis_thoth_polish_star = 2131166011;
    public static final int metis_thoth_selector_bg_edit_suggestion = 2131166012;
    public static final int metis_thoth_selector_composition_chat_text_input_bg = 2131166013;
    /**
     * Set to 2131166014 in the static block. The next field, selector_icon_composition_chat_ai, is
     * the constant 2131166016, so 2131166015 has no field.
     */
    public static final int metis_thoth_selector_composition_stage_text_color;
    public static final int metis_thoth_selector_icon_composition_chat_ai = 2131166016;
    public static final int metis_thoth_selector_icon_composition_chat_voice = 2131166017;
    public static final int metis_thoth_selector_icon_composition_zoom_in = 2131166018;
    public static final int metis_thoth_selector_matrix_argument_enabled_color = 2131166019;
    public static final int metis_thoth_selector_matrix_relation_bg = 2131166020;
    public static final int metis_thoth_selector_matrix_relation_text_color = 2131166021;
    public static final int metis_thoth_selector_score_decrease = 2131166022;
    public static final int metis_thoth_selector_score_increase = 2131166023;
    public static final int metis_thoth_selector_score_text = 2131166024;
    /**
     * Set to 2131166025 in the static block. The following shape field is 2131166027, skipping
     * 2131166026.
     */
    public static final int metis_thoth_selector_voice_volume_bg;
    public static final int metis_thoth_shape_composition_chat_btn_bg = 2131166027;
    public static final int metis_thoth_shape_composition_chat_step_guide_bg = 2131166028;
    public static final int metis_thoth_shape_composition_chat_text_input_anim_bg = 2131166029;
    public static final int metis_thoth_shape_composition_history_bg = 2131166030;
    public static final int metis_thoth_shape_composition_summary_keypoint_section_dot = 2131166031;
    public static final int metis_thoth_shape_compostion_chat_voicet_input_dialog_mask = 2131166032;
    public static final int metis_thoth_shape_correct_composition_cell_gradient_bg = 2131166033;
    /**
     * This field is 2131166034 and shape_search_help_tips_bg below is 2131166036, with no field
     * for 2131166035.
     */
    public static final int metis_thoth_shape_correct_composition_history_item_transparent_bg = 2131166034;
    public static final int metis_thoth_shape_search_help_tips_bg = 2131166036;
    public static final int metis_thoth_shape_shadow_show_more = 2131166037;
    public static final int metis_thoth_state_failed;
    public static final int metis_thoth_svg_arrow_up = 2131166039;
    public static final int metis_thoth_svg_composition_chat_robot_bg = 2131166040;
    public static final int metis_thoth_svg_composition_chat_robot_bg_star = 2131166041;
    public static final int metis_thoth_svg_composition_chat_show_more = 2131166042;
    public static final int metis_thoth_svg_composition_chat_summary_dialog_article_top_bg = 2131166043;
    public static final int metis_thoth_svg_composition_chat_summary_dialog_brainstorm_top_bg = 2131166044;
    public static final int metis_thoth_svg_composition_chat_summary_dialog_outline_top_bg = 2131166045;
    public static final int metis_thoth_svg_composition_cover_transpant = 2131166046;
    public static final int metis_thoth_svg_composition_history_top_bg = 2131166047;
    /**
     * The five summary-section icons, article through outline, are blank finals numbered
     * 2131166048 to 2131166052 in that order.
     */
    public static final int metis_thoth_svg_composition_icon_summary_article_section;
    public static final int metis_thoth_svg_composition_icon_summary_brainstorm_section;
    public static final int metis_thoth_svg_composition_icon_summary_hint_section;
    public static final int metis_thoth_svg_composition_icon_summary_keypoint_section;
    public static final int metis_thoth_svg_composition_icon_summary_outline_section;
    /**
     * bot_bg is 2131166053 and the next field, audio_recorder_exit, is 2131166062. That leaves
     * eight numbers, 2131166054 through 2131166061, with no field here.
     */
    public static final int metis_thoth_svg_correct_composition_bot_bg = 2131166053;
    public static final int metis_thoth_svg_icon_audio_recorder_exit = 2131166062;
    /**
     * camera_history is 2131166063 and circle_keyboard below is 2131166065, so 2131166064 has no
     * field.
     */
    public static final int metis_thoth_svg_icon_camera_history = 2131166063;
    public static final int metis_thoth_svg_icon_circle_keyboard = 2131166065;
    public static final int metis_thoth_svg_icon_circle_outline_add = 2131166066;
    public static final int metis_thoth_svg_icon_circle_outline_history = 2131166067;
    public static final int metis_thoth_svg_icon_circle_outline_history_bigger = 2131166068;
    public static final int metis_thoth_svg_icon_composition_chat_ai_disable = 2131166069;
    public static final int metis_thoth_svg_icon_composition_chat_back = 2131166070;
    public static final int metis_thoth_svg_icon_composition_chat_more = 2131166071;
    public static final int metis_thoth_svg_icon_composition_chat_right_arrow = 2131166072;
    public static final int metis_thoth_svg_icon_composition_chat_voice_off = 2131166073;
    public static final int metis_thoth_svg_icon_composition_chat_voice_on = 2131166074;
    public static final int metis_thoth_svg_icon_composition_dialog_argumentative_close = 2131166075;
    public static final int metis_thoth_svg_icon_composition_dialog_outline_close = 2131166076;
    public static final int metis_thoth_svg_icon_composition_matrix_argument_add = 2131166077;
    public static final int metis_thoth_svg_icon_composition_matrix_relation_selected = 2131166078;
    public static final int metis_thoth_svg_icon_composition_outline_camera = 2131166079;
    public static final int metis_thoth_svg_icon_composition_outline_clear = 2131166080;
    public static final int metis_thoth_svg_icon_composition_outline_link = 2131166081;
    /**
     * correct_fail and correct_loading are blank finals set to 2131166082 and 2131166083. They sit
     * between the constants outline_link at 2131166081 and matelrial at 2131166084.
     */
    public static final int metis_thoth_svg_icon_correct_fail;
    public static final int metis_thoth_svg_icon_correct_loading;
    public static final int metis_thoth_svg_icon_matelrial = 2131166084;
    /**
     * toast_warning is 2131166085 and voice is 2131166086, both blank finals.
     * teacher_switch_writing_type_arrow below is 2131166088, so 2131166087 has no field.
     */
    public static final int metis_thoth_svg_icon_toast_warning;
    public static final int metis_thoth_svg_icon_voice;
    /**
     * The last and highest id in the class, and a constant like the other initialized fields.
     */
    public static final int metis_thoth_teacher_switch_writing_type_arrow = 2131166088;

    static {
        // The static block runs once, when the class is first initialized, before any blank final
        // can be read. Java requires each blank final to be assigned exactly once here, or the
        // class does not compile. No assignment reads another field, so the order of these
        // statements does not change any value.
        correct_image_loading = 2131165589;
        icon_ai_homework_composition_svg_card_done_tag = 2131165639;
        icon_ai_homework_composition_svg_card_warning_tag = 2131165641;
        image_state_failed_incomplete = 2131165750;
        image_state_failed_off_top = 2131165751;
        metis_thoth_ai_anim_argumentative_article = 2131165876;
        metis_thoth_ai_anim_argumentative_define_topic = 2131165877;
        metis_thoth_ai_anim_argumentative_logic_matrix = 2131165878;
        metis_thoth_ai_anim_article = 2131165879;
        metis_thoth_ai_anim_brainstorm = 2131165880;
        metis_thoth_ai_anim_first_frame = 2131165881;
        metis_thoth_ai_anim_init = 2131165882;
        metis_thoth_ai_anim_outline = 2131165883;
        metis_thoth_ai_anim_response = 2131165884;
        metis_thoth_ai_anim_unit_essay_selection = 2131165885;
        metis_thoth_ai_anim_wrong = 2131165886;
        // The plain and bordered animated audio-play ids are 2131165887 and 2131165888. The
        // matching static icons further down, icon_correct_audio_play and its bordered form, are
        // 2131165968 and 2131165969.
        metis_thoth_animated_correct_audio_play = 2131165887;
        metis_thoth_animated_correct_audio_play_bordered = 2131165888;
        metis_thoth_chat_error_placeholder = 2131165897;
        metis_thoth_chat_placeholder = 2131165898;
        metis_thoth_chat_speech_progress_playing = 2131165899;
        metis_thoth_common_mark_golden_sentence = 2131165909;
        metis_thoth_common_unmark_golden_sentence = 2131165911;
        metis_thoth_composition_chat_has_summary_anim1 = 2131165912;
        metis_thoth_composition_chat_has_summary_anim2 = 2131165913;
        metis_thoth_composition_chat_has_summary_anim3 = 2131165914;
        metis_thoth_composition_chat_icon_svg_step = 2131165915;
        metis_thoth_composition_chat_item_ai_bg = 2131165916;
        metis_thoth_composition_chat_item_user_bg = 2131165917;
        metis_thoth_composition_chat_summary_dialog_article_bg = 2131165918;
        metis_thoth_composition_chat_summary_dialog_brainstorm_bg = 2131165919;
        metis_thoth_composition_chat_summary_dialog_keypoint_bg = 2131165920;
        metis_thoth_composition_chat_summary_dialog_outline_bg = 2131165921;
        // Reassigning any of these file-icon fields outside this block is a compile error, because
        // a final field can only be set in its class's static initializer.
        metis_thoth_composition_material_file_icon_audio = 2131165926;
        metis_thoth_composition_material_file_icon_excel = 2131165927;
        metis_thoth_composition_material_file_icon_library = 2131165928;
        metis_thoth_composition_material_file_icon_pdf = 2131165929;
        metis_thoth_composition_material_file_icon_ppt = 2131165930;
        metis_thoth_composition_material_file_icon_unknown = 2131165931;
        metis_thoth_composition_material_file_icon_video = 2131165932;
        metis_thoth_composition_material_file_icon_word = 2131165933;
        metis_thoth_composition_material_file_icon_zip = 2131165934;
        metis_thoth_correct_composition_audio_progress = 2131165939;
        metis_thoth_correct_composition_star = 2131165945;
        metis_thoth_correct_detail_download_pop_helper = 2131165947;
        metis_thoth_correct_marginalia_left = 2131165948;
        metis_thoth_correct_marginalia_right = 2131165949;
        metis_thoth_ic_audio_init = 2131165955;
        metis_thoth_ic_start_audio = 2131165957;
        metis_thoth_ic_stop_audio = 2131165958;
        metis_thoth_icon_chat_suffix = 2131165960;
        metis_thoth_icon_correct_audio_play = 2131165968;
        metis_thoth_icon_correct_audio_play_bordered = 2131165969;
        metis_thoth_icon_correct_composition_sentence = 2131165970;
        metis_thoth_icon_green_bubble = 2131165972;
        metis_thoth_icon_green_bubble_small = 2131165973;
        metis_thoth_icon_material_tip_anim = 2131165974;
        metis_thoth_icon_orange_bubble = 2131165975;
        metis_thoth_icon_orange_bubble_small = 2131165976;
        metis_thoth_icon_polish = 2131165977;
        metis_thoth_icon_red_bubble = 2131165979;
        metis_thoth_icon_red_bubble_small = 2131165980;
        metis_thoth_icon_retry = 2131165981;
        // Each score icon is stored in its own field, not in an array, so code that picks one by
        // score number has to name the field itself.
        metis_thoth_icon_score_grey_1 = 2131165982;
        metis_thoth_icon_score_grey_2 = 2131165983;
        metis_thoth_icon_score_grey_3 = 2131165984;
        metis_thoth_icon_score_grey_4 = 2131165985;
        metis_thoth_icon_score_grey_5 = 2131165986;
        metis_thoth_icon_score_light_1 = 2131165987;
        metis_thoth_icon_score_light_2 = 2131165988;
        metis_thoth_icon_score_light_3 = 2131165989;
        metis_thoth_icon_score_light_4 = 2131165990;
        metis_thoth_icon_score_light_5 = 2131165991;
        metis_thoth_icon_svg_composition_homework_empty = 2131165995;
        metis_thoth_icon_svg_eye_hide = 2131165997;
        metis_thoth_icon_svg_eye_show = 2131165998;
        metis_thoth_mini_audio_bar_playing = 2131166010;
        metis_thoth_selector_composition_stage_text_color = 2131166014;
        metis_thoth_selector_voice_volume_bg = 2131166025;
        metis_thoth_state_failed = 2131166038;
        // These values continue straight on from metis_thoth_svg_composition_history_top_bg, which
        // is the constant 2131166047, so the summary icons take the five numbers right after it.
        metis_thoth_svg_composition_icon_summary_article_section = 2131166048;
        metis_thoth_svg_composition_icon_summary_brainstorm_section = 2131166049;
        metis_thoth_svg_composition_icon_summary_hint_section = 2131166050;
        metis_thoth_svg_composition_icon_summary_keypoint_section = 2131166051;
        metis_thoth_svg_composition_icon_summary_outline_section = 2131166052;
        // correct_fail and correct_loading are set one apart, 2131166082 and 2131166083, matching
        // the order of their declarations above.
        metis_thoth_svg_icon_correct_fail = 2131166082;
        metis_thoth_svg_icon_correct_loading = 2131166083;
        metis_thoth_svg_icon_toast_warning = 2131166085;
        // The last assignment in the block. When it finishes, every blank final holds its value
        // and class initialization is complete.
        metis_thoth_svg_icon_voice = 2131166086;
    }
}
