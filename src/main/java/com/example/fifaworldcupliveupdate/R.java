package com.example.fifaworldcupliveupdate;

public final class R {
    private R() {}
    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427356;
        public static int fragment_standings = 2131427375;
        public static int fragment_live_scores = 2131427373;
        public static int fragment_news = 2131427374;
        public static int fragment_webview = 2131427376;
        public static int standing_item = 2131427439;
        public static int match_card = 2131427382;
        public static int news_card = 2131427429;
    }
    public static final class id {
        private id() {}
        public static int title = 2131231202;
        public static int subtitle = 2131231165;
        public static int progressBar = 2131231085;
        public static int newsRecyclerView = 2131231035;
        public static int recyclerView = 2131231091;
        public static int webView = 2131231231;
        public static int standingsRecyclerView = 2131231153;
        public static int teamNameText = 2131231183;
        public static int positionText = 2131231082;
        public static int pointsText = 2131231079;
        public static int playedText = 2131231078;
        public static int winsText = 2131231233;
        public static int drawsText = 2131230885;
        public static int lossesText = 2131230964;
        public static int gfText = 2131230921;
        public static int gaText = 2131230919;
        public static int gdText = 2131230920;
        public static int standingCard = 2131231152;
        public static int newsTitleText = 2131231037;
        public static int newsTimeText = 2131231036;
        public static int team1Text = 2131231181;
        public static int team2Text = 2131231182;
        public static int score1Text = 2131231104;
        public static int score2Text = 2131231105;
        public static int statusText = 2131231160;
        public static int timeText = 2131231201;
    }
    public static final class string {
        private string() {}
        public static int app_name = 2131689500;
    }
    public static final class style {
        private style() {}
        public static int Theme_FIFAWorldCup = 2131755559;
        public static int Theme_FIFAWorldCupLiveUpdate = 2131755560;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 2131165325;
        public static int ic_launcher_foreground = 2131165326;
        public static int gradient_background = 2131165320;
        public static int fifa_logo = 2131165319;
    }
    public static final class color {
        private color() {}
        public static int black = 2131034145;
        public static int white = 2131034859;
        public static int purple_200 = 2131034840;
        public static int purple_500 = 2131034841;
        public static int purple_700 = 2131034842;
        public static int teal_200 = 2131034855;
        public static int teal_700 = 2131034856;
    }
     public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }
}
