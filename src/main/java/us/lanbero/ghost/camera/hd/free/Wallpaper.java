/*
 * Provides a live wallpaper whose engine shows two drawables in turn, switching every three
 * seconds. Each engine owns a drawing thread, started in its constructor, that draws the current
 * image, advances the index and sleeps. onDestroy interrupts that thread so the sleep throws and
 * the loop ends. Every frame decodes its bitmap again and relies on the helper for the background,
 * scale and position.
 */
package us.lanbero.ghost.camera.hd.free;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class Wallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {

        return new WallpaperEngine();
    }

    class WallpaperEngine extends Engine {
        private final int SLIDE_DURATION = 3000;
        private Thread mDrawWallpaper;
        private int mImagesArrayIndex = 0;
        private int[] mImagesArray;
        private CustomWallpaperHelper customWallpaperHelper;
        private String mImageScale = "Fit to screen";

        public WallpaperEngine() {

            customWallpaperHelper = new CustomWallpaperHelper(getApplicationContext(), getResources());
            mImagesArray = new int[] { R.drawable.logo, R.drawable.ic_launcher };
            // Starts drawing from the constructor. The loop ends on the interrupt from onDestroy; a
            // frame that fails while the surface changes is skipped.
            mDrawWallpaper = new Thread(new Runnable() {

                @Override
                public void run() {

                    try {
                        while (true) {
                            try {
                                drawFrame();
                            } catch (RuntimeException e) {
                            }
                            incrementCounter();
                            Thread.sleep(SLIDE_DURATION);
                        }
                    } catch (Exception e) {

                    }
                }

            });
            mDrawWallpaper.start();

        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mDrawWallpaper.interrupt();
        }

        private void incrementCounter() {
            mImagesArrayIndex++;
            // Wraps to 0 after the last entry, so with two images the index runs 0, 1, 0, 1.
            if (mImagesArrayIndex >= mImagesArray.length) mImagesArrayIndex = 0;
        }

        private void drawFrame() {
            final SurfaceHolder holder = getSurfaceHolder();
            Canvas c = null;
            try {
                // lockCanvas can return null while the surface is not ready, and then the frame is
                // skipped; unlocking in finally posts a locked canvas even if drawing throws.
                c = holder.lockCanvas();
                if (c != null) {

                    drawImage(c);
                }
            } finally {
                if (c != null) holder.unlockCanvasAndPost(c);
            }
        }

        private void drawImage(Canvas canvas) {

            Bitmap image = BitmapFactory.decodeResource(getResources(), mImagesArray[mImagesArrayIndex]);
            customWallpaperHelper.setBackground(canvas);
            PointF mScale = customWallpaperHelper.getCanvasScale(mImageScale, image.getWidth(), image.getHeight());

            // Scaling comes before drawBitmap, so the canvas multiplies the coordinates passed to
            // drawBitmap by this scale.
            canvas.scale(mScale.x, mScale.y);
            Point mPos = customWallpaperHelper.getImagePos(mScale, image.getWidth(), image.getHeight());
            canvas.drawBitmap(image, mPos.x, mPos.y, null);
        }
    }

}
