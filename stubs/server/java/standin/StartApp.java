/*
 * Starts the program for a user on this machine: the stand-in server, then MainActivity under Robolectric (the
 * Android host here). Prints the texts on screen and saves a screenshot (-Dscreenshot, target/screenshot.png).
 * Run: mvn test -Dtest=StartApp (see README).
 */
package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

  @Test
  public void start() throws IOException, InterruptedException {
    HrServer.start();
    // The library manifests are not merged, so WorkManager's own initializer does not run in this host
    WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
    }
    View decor = activity.getWindow().getDecorView();
    printTexts(decor);
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    String path = System.getProperty("screenshot", "screenshot.png");
    try (FileOutputStream out = new FileOutputStream(path)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + path);
  }

  private static void printTexts(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
      System.out.println("[" + ((TextInputLayout) view).getHint() + "]");
    } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
