/*
 * Resolves the launcher through the package manager instead of naming a class, so it starts
 * whatever the manifest marks as launcher. The activity is driven to a visible state under
 * Robolectric's native graphics. The test then prints the title, the row count and the first rows,
 * and draws the decor view into a bitmap saved as PNG.
 */
package id.torvovan.tesaurusindonesia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app the way its host does: `mvn -q test -Dtest=AppStart` starts the manifest's launcher
 * activity, prints what its screen shows and writes target/app-start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setPackage limits resolution to this app's own launcher entry.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo;
        // setup() runs the lifecycle through resume and makes the activity visible, so the list is
        // filled and laid out; asSubclass fails at once if the resolved class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launcher)
                .setup().get();

        ListView list = activity.findViewById(R.id.main_listview);
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Rows: " + list.getAdapter().getCount());
        // At most three rows are printed. Html.fromHtml separates paragraphs with a blank line,
        // which is shown here as " / ".
        for (int i = 0; i < Math.min(3, list.getAdapter().getCount()); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.list_item_textview_peribahasa)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.list_item_textview_makna)).getText().toString().trim().replace("\n\n", " / "));
        }

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/app-start.png");
    }
}
