/*
 * The launcher activity is resolved through the package manager and loaded by class name, so the
 * test follows the manifest instead of naming a class. The server is already running because
 * AppTestBase's @Before starts it first.
 */
package com.beltanex.tcdd.takip;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start in its host, Robolectric (README: mvn test -Dtest=AppStart): starts the
 * stand-in server, launches the launcher activity that the manifest declares, waits for the list,
 * prints its rows and saves a screenshot to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one launcher activity is expected; none or several fail here, before any class
        // is loaded.
        assertEquals(1, found.size());
        Class<? extends Activity> screen = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the server check and the load begin here.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();

        RecyclerView list = activity.findViewById(R.id.rvLokoList);
        // Rows appear only after the background server check and the network call return, so the
        // list is polled.
        waitFor(() -> list.getChildCount() > 0);
        System.out.println(activity.getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(rowText(list.getChildAt(i)));
        }

        View screenView = activity.getWindow().getDecorView();
        // setup has laid out the decor view, so its width and height size the bitmap. NATIVE
        // graphics mode makes draw put real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(screenView.getWidth(), screenView.getHeight(), Bitmap.Config.ARGB_8888);
        screenView.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static String rowText(View row) {
        StringBuilder text = new StringBuilder();
        // Each row shows either the running or the stopped plate and status, so only visible views
        // are printed. Each one is padded to 18 characters: "DE 24001" gets ten spaces, which
        // lines the columns up.
        for (int id : new int[]{R.id.tvPlate_running, R.id.tvPlate_stopped, R.id.tvRegion, R.id.tvStatus_running, R.id.tvStatus_stopped}) {
            TextView view = row.findViewById(id);
            if (view.getVisibility() == View.VISIBLE) {
                text.append(String.format("%-18s", view.getText()));
            }
        }
        return text.toString();
    }
}
