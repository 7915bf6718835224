/*
 * Polls storage for the newest image on a background HandlerThread. start loads a first frame,
 * shows it in the given ImageView and posts frameLoop, which decodes again only when the newest
 * file or its modification time changes. Each run of frameLoop posts the bitmap to the main thread
 * and passes NV21 bytes with a FrameMetadata to the frame processor. Two locks guard the shared
 * state: the instance monitor covers the thread, handler, surface and frame fields, and
 * processorLock covers frameProcessor, so a slow processor never holds the instance monitor. stop
 * ends the loop by nulling cameraHandler and quitting the thread; release also stops the processor
 * and clears the overlay.
 */
package com.peldeto.hairsalonstyles.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The device camera. Its picture is the newest image in the device's shared Pictures and DCIM
 * folders (the same storage the album reads): the preview shows it, every frame of it goes to the
 * frame processor as NV21 data, and takePicture hands it over as a JPEG in the sensor's
 * orientation (back camera 90 degrees, front camera 270 degrees and mirrored), as a phone camera
 * does.
 */
public class CameraSource {
    private static final String TAG = "CameraSource";
    /**
     * The delay is counted from the end of each run, after processing, so frames come at most
     * about ten times a second.
     */
    private static final long FRAME_INTERVAL_MS = 100;
    /**
     * decode halves the image until it is smaller than twice this side, so a 4000-pixel-wide photo
     * becomes a 1000-pixel-wide preview frame.
     */
    private static final int PREVIEW_MAX_SIDE = 640;
    /**
     * With this limit the same 4000-pixel-wide photo is decoded at 2000 pixels wide for
     * takePicture.
     */
    private static final int PICTURE_MAX_SIDE = 1920;

    private final GraphicOverlay graphicOverlay;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object processorLock = new Object();
    private VisionImageProcessor frameProcessor;
    /**
     * facing only labels the frame metadata and picks the picture's orientation; it does not
     * change which image is read.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;

    private HandlerThread cameraThread;
    private Handler cameraHandler;
    private ImageView surface;
    /**
     * frameFile and frameTime identify the file behind frame, so loadFrame can skip decoding when
     * neither has changed; frameData holds frame as NV21 and is replaced, never written into, when
     * a new frame loads.
     */
    private File frameFile;
    private long frameTime;
    private Bitmap frame;
    private ByteBuffer frameData;

    public CameraSource(Activity activity, GraphicOverlay overlay) {
        graphicOverlay = overlay;
        graphicOverlay.clear();
    }

    /**
     * processFrame holds processorLock while it calls process, so an old processor is never
     * stopped in the middle of a call; passing null just stops the old processor.
     */
    public void setMachineLearningFrameProcessor(VisionImageProcessor processor) {
        synchronized (processorLock) {
            if (frameProcessor != null) {
                frameProcessor.stop();
            }
            frameProcessor = processor;
        }
    }

    public synchronized int getCameraFacing() {
        return facing;
    }

    public synchronized void setFacing(int facing) {
        this.facing = facing;
    }

    /**
     * Both sizes are 0 until a frame has loaded, and they give the trimmed, even-sided preview
     * frame rather than the full image.
     */
    synchronized int getPreviewWidth() {
        return frame == null ? 0 : frame.getWidth();
    }

    synchronized int getPreviewHeight() {
        return frame == null ? 0 : frame.getHeight();
    }

    /** Opens the camera and starts the frames; fails when the device has no picture to give. */
    synchronized void start(ImageView surface) throws IOException {
        // A second start while the loop is running is ignored, and the new surface is not taken.
        if (cameraThread != null) {
            return;
        }
        // This throws only when no new frame loads and none is kept from before, so a start after
        // stop reuses the last frame even if storage is now empty.
        if (!loadFrame() && frame == null) {
            throw new IOException("Could not open camera: no image in " + dirs()[0] + " or " + dirs()[1]);
        }
        this.surface = surface;
        surface.setImageBitmap(frame);
        cameraThread = new HandlerThread(TAG);
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        cameraHandler.post(frameLoop);
    }

