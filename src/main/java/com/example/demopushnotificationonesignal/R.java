package com.example.demopushnotificationonesignal;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a0000;
        public static final int activity_vertical_margin=0x7f0a0001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f02002b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f0c0001;
    }
    public static final class string {
        public static final int action_settings=0x7f070028;
        public static final int app_name=0x7f070026;
        public static final int hello_world=0x7f070027;
    }
}
