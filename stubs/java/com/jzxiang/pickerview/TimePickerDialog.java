// Stand-in for the unserved jzxiang TimePickerDialog library: only the members this app calls.
// A v4 DialogFragment with year/month/day/hour/minute NumberPickers built in code; "sure" hands the time to the listener.
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener mCallBack;
    private String mCancel, mSure, mTitle;
    private String mYear, mMonth, mDay, mHour, mMinute;
    private boolean mCyclic;
    private long mMin, mMax, mCurrent;
    private int mThemeColor, mNormalColor, mSelectorColor, mTextSize;

    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(mThemeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(mCancel);
        TextView title = barText(mTitle);
        title.setGravity(Gravity.CENTER);
        TextView sure = barText(mSure);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);

        Calendar min = calendar(mMin);
        Calendar max = calendar(mMax);
        Calendar cur = calendar(Math.max(mMin, Math.min(mMax, mCurrent)));
        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setGravity(Gravity.CENTER);
        yearPicker = wheel(wheels, min.get(Calendar.YEAR), max.get(Calendar.YEAR), cur.get(Calendar.YEAR), mYear);
        monthPicker = wheel(wheels, 1, 12, cur.get(Calendar.MONTH) + 1, mMonth);
        dayPicker = wheel(wheels, 1, cur.getActualMaximum(Calendar.DAY_OF_MONTH), cur.get(Calendar.DAY_OF_MONTH), mDay);
        hourPicker = wheel(wheels, 0, 23, cur.get(Calendar.HOUR_OF_DAY), mHour);
        minutePicker = wheel(wheels, 0, 59, cur.get(Calendar.MINUTE), mMinute);
        root.addView(wheels);

        NumberPicker.OnValueChangeListener monthDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
                dayPicker.setWrapSelectorWheel(mCyclic);
            }
        };
        yearPicker.setOnValueChangedListener(monthDays);
        monthPicker.setOnValueChangedListener(monthDays);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                        hourPicker.getValue(), minutePicker.getValue());
                // The chosen time is kept inside the allowed range.
                long millis = Math.max(mMin, Math.min(mMax, c.getTimeInMillis()));
                if (mCallBack != null) {
                    mCallBack.onDateSet(TimePickerDialog.this, millis);
                }
                dismiss();
            }
        });
        return root;
    }

    private TextView barText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        int pad = dp(12);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private NumberPicker wheel(LinearLayout parent, int from, int to, int value, String unit) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(from);
        picker.setMaxValue(to);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mCyclic);
        picker.setTextColor(mSelectorColor);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize,
                getResources().getDisplayMetrics()));
        parent.addView(picker);
        TextView label = new TextView(getContext());
        label.setText(unit);
        label.setTextColor(mNormalColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        parent.addView(label);
        return picker;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    public static class Builder {

        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.mCallBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.mCancel = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.mSure = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            dialog.mTitle = text;
            return this;
        }

        public Builder setYearText(String text) {
            dialog.mYear = text;
            return this;
        }

        public Builder setMonthText(String text) {
            dialog.mMonth = text;
            return this;
        }

        public Builder setDayText(String text) {
            dialog.mDay = text;
            return this;
        }

        public Builder setHourText(String text) {
            dialog.mHour = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            dialog.mMinute = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.mCyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            dialog.mMin = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            dialog.mMax = millis;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            dialog.mCurrent = millis;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.mThemeColor = color;
            return this;
        }

        /**
         * This stub ignores the type and always builds all five wheels (year, month, day, hour,
         * minute). The library's builder keeps the type and shows only the wheels that type names.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            dialog.mNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.mSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            dialog.mTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
