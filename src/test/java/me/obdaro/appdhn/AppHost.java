/*
 * Builds MainActivity through its whole lifecycle and waits until the report list's adapter holds
 * at least one item. It then forces a measure and layout of the window's decor view at its current
 * size, draws it into an ARGB_8888 bitmap and writes that as a PNG. Last, it prints the action bar
 * title, the label of the current navigation destination and the report count.
 */
package me.obdaro.appdhn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import me.obdaro.appdhn.activities.MainActivity;

/**
 * The start command (see README): runs the app in its host, Robolectric, against the API
 * stand-in, and leaves a picture of the first screen in target/app.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppHost {
    @Test
    public void start() throws Exception {
        Host.start();
        System.out.println("API stand-in on " + System.getProperty("mgp.api.url"));
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.reportList);
        // Waiting on the adapter's count means the picture is taken with at least one report in
        // the list.
        Host.await(() -> list.getAdapter().getItemCount() > 0);
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs at the view's own width and height, followed by layout at 0,0, give every
        // child its bounds before draw is called.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app.png")) {
            // The quality argument of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle());
        System.out.println("Screen: " + Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
                .getCurrentDestination().getLabel() + ", " + list.getAdapter().getItemCount() + " reports");
        System.out.println("Picture: target/app.png");
    }
}
