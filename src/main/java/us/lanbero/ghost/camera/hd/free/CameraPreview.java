/*
 * Opens one camera, turns its preview to match both the screen's rotation and the camera's
 * mounting, and sizes the view so the preview fills as much of the parent as it can without
 * stretching. The constructor fixes the orientation and preview size that onMeasure later reads.
 * The preview starts only once the surface exists, and stop() ends it and releases the camera.
 */
package us.lanbero.ghost.camera.hd.free;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the preview of one camera. The camera is opened in the constructor, so a phone without it
 * fails there, and released by stop().
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public static enum LayoutMode {
        /** The whole preview fits the parent, its aspect ratio kept. */
        FitToParent
    }

    private Camera mCamera;
    private Camera.Size mPreviewSize;
    /**
     * Degrees the preview is turned on screen, one of 0, 90, 180 or 270. onMeasure swaps the
     * preview's sides when it is 90 or 270.
     */
    private int mDisplayOrientation;

    public CameraPreview(Activity activity, int cameraId, LayoutMode mode) {
        super(activity);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        mCamera = Camera.open(cameraId);

        int degrees = 0;
        // ROTATION_0, the one case not listed, leaves degrees at 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        // A front camera's angle is added to the display's and taken from 360; orientation 270
        // with the display at 90 gives (360 - 0) % 360 = 0. A back camera subtracts instead:
        // orientation 90 with the display at 270 gives (90 - 270 + 360) % 360 = 180.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            mDisplayOrientation = (360 - (info.orientation + degrees) % 360) % 360;
        else
            mDisplayOrientation = (info.orientation - degrees + 360) % 360;
        mCamera.setDisplayOrientation(mDisplayOrientation);
        // This is the camera's current preview size, not one chosen to fit the view. It is read
        // once here and used by every onMeasure.
        mPreviewSize = mCamera.getParameters().getPreviewSize();

        getHolder().addCallback(this);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A preview turned by 90 or 270 degrees shows its height across.
        boolean turned = mDisplayOrientation % 180 != 0;
        int width = turned ? mPreviewSize.height : mPreviewSize.width;
        int height = turned ? mPreviewSize.width : mPreviewSize.height;
        // The smaller ratio keeps both sides within the parent. A turned 640x480 preview counts as
        // 480x640; in a 1080x1920 parent the ratios 2.25 and 3.0 give 2.25, so the view measures
        // 1080x1440.
        float scale = Math.min((float) parentWidth / width, (float) parentHeight / height);
        setMeasuredDimension((int) (width * scale), (int) (height * scale));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The surface must be attached before the preview starts. On IOException the error is
            // only logged and the preview stays off.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e("CameraPreview", "preview failed", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void stop() {
        // The null check makes calls after the release do nothing.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
