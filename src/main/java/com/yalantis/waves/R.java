package com.yalantis.waves;

public final class R {
    public static final class raw {
        public static final int bz_frag = 2131230720;
        public static final int bz_vert = 2131230721;
    }

    public static final class string {
        public static final int app_name = 2131296310;
    }
}
