/*
 * Checks the app's live wallpaper in two steps. The first is that the manifest registers Wallpaper
 * as a wallpaper service with R.xml.wallpaper as its metadata. The second is what its engine
 * draws: once the engine's thread is stopped, the private drawImage and incrementCounter are
 * called through reflection on 320 x 470 canvases. Each canvas's shadow description records the
 * draw calls for comparison.
 */
package us.lanbero.ghost.camera.hd.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void drawsLogoThenLauncherIconFittedToTheScreen() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_META_DATA makes the returned serviceInfo carry metaData; without it, the read below
        // finds none.
        List<ResolveInfo> found = pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        assertEquals(Wallpaper.class.getName(), found.get(0).serviceInfo.name);
        assertEquals(R.xml.wallpaper, found.get(0).serviceInfo.metaData.getInt(WallpaperService.SERVICE_META_DATA));

        WallpaperService.Engine engine = Robolectric.setupService(Wallpaper.class).onCreateEngine();
        // The engine's own 3 s loop has found no surface to draw on yet; destroying the engine ends it.
        Field loop = engine.getClass().getDeclaredField("mDrawWallpaper");
        loop.setAccessible(true);
        engine.onDestroy();
        ((Thread) loop.get(engine)).join(1000);
        assertFalse(((Thread) loop.get(engine)).isAlive());
        // The engine's drawing methods are private, so they are reached through reflection.
        Method drawImage = engine.getClass().getDeclaredMethod("drawImage", Canvas.class);
        Method next = engine.getClass().getDeclaredMethod("incrementCounter");
        drawImage.setAccessible(true);
        next.setAccessible(true);
        // That loop moved on to the second image: the launcher icon, then the logo, then round again.
        String icon = draw(engine, drawImage);
        next.invoke(engine);
        String logo = draw(engine, drawImage);
        next.invoke(engine);
        // Two increments bring back the icon, so the two images alternate.
        assertEquals(icon, draw(engine, drawImage));
        // On the black background, each fitted to the 320 x 470 screen and centred.
        assertEquals("Bitmap (320 x 470)draw color -16777216\nBitmap for resource:us.lanbero.ghost.camera.hd.free:drawable/logo at (0,62) scaled by (2.5,2.5)", logo);
        assertTrue(icon.endsWith("drawable/ic_launcher at (0,11) scaled by (6.6666665,6.6666665)"));
    }

    private static String draw(Object engine, Method drawImage) throws Exception {
        // A new canvas for each call, so its description holds only this drawImage call.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        drawImage.invoke(engine, canvas);
        return shadowOf(canvas).getDescription();
    }
}
