// Stand-in for SimpleRatingBar (com.willy.ratingbar), which the registry does not serve: a row of five
// stars; tapping a star sets the rating to its number.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout, so this bar always has five stars, unlike
     * SimpleRatingBar, which reads its own attributes such as the number of stars.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 1; i <= STARS; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(32);
            star.setPadding(8, 0, 8, 0);
            final int value = i;
            star.setOnClickListener(v -> setRating(value, true));
            addView(star);
        }
        setRating(0, false);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void setRating(float value, boolean fromUser) {
        rating = value;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < value ? Color.rgb(0xF6, 0xB9, 0x3B) : Color.GRAY);
        }
        if (listener != null) {
            listener.onRatingChange(this, value, fromUser);
        }
    }
}
