/*
 * Opens ActHome under Robolectric and follows the one activity it may start at once. It then
 * prints the visible text of the shown screen and renders its decor view to target/start.png, with
 * native graphics mode drawing real pixels.
 */
package com.code.clkj.menggong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.code.clkj.menggong.activity.comHome.ActHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Opens the launcher as a user does (run by {@link Start}, not by surefire). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void start() throws Exception {
        // setup() runs create, start, resume and visible, so any redirect the launcher makes
        // during startup is already recorded.
        Activity shown = Robolectric.buildActivity(ActHome.class).setup().get();
        Intent next = shadowOf(shown).getNextStartedActivity();
        // Only one hop is followed; the started class is loaded by name from the recorded intent
        // and built with that intent.
        if (next != null) {
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(c, next).setup().get();
        }
        // Drains posted main-thread work so the view tree is settled before it is printed and
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = shown.getWindow().getDecorView();
        System.out.println("== " + shown.getClass().getSimpleName());
        print(root);
        // createBitmap throws if the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static void print(View v) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // A TextView with empty text prints its hint in parentheses instead; with neither,
            // nothing is printed.
            String s = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "(" + t.getHint() + ")";
            if (!s.isEmpty()) {
                System.out.println(s);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
