/*
 * Small view helpers. They show a short toast, convert between pixels and density-independent
 * pixels, size a LinearLayout either to wrap its content or to fixed dimensions, and hide the soft
 * keyboard for a given window token.
 */
package com.soldavex.seani.utility;

import android.content.Context;
import android.os.IBinder;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

public class HelperUI {
    public static void alert(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number. For
        // example, 100 px at density 1.5 gives 66.67 + 0.5 = 67.17, which becomes 67.
        return (int) (pxValue / scale + 0.5f);
    }

    private static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 33 dp at density 1.5 gives 49.5 + 0.5 = 50.0, which becomes 50 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static void SetWHByWRAP_CONTENT(LinearLayout layout) {
        // The layout must already have layout params, as it does once it is in a parent; otherwise
        // setting the width throws.
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Passing the params back through setLayoutParams makes the view request a new layout.
        // Changing the fields alone would not.
        layout.setLayoutParams(params);
    }

    /**
     * Width and height in dp when isDip, otherwise in pixels.
     */
    public static void SetWidthHeight(LinearLayout layout, int width, int height, boolean isDip) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // When isDip is false, the width and height are used as pixels exactly as given.
        params.width = isDip ? dip2px(layout.getContext(), width) : width;
        params.height = isDip ? dip2px(layout.getContext(), height) : height;
        layout.setLayoutParams(params);
    }

    public static void dismissKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard however it was opened.
        if (imm != null) imm.hideSoftInputFromWindow(windowToken, 0);
    }
}
