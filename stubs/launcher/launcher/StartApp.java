// The start command: opens Games Wallpapers from its launcher activity on the Robolectric phone,
// against the API stand-in, prints what the screens show and saves a screenshot under target/.
package launcher;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solodevs.gameswallpapers.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("API stand-in at " + Phone.server().baseUrl());
        Activity splash = Phone.launch();
        show(splash);
        Activity main = Phone.next(splash);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        Phone.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            show(consent.getWindow().getDecorView(), "dialog");
            consent.findViewById(android.R.id.button1).performClick();
        }
        Thread.sleep(500);
        Phone.idleUntil(() -> true);
        show(main);
        View root = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot saved: target/screenshot.png");
    }

    static void show(Activity activity) {
        show(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    static void show(View root, String name) {
        StringBuilder out = new StringBuilder("== " + name + " shows:\n");
        Phone.printTexts(root, "  ", out);
        System.out.print(out);
    }
}
