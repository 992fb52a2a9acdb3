/*
 * Camera lifecycle for the scanner: onResume opens the camera and registers for preview frames.
 * Preview starts only once both the camera and the surface exist, from whichever of onResume and
 * surfaceCreated runs second. onPause releases the camera. After a code has been found, later
 * resumes open no camera, so the result stays on screen.
 */
package com.nf.doctor.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nf.doctor.R;
import com.nf.doctor.util.LogUtil;
import com.nf.doctor.util.ViewUtil;

import java.io.IOException;

/**
 * QR scanner: the camera previews into a SurfaceView, each preview frame (NV21) is decoded with
 * ZXing, and the first decoded text is shown on screen, after which decoding stops.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    private Camera.Size previewSize;
    private SurfaceHolder holder;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; it tells onResume whether the preview
     * can start at once.
     */
    private boolean hasSurface;
    /**
     * Once true, onResume no longer opens the camera for the rest of this activity's life.
     */
    private boolean found;
    private TextView tvResult;
    /**
     * One reader serves every frame; the reset in onPreviewFrame clears its state between
     * attempts.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_capture);
        ViewUtil.setText(this, R.id.tv_title_name, "扫一扫");
        tvResult = ViewUtil.getView(this, R.id.tv_capture_result);
        SurfaceView surfaceView = ViewUtil.getView(this, R.id.sv_capture);
        holder = surfaceView.getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!found) {
            camera = Camera.open();
            // Only the displayed image is rotated for portrait; the frame bytes keep the sensor's
            // orientation, which is why onPreviewFrame decodes them at previewSize without
            // rotating.
            camera.setDisplayOrientation(90);
            // Read once here; every frame in onPreviewFrame is decoded with these dimensions.
            previewSize = camera.getParameters().getPreviewSize();
            camera.setPreviewCallback(this);
            if (hasSurface) {
                // If surfaceCreated already ran before this resume, it will not start the preview
                // again, so it is started here.
                startPreview();
            }
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is removed first so that no frame arrives after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        try {
            // A failure to attach the surface is only logged; startPreview is still called after
            // it.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            LogUtil.exception(e);
        }
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The crop is the whole frame, not reversed. NV21 begins with width*height luminance
        // bytes, and those are what this source reads: for a 640x480 preview, the first 307200
        // bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width,
                previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            found = true;
            // Stops further frames so the result text is set once; the camera itself stays open
            // until onPause.
            camera.setPreviewCallback(null);
            tvResult.setText(result.getText());
        } catch (ReaderException e) {
            // No code in this frame: wait for the next one.
        } finally {
            // Runs after success and failure alike.
            reader.reset();
        }
    }
}
