package com.solvefen.android.dialogs;

public final class R {
    private R() {}

    public static final class id {
        public static final int alertDescription = 2131361899;
        public static final int appCompatImageView2 = 2131361916;
        public static final int appCompatTextView = 2131361918;
        public static final int appCompatTextView2 = 2131361919;
        public static final int btnDenyPermission = 2131361971;
        public static final int btnDone = 2131361972;
        public static final int btnRequestPermission = 2131361977;
        public static final int btn_delete = 2131361982;
        public static final int btn_delete_vertical = 2131361983;
        public static final int btn_edit = 2131361984;
        public static final int btn_edit_vertical = 2131361985;
        public static final int buttonLater = 2131361988;
        public static final int buttonSubmit = 2131361991;
        public static final int buttonView = 2131361994;
        public static final int cancel = 2131361998;
        public static final int cancelIcon = 2131361999;
        public static final int cancelLayout = 2131362000;
        public static final int checkbox = 2131362017;
        public static final int constraintLayout1 = 2131362040;
        public static final int constraintLayout2 = 2131362041;
        public static final int dismissPopUp = 2131362101;
        public static final int downArrow = 2131362107;
        public static final int guideline_horizontal_bottom = 2131362192;
        public static final int guideline_horizontal_top = 2131362193;
        public static final int guideline_vertical_left = 2131362194;
        public static final int guideline_vertical_right = 2131362195;
        public static final int image_view = 2131362227;
        public static final int loadingAnimation = 2131362310;
        public static final int message_text = 2131362364;
        public static final int progressBar = 2131362483;
        public static final int ratingStars = 2131362495;
        public static final int ratingStarsText = 2131362496;
        public static final int recyclerView = 2131362507;
        public static final int reviewText = 2131362516;
        public static final int scrollHmsPicker = 2131362538;
        public static final int scrollView = 2131362541;
        public static final int selectOption = 2131362561;
        public static final int single_day_picker = 2131362584;
        public static final int tabLayoutChooseFloatFixed = 2131362644;
        public static final int timeSelectLayout = 2131362703;
        public static final int title = 2131362705;
        public static final int tvBookHotel = 2131362738;
        public static final int tvConvertToWayPoint = 2131362740;
        public static final int tvDelete = 2131362744;
        public static final int tvDescription = 2131362745;
        public static final int tvEdit = 2131362749;
        public static final int tvGoogle = 2131362756;
        public static final int tvShareApp = 2131362778;
        public static final int tvSnap = 2131362780;
        public static final int tvTitle = 2131362792;
        public static final int tvWaze = 2131362799;
        public static final int view2 = 2131362823;
        public static final int view3 = 2131362824;
        public static final int view4 = 2131362825;
        public static final int view5 = 2131362826;
        public static final int waitingCircle = 2131362841;
        public static final int waitingLayout = 2131362842;

        private id() {}
    }

    public static final class layout {
        public static final int dialog_choose_date_time = 2131558460;
        public static final int dialog_location_permission = 2131558462;
        public static final int dialog_rating_app = 2131558463;
        public static final int dialog_share = 2131558464;
        public static final int dialog_stop_point_action = 2131558466;
        public static final int fragment_alert = 2131558478;
        public static final int fragment_downgrade = 2131558481;
        public static final int fragment_eula = 2131558482;
        public static final int fragment_gif_dialog = 2131558483;
        public static final int fragment_info_dialog = 2131558486;
        public static final int fragment_progress = 2131558492;
        public static final int fragment_progress_update = 2131558493;
        public static final int fragment_upgrade = 2131558501;
        public static final int item_single_choice = 2131558519;
        public static final int single_choice_dialog = 2131558622;
        public static final int stop_edit_delete_alert = 2131558626;

        private layout() {}
    }

    public static final class raw {
        public static final int loadinganimation3 = 2131821036;
        public static final int motorcycle = 2131821039;
        public static final int rv = 2131821041;
        public static final int truck = 2131821042;
        public static final int van = 2131821043;

        private raw() {}
    }

    public static final class string {
        public static final int app_name = 2131886127;

        private string() {}
    }

    public static final class style {
        public static final int MessageDialogTheme = 2131951986;
        public static final int NegativeButton = 2131951993;
        public static final int PositiveButton = 2131952033;
        public static final int PositiveButtonBig = 2131952034;

        private style() {}
    }
}
