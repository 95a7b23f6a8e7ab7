package com.zalrador.evacustomer.common.view;

import res.R;

/**
 * The theme attributes the views of this package read.
 */
public abstract class ThemeRes {
    public abstract static class Attr {
        public static int scrollbarColor = R.attr.scrollbarColor;
        public static int scrollbarPressedColor = R.attr.scrollbarPressedColor;
    }
}
