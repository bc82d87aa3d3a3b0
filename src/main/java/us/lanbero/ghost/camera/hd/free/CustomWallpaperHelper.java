/*
 * Fills the canvas with black and computes, from the screen's pixel size, a single scale for an
 * image and the offset that centres it once the canvas is scaled by that scale.
 */
package us.lanbero.ghost.camera.hd.free;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.DisplayMetrics;

/**
 * Paints the wallpaper's background and works out how an image is scaled and where it is placed.
 */
public class CustomWallpaperHelper {
    private final DisplayMetrics mScreen;

    public CustomWallpaperHelper(Context context, Resources resources) {
        mScreen = resources.getDisplayMetrics();
    }

    public void setBackground(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
    }

    /**
     * "Fit to screen" scales the image so that the whole of it shows, its aspect ratio kept; any
     * other mode leaves it as it is.
     */
    public PointF getCanvasScale(String mode, int width, int height) {
        float scale = 1;
        // For example, a 2000x1000 image on a 1080x1920 screen gives min(0.54, 1.92) = 0.54, so
        // the image is drawn 1080 pixels wide.
        if ("Fit to screen".equals(mode))
            scale = Math.min((float) mScreen.widthPixels / width, (float) mScreen.heightPixels / height);
        return new PointF(scale, scale);
    }

    /**
     * The position, in the scaled canvas, that centres the image on the screen.
     */
    public Point getImagePos(PointF scale, int width, int height) {
        // The offset is in scaled canvas units, so the screen's size is divided by the scale
        // first. At scale 0.54 the 2000x1000 image gets x = round((2000 - 2000) / 2) = 0 and y =
        // round((3555.6 - 1000) / 2) = 1278.
        return new Point(Math.round((mScreen.widthPixels / scale.x - width) / 2), Math.round((mScreen.heightPixels / scale.y - height) / 2));
    }
}