    public synchronized void stop() {
        if (cameraThread != null) {
            // The loop also ends on its own, because its next run finds cameraHandler null.
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }
        surface = null;
    }

    public void release() {
        stop();
        synchronized (processorLock) {
            if (frameProcessor != null) {
                frameProcessor.stop();
                frameProcessor = null;
            }
        }
        graphicOverlay.clear();
    }

    /**
     * Calls shutter, then raw (without data, as most devices do), then jpeg with the picture, on
     * the main thread.
     */
    public void takePicture(final Camera.ShutterCallback shutter, final Camera.PictureCallback raw,
                            final Camera.PictureCallback jpeg) {
        // Facing is read when the call is made, so a later setFacing does not change this picture.
        final int pictureFacing = getCameraFacing();
        Handler handler;
        synchronized (this) {
            // When the loop is running, the picture is made on the camera thread, in turn with
            // frameLoop; otherwise a one-off thread does the work.
            handler = cameraHandler;
        }
        Runnable take = () -> {
            File file = newestImage();
            Bitmap picture = file == null ? null : decode(file, PICTURE_MAX_SIDE);
            // When no image decodes, none of the three callbacks runs.
            if (picture == null) {
                Log.e(TAG, "takePicture: no image");
                return;
            }
            // Back camera: a quarter turn counter-clockwise, so a reader that turns it 90 degrees
            // gets it upright. Front camera: a quarter turn the other way plus a vertical flip,
            // which a 270-degree turn makes into a left-right mirror.
            Matrix sensor = new Matrix();
            if (pictureFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                sensor.postRotate(-90);
            } else {
                sensor.postRotate(90);
                sensor.postScale(1f, -1f);
            }
            Bitmap rotated = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), sensor, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The JPEG is compressed at quality 90 off the main thread, so the posted runnable
            // only delivers the bytes.
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
            final byte[] data = out.toByteArray();
            mainHandler.post(() -> {
                if (shutter != null) {
                    shutter.onShutter();
                }
                if (raw != null) {
                    raw.onPictureTaken(null, null);
                }
                if (jpeg != null) {
                    jpeg.onPictureTaken(data, null);
                }
            });
        };
        if (handler != null) {
            handler.post(take);
        } else {
            new Thread(take, TAG).start();
        }
    }

    private final Runnable frameLoop = new Runnable() {
        @Override
        public void run() {
            Handler handler;
            // The check and the load both run under the instance lock, so stop cannot clear
            // cameraHandler or surface halfway through; a null handler means stop has run, and the
            // loop ends without posting itself again.
            synchronized (CameraSource.this) {
                handler = cameraHandler;
                if (handler == null) {
                    return;
                }
                if (loadFrame()) {
                    // frame and surface are copied into locals so that the posted update shows
                    // this frame in this view even if later calls replace them; a surface that was
                    // already null is skipped.
                    final Bitmap shown = frame;
                    final ImageView view = surface;
                    mainHandler.post(() -> {
                        if (view != null) {
                            view.setImageBitmap(shown);
                        }
                    });
                }
            }
            // processFrame runs outside the instance lock, and the next run is posted only after
            // it returns, so a slow processor lowers the frame rate instead of queueing frames.
            processFrame();
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    private void processFrame() {
        ByteBuffer data;
        FrameMetadata metadata;
        synchronized (this) {
            if (frameData == null) {
                return;
            }
            // duplicate gives the processor its own position and limit over the same bytes;
            // because loadFrame replaces frameData instead of writing into it, these bytes keep
            // their values.
            data = frameData.duplicate();
            metadata = new FrameMetadata.Builder()
                    .setWidth(frame.getWidth())
                    .setHeight(frame.getHeight())
                    .setRotation(0)
                    .setCameraFacing(facing)
                    .build();
        }
        synchronized (processorLock) {
            if (frameProcessor == null) {
                return;
            }
            try {
                // An exception from the processor is logged and the loop carries on.
                frameProcessor.process(data, metadata, graphicOverlay);
            } catch (Exception e) {
                Log.e(TAG, "Exception thrown from receiver.", e);
            }
        }
    }

    /** Reads the newest image when it is new; returns whether a new frame was loaded. */
    private synchronized boolean loadFrame() {
        File file = newestImage();
        // The same path with the same modification time counts as nothing new; a file rewritten in
        // place under the same name does reload.
        if (file == null || (file.equals(frameFile) && file.lastModified() == frameTime)) {
            return false;
        }
        // decode returns null for a file that cannot be decoded, and the current frame then stays
        // as it is.
        Bitmap bitmap = decode(file, PREVIEW_MAX_SIDE);
        if (bitmap == null) {
            return false;
        }
        // NV21 needs even sides.
        int w = bitmap.getWidth() & ~1;
        int h = bitmap.getHeight() & ~1;
        // A 1-pixel side becomes 0 after trimming, so such an image is skipped.
        if (w == 0 || h == 0) {
            return false;
        }
        // The crop starts at the top left, so a 641 x 481 image becomes 640 x 480 by dropping its
        // last column and row.
        frame = Bitmap.createBitmap(bitmap, 0, 0, w, h);
        frameData = ByteBuffer.wrap(toNv21(frame));
        // The file is recorded only after it loads, so a file that failed is tried again on the
        // next run.
        frameFile = file;
        frameTime = file.lastModified();
        return true;
    }

    /**
     * Pictures comes first; this order is used both by the search and by start's error message.
     */
    private static File[] dirs() {
        return new File[]{
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)};
    }

    private static File newestImage() {
        File newest = null;
        for (File dir : dirs()) {
            File found = newestIn(dir);
            // The strict comparison keeps the earlier folder when times are equal, so Pictures
            // wins a tie with DCIM.
            if (found != null && (newest == null || found.lastModified() > newest.lastModified())) {
                newest = found;
            }
        }
        return newest;
    }

    private static File newestIn(File dir) {
        // listFiles gives null for a missing or unreadable folder, and such a folder then counts
        // as having no image.
        File[] files = dir == null ? null : dir.listFiles();
        File newest = null;
        if (files == null) {
            return null;
        }
        for (File f : files) {
            // Subfolders are searched at any depth, and their newest image competes with the files
            // beside them.
            File candidate = f.isDirectory() ? newestIn(f) : isImage(f) ? f : null;
            if (candidate != null && (newest == null || candidate.lastModified() > newest.lastModified())) {
                newest = candidate;
            }
        }
        return newest;
    }

    private static boolean isImage(File f) {
        String name = f.getName().toLowerCase();
        // The name is lower-cased first, so IMG.JPG matches too.
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".webp") || name.endsWith(".bmp");
    }

    private static Bitmap decode(File file, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // For a 4000 x 3000 image and maxSide 640: 4000/2 = 2000 and 4000/4 = 1000 both reach 640,
        // but 4000/8 = 500 does not, so sample is 4. If the bounds could not be read, outWidth is
        // -1 and sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // The second decode uses fresh options, so inJustDecodeBounds is off, and it returns null
        // when the file cannot be decoded.
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /** The frame as a camera gives it: a Y plane, then interleaved V and U at half resolution. */
    private static byte[] toNv21(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        // The Y plane takes w*h bytes, followed by w*h/2 bytes of V,U pairs, one pair per 2x2
        // block: 640 x 480 gives 460800 bytes.
        byte[] nv21 = new byte[w * h * 3 / 2];
        int uv = w * h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                int r = Color.red(c);
                int g = Color.green(c);
                int b = Color.blue(c);
                // For white (255, 255, 255): (220*255 + 128) >> 8 = 219, plus 16 gives Y 235.
                nv21[y * w + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma comes from the top-left pixel of each 2x2 block without averaging, V
                // first and then U, as NV21 orders them; a grey pixel gives 128 for both.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    nv21[uv++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[uv++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
