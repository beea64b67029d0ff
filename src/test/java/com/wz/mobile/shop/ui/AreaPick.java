/*
 * Taps the area field and waits for the AreaDialog fragment and its dialog, then finds the
 * dialog's list. For up to five levels it waits for a first row, taps it and waits for the list to
 * change or the dialog to close. It returns only once the dialog is no longer added. Await.until
 * does the waiting, so the code keeps going while the dialog's data loads.
 */
package com.wz.mobile.shop.ui;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.wz.ln.Await;
import com.wz.mobile.shop.ui.dialog.AreaDialog;

/**
 * Opens the area dialog from its field and taps the first row of each level (广东省 … 华师社区,
 * SignedIn.AREA) until the dialog saves and closes.
 */
public final class AreaPick {

    /**
     * Only static helpers; no instances.
     */
    private AreaPick() {
    }

    public static void pick(FragmentActivity activity, View field) throws Exception {
        field.performClick();
        final DialogFragment[] dialog = new DialogFragment[1];
        // The assignment inside the condition keeps the found fragment for the later steps, and
        // its Dialog must exist as well before the window can be searched.
        Await.until(() -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AreaDialog.class.getSimpleName())) != null && dialog[0].getDialog() != null);
        // The first RecyclerView found depth-first in the dialog window's views is taken as the
        // level list.
        final RecyclerView list = find(dialog[0].getDialog().getWindow().getDecorView());
        // Five levels, as in the class comment's chain; the loop stops early once the dialog is
        // gone.
        for (int level = 0; level < 5 && dialog[0].isAdded(); level++) {
            final String[] shown = {null};
            // shown is null at the start of every level, so any first row counts as ready.
            Await.until(() -> !dialog[0].isAdded() || row(list) != null && !row(list).equals(shown[0]));
            if (!dialog[0].isAdded()) break;
            shown[0] = row(list);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            final String before = shown[0];
            // The next level has loaded once the first row's text differs from the tapped one;
            // after the last level the dialog saves and is removed instead.
            Await.until(() -> !dialog[0].isAdded() || row(list) != null && !row(list).equals(before));
        }
        // The final tap closes the dialog, which the caller relies on before it goes on.
        Await.until(() -> !dialog[0].isAdded());
    }

    /** Text of the first row once laid out, or null. */
    private static String row(RecyclerView list) {
        if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return null;
        // Measuring and laying out at a fixed 1080 by 1920 makes the list bind its rows, so a
        // holder exists for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(0);
        return h == null ? null : text(h.itemView);
    }

    /**
     * Joins the text of every TextView depth-first; other leaf views add nothing.
     */
    private static String text(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
            return b.toString();
        }
        return "";
    }

    /**
     * Depth-first search returning the first RecyclerView, or null when there is none.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
