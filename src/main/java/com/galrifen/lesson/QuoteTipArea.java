/*
 * Layout area that shows one tip's text in its questionTextView child, set through bindTip.
 */
package com.galrifen.lesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.AppContext;
import util.AppUtils;

import lesson.tips.Tip;

public class QuoteTipArea extends ConstraintLayout implements View.OnClickListener, View.OnTouchListener {
    TextView questionTextView;
    Tip tip;

    public QuoteTipArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Looks up the child on every call, so it must run after the layout's children exist; a null
     * tip would throw on getText.
     */
    public void bindTip(Tip tip) {
        this.tip = tip;
        questionTextView = findViewById(R.id.questionTextView);
        questionTextView.setTypeface(AppUtils.loadTypeface("fonts/TradeGothicLTStd-Bold.otf", AppContext.get()));
        questionTextView.setText(this.tip.getText());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets touch events pass on unconsumed.
        return false;
    }

    /**
     * Clicks are accepted but have no effect.
     */
    @Override
    public void onClick(View v) {
    }
}
