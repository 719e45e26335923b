/*
 * Draws six password boxes and fills one dot per entered digit, collecting keys from a
 * PwdInputMethodView into mInput. When the sixth digit arrives, it passes the whole string to the
 * InputCallBack. whenPayErrorCallBack empties the input so the user can type again.
 */
package com.code.clkj.menggong.activity.comMyWallet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 6 位支付密码输入框: 输入来自 PwdInputMethodView, 输满 6 位回调 onInputFinish; 支付失败时清空重输
 */
public class PayPwdView extends View implements PayErrorCallBack {
    private static final int LENGTH = 6;
    /**
     * Holds at most LENGTH characters; every change is followed by invalidate, so onDraw shows the
     * new count.
     */
    private final StringBuilder mInput = new StringBuilder();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCallBack mInputCallBack;

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputMethodView(PwdInputMethodView inputMethodView) {
        inputMethodView.setInputReceiver(new PwdInputMethodView.InputReceiver() {
            @Override
            public void receive(String key) {
                // A delete on empty input does nothing. Other keys are taken only while fewer than
                // six are stored, so onInputFinish fires once per full entry, and later digits are
                // ignored until a delete or a reset.
                if (PwdInputMethodView.KEY_DELETE.equals(key)) {
                    if (mInput.length() > 0) {
                        mInput.deleteCharAt(mInput.length() - 1);
                    }
                } else if (mInput.length() < LENGTH) {
                    mInput.append(key);
                    if (mInput.length() == LENGTH) {
                        // setInputCallBack must have been called before the sixth digit arrives.
                        mInputCallBack.onInputFinish(mInput.toString());
                    }
                }
                invalidate();
            }
        });
    }

    public void setInputCallBack(InputCallBack callBack) {
        mInputCallBack = callBack;
    }

    @Override
    public void whenPayErrorCallBack() {
        mInput.setLength(0);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is one sixth of the width, so each box is square; for example, 600 px wide
        // gives 100 px tall.
        setMeasuredDimension(width, width / LENGTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = getWidth() / (float) LENGTH;
        mPaint.setColor(Color.parseColor("#cccccc"));
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < LENGTH; i++) {
            // Each outline stops at getHeight() - 1 so the bottom stroke stays inside the view.
            canvas.drawRect(i * box, 0, (i + 1) * box, getHeight() - 1, mPaint);
        }
        mPaint.setColor(Color.parseColor("#505050"));
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mInput.length(); i++) {
            // For a 600 px view each box is 100 px, so the dots sit at x = 50, 150, ... with
            // radius 12.5.
            canvas.drawCircle(i * box + box / 2, getHeight() / 2f, box / 8, mPaint);
        }
    }

    public interface InputCallBack {
        void onInputFinish(String result);
    }
}
