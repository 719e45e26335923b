/*
 * Shows a red-pack amount in a dialog-sized window and keeps that amount on close. onCreate reads
 * the string extra "money" from the launching intent, shows it with the yuan suffix, and keeps it
 * in a field. The close icon's listener later writes that same field into the private "money"
 * preferences file and then finishes the activity.
 */
package com.code.clkj.menggong.redpack;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.clkj.menggong.R;

public class ActRedPackActivity extends AppCompatActivity {
    private ImageView close;
    private TextView content;
    private SharedPreferences sp;
    private String money;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_pack_activity);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Scales the window to 90% of the screen in each direction; for example, a 1080x1920
        // display gives 972x1728, and the int cast drops any fraction.
        params.width = (int) (width * 0.9);
        params.height = (int) (height * 0.9);
        getWindow().setAttributes(params);
        close = (ImageView) findViewById(R.id.iv_red_pack_close);
        content = (TextView) findViewById(R.id.tv_redpack_centent);
        // Opened here so the click listener can write to it; the file name and the key used on
        // close are both "money".
        sp = getSharedPreferences("money", Context.MODE_PRIVATE);
        money = getIntent().getStringExtra("money");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is saved only when the close icon is tapped; leaving the screen any
                // other way never reaches this listener. apply() writes asynchronously, so
                // finish() does not wait for the write.
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("money", money).apply();
                ActRedPackActivity.this.finish();
            }
        });
        // The extra is shown as received, with no number formatting or rounding.
        content.setText(money + "元");
    }
}
