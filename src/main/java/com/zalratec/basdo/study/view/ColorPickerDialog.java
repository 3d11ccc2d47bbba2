/*
 * A dialog fragment that shows a fixed palette as square swatches in a row. It ticks the one equal
 * to the colour set by setColor; a tap stores the choice, reports it to the listener and closes
 * the dialog.
 */
package com.zalratec.basdo.study.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.zalratec.basdo.study.R;

/**
 * A row of course colours; the current one is ticked, and a tap picks one and closes.
 */
public class ColorPickerDialog extends DialogFragment {
    /**
     * parseColor of "#RRGGBB" gives an opaque ARGB int, so entry 1 is 0xFFFF7A7A.
     */
    private static final int[] COLORS = {
            Color.parseColor("#4C9FFF"), Color.parseColor("#FF7A7A"), Color.parseColor("#FFB74D"),
            Color.parseColor("#66BB6A"), Color.parseColor("#26C6DA"), Color.parseColor("#AB47BC"),
            Color.parseColor("#8D6E63"), Color.parseColor("#78909C")};

    private OnColorListener listener;
    /**
     * Must be set before the view is created to get a tick. A value matching no entry leaves every
     * swatch unticked.
     */
    private int color;

    public interface OnColorListener {
        void onColor(int color);
    }

    public void setOnColorListener(OnColorListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_color_picker, container, false);
        LinearLayout colors = view.findViewById(R.id.ll_colors);
        // 28 dp converted to pixels for each square swatch. With a density of 2 that is 56 px,
        // with 7 px margins (size / 8).
        int size = QMUIDisplayHelper.dp2px(requireContext(), 28);
        for (int option : COLORS) {
            TextView swatch = new TextView(requireContext());
            swatch.setBackgroundColor(option);
            swatch.setGravity(Gravity.CENTER);
            swatch.setTextColor(Color.WHITE);
            swatch.setText(option == color ? "✓" : "");
            // The choice is stored and the dialog closes even when no listener is set.
            swatch.setOnClickListener(v -> {
                color = option;
                if (listener != null) {
                    listener.onColor(option);
                }
                dismiss();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            // Swatches are added in palette order.
            colors.addView(swatch, params);
        }
        return view;
    }
}
