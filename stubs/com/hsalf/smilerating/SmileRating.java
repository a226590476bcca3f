// Stand-in for the smiley rating library, which no registry here serves: five labelled
// choices, 0 (worst) to 4 (best), reported to a listener when tapped.
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows five tappable text labels in an even row, where the real library draws smiley faces; a tap
 * reports its index, 0 to 4, and whether it repeats the previous choice.
 */
public class SmileRating extends LinearLayout {

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    private static final String[] LABELS = {"Terrible", "Bad", "Okay", "Good", "Great"};

    private OnSmileySelectionListener selectionListener;
    private int selected = -1;

    public SmileRating(Context context) {
        super(context);
        init(context);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            final int smiley = i;
            TextView choice = new TextView(context);
            choice.setText(LABELS[i]);
            choice.setGravity(Gravity.CENTER);
            choice.setPadding(8, 16, 8, 16);
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(smiley);
                }
            });
            addView(choice, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        selectionListener = listener;
    }

    private void select(int smiley) {
        boolean reselected = smiley == selected;
        selected = smiley;
        if (selectionListener != null) {
            selectionListener.onSmileySelected(smiley, reselected);
        }
    }
}
