package com.cydara;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int httpapp_name = 0x7f0f0035;
        private string() {
        }
    }
}
