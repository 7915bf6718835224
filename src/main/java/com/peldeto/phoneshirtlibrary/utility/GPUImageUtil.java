/*
 * Maps integer indices to GPUImage filter objects and runs those filters over bitmaps on a
 * GPUImage the caller supplies. Three factory switches build the filters. One uses caller-supplied
 * strength values and one uses fixed defaults, both over indices 1–66; the third covers a small,
 * sparse set of phone presets. Each switch returns null for any index it has no case for. The
 * render helpers set the bitmap and filter on the shared GPUImage, read back the filtered bitmap
 * and return a bitmap even when an exception occurs. The combination helpers chain several renders
 * and feed each output back in as the next input, so the order of the filters decides the look,
 * and the GPUImage keeps the last image and filter it was given.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.graphics.Bitmap;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBilateralFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelThresholdFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageThresholdEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWeakPixelInclusionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * All methods are static and take the GPUImage to render with as an argument, so one GPUImage can
 * be shared across calls. Its image and filter stay set between calls, which is why each helper
 * sets both again before rendering.
 */
public class GPUImageUtil {
    private static int count;
    /**
     * Builds the filter for index with value as its main strength and secondValue where the filter
     * takes a second parameter. An index outside 1–66 matches no case and returns null. Not every
     * case reads the numbers. Where an int is needed, the (int) cast truncates toward zero, so
     * 3.9f gives 3 and -0.5f gives 0.
     */
    public static GPUImageFilter getFilter(int index, float value, float secondValue) {
        GPUImageFilter gpuImageFilter = null;
        switch (index) {
            case 1:
                // Single-argument cases like this one pass value unchanged and ignore secondValue.
                // Any range limits on value are those of the filter class, not checked here.
                gpuImageFilter = new GPUImageSaturationFilter(value);
                break;
            case 2:
                gpuImageFilter = new GPUImageContrastFilter(value);
                break;
            case 3:
                gpuImageFilter = new GPUImageBrightnessFilter(value);
                break;
            case 4:
                // Cases that use a no-argument constructor, like this one, ignore both numbers, so
                // they build the same filter as the same index in the default overload.
                gpuImageFilter = new GPUImageLevelsFilter();
                break;
            case 5:
                gpuImageFilter = new GPUImageExposureFilter(value);
                break;
            case 6:
                gpuImageFilter = new GPUImageHueFilter(value);
                break;
            case 7:
                // value and secondValue fill the two white-balance arguments in constructor order.
                // The default overload passes 5000 and 100 in the same slots.
                gpuImageFilter = new GPUImageWhiteBalanceFilter(value, secondValue);
                break;
            case 8:
                gpuImageFilter = new GPUImageSharpenFilter(value);
                break;
            case 9:
                gpuImageFilter = new GPUImageGammaFilter(value);
                break;
            case 10:
                // Both numbers go through unchanged in constructor order. The default overload
                // uses the no-argument constructor instead.
                gpuImageFilter = new GPUImageToonFilter(value, secondValue);
                break;
            case 11:
                gpuImageFilter = new GPUImageSmoothToonFilter();
                break;
            case 12:
                gpuImageFilter = new GPUImageSepiaFilter(value);
                break;
            case 13:
                // Only the last vignette argument follows value. The centre stays at the middle
                // (0.5, 0.5), the colour stays {0, 0, 0} and the third argument stays 0.3f. In
                // that same last slot the default overload passes 0.5f and setPhoneFilter case 4
                // passes 0.75f.
                gpuImageFilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, value);
                break;
            case 14:
                // value goes straight to the blur size. The default overload uses the no-argument
                // constructor here, and setPhoneFilter case 12 passes 1.0f.
                gpuImageFilter = new GPUImageGaussianBlurFilter(value);
                break;
            case 15:
                gpuImageFilter = new GPUImageSoftLightBlendFilter();
                break;
            case 16:
                // The cast truncates, so a value of 4.7f reaches the filter as 4.
                gpuImageFilter = new GPUImagePosterizeFilter((int) value);
                break;
            case 17:
                // value and secondValue fill the first two arguments in order, and the centre is
                // fixed at (0.5, 0.5).
                gpuImageFilter = new GPUImageBulgeDistortionFilter(value, secondValue, new PointF(0.5f, 0.5f));
                break;
            case 18:
                gpuImageFilter = new GPUImageCrosshatchFilter(value, secondValue);
                break;
            case 19:
                gpuImageFilter = new GPUImageHalftoneFilter(value);
                break;
            case 20:
                gpuImageFilter = new GPUImageLaplacianFilter();
                break;
            case 21:
                gpuImageFilter = new GPUImageEmbossFilter(value);
                break;
            case 22:
                gpuImageFilter = new GPUImageColorInvertFilter();
                break;
            case 23:
                // Only secondValue is read here and value is ignored. The centre is fixed at (0.5,
                // 0.5) and the second argument at 0.25f.
                gpuImageFilter = new GPUImageGlassSphereFilter(new PointF(0.5f, 0.5f), 0.25f, secondValue);
                break;
            case 24:
                // value fills the middle argument while the first is fixed at 0.5f and the centre
                // at (0.5, 0.5). secondValue is ignored.
                gpuImageFilter = new GPUImageSwirlFilter(0.5f, value, new PointF(0.5f, 0.5f));
                break;
            case 25:
                // value is truncated to an int, so 7.8f becomes 7. The default overload uses 10
                // and setPhoneFilter case 13 uses 4.
                gpuImageFilter = new GPUImageKuwaharaFilter((int) value);
                break;
            case 26:
                gpuImageFilter = new GPUImageThresholdEdgeDetection();
                break;
            case 27:
                gpuImageFilter = new GPUImageGrayscaleFilter();
                break;
            case 28:
                gpuImageFilter = new GPUImageSketchFilter();
                break;
            case 29:
                gpuImageFilter = new GPUImageToneCurveFilter();
                break;
            case 30:
                gpuImageFilter = new GPUImageSobelEdgeDetection();
                break;
            case 31:
                gpuImageFilter = new GPUImageDirectionalSobelEdgeDetectionFilter();
                break;
            case 32:
                // value is truncated to an int as in the other int-parameter cases. The default
                // overload passes 4.
                gpuImageFilter = new GPUImageRGBDilationFilter((int) value);
                break;
            case 33:
                // All three channel arguments get the same number, so value 1.2f becomes 1.2f,
                // 1.2f, 1.2f, and secondValue is ignored.
                gpuImageFilter = new GPUImageRGBFilter(value, value, value);
                break;
            case 34:
                gpuImageFilter = new GPUImageBoxBlurFilter(value);
                break;
            case 35:
                gpuImageFilter = new GPUImagePixelationFilter();
                break;
            case 36:
                gpuImageFilter = new GPUImageFalseColorFilter();
                break;
            case 37:
                // value fills both arguments, and secondValue is not read in this case.
                gpuImageFilter = new GPUImageHazeFilter(value, value);

                break;
            case 38:
                gpuImageFilter = new GPUImageCGAColorspaceFilter();
                break;
            case 39:
                gpuImageFilter = new GPUImageLightenBlendFilter();
                break;
            case 40:
                gpuImageFilter = new GPUImageAddBlendFilter();
                break;
            case 41:
                gpuImageFilter = new GPUImage3x3ConvolutionFilter();
                break;
            case 42:
                gpuImageFilter = new GPUImageAlphaBlendFilter(value);
                break;
            case 43:
                //GPUImageBilateralFilter
                gpuImageFilter = new GPUImageBilateralFilter(value);
                break;
            case 44:
                //GPUImageChromaKeyBlendFilter
                gpuImageFilter = new GPUImageChromaKeyBlendFilter();
                break;
            case 45:
                //GPUImageColorBalanceFilter
                gpuImageFilter = new GPUImageColorBalanceFilter();
                break;
            case 46:
                //GPUImageColorBlendFilter
                gpuImageFilter = new GPUImageColorBlendFilter();
                break;
            case 47:
                //GPUImageColorDodgeBlendFilter
                gpuImageFilter = new GPUImageColorDodgeBlendFilter();
                break;
            case 48:
                //GPUImageColorMatrixFilter
                gpuImageFilter = new GPUImageColorMatrixFilter();
                break;
            case 49:
                //GPUImageDifferenceBlendFilter
                gpuImageFilter = new GPUImageDifferenceBlendFilter();
                break;
            case 50:
                //GPUImageDilationFilter
                gpuImageFilter = new GPUImageDilationFilter((int) value);
                break;
            case 51:
                //GPUImageDissolveBlendFilter
                gpuImageFilter = new GPUImageDissolveBlendFilter(value);
                break;
            case 52:
                //GPUImageDivideBlendFilter
                gpuImageFilter = new GPUImageDivideBlendFilter();
                break;
            case 53:
                //GPUImageExclusionBlendFilter
                gpuImageFilter = new GPUImageExclusionBlendFilter();
                break;
            case 54:
                //GPUImageHighlightShadowFilter
                gpuImageFilter = new GPUImageHighlightShadowFilter(value, 1.0f);
                break;
            case 55:
                //GPUImageHueBlendFilter
                gpuImageFilter = new GPUImageHueBlendFilter();
                break;
            case 56:
                //GPUImageMonochromeFilter
                gpuImageFilter = new GPUImageMonochromeFilter(value,new float[]{0.6f, 0.45f, 0.3f, 1.f});
                break;
            case 57:
                //GPUImageNonMaximumSuppressionFilter
                gpuImageFilter = new GPUImageNonMaximumSuppressionFilter();
                break;
            case 58:
                //GPUImageOpacityFilter
                gpuImageFilter = new GPUImageOpacityFilter(value);
                break;
            case 59:
                //GPUImageOverlayBlendFilter
                gpuImageFilter = new GPUImageOverlayBlendFilter();
                break;
            case 60:
                //GPUImageSaturationBlendFilter
                gpuImageFilter = new GPUImageSaturationBlendFilter();
                break;
            case 61:
                //GPUImageScreenBlendFilter
                gpuImageFilter = new GPUImageScreenBlendFilter();
                break;
            case 62:
                //GPUImageSobelThresholdFilter
                gpuImageFilter = new GPUImageSobelThresholdFilter(value);
                break;
            case 63:
                //GPUImageSubtractBlendFilter
                gpuImageFilter = new GPUImageSubtractBlendFilter();
                break;
            case 64:
                //GPUImageTransformFilter
                gpuImageFilter = new GPUImageTransformFilter();
                break;
            case 65:
                //GPUImageWeakPixelInclusionFilter
                gpuImageFilter = new GPUImageWeakPixelInclusionFilter();
                break;
            case 66:
                //GPUImageSphereRefractionFilter
                gpuImageFilter = new GPUImageSphereRefractionFilter();
                break;
        }

        // Returns null when no case matched, for example index 0 or 67.
        return gpuImageFilter;
    }

    /**
     * Uses the same index-to-filter map as the three-argument overload, but every parameter is a
     * built-in constant or a library default, so the result depends on index alone. For example,
     * index 2 gives a contrast filter at 4.f here, while the other overload uses the caller's
     * value.
     */
    public static GPUImageFilter getFilter(int index) {
        GPUImageFilter gpuImageFilter = null;
        switch (index) {
            case 1:
                gpuImageFilter = new GPUImageSaturationFilter(2.0f);
                break;
            case 2:
                gpuImageFilter = new GPUImageContrastFilter(4.f);
                break;
            case 3:
                gpuImageFilter = new GPUImageBrightnessFilter(0.5f);
                break;
            case 4:
                gpuImageFilter = new GPUImageLevelsFilter();
                break;
            case 5:
                gpuImageFilter = new GPUImageExposureFilter();
                break;
            case 6:
                gpuImageFilter = new GPUImageHueFilter();
                break;
            case 7:
                gpuImageFilter = new GPUImageWhiteBalanceFilter(5000, 100);
                break;
            case 8:
                gpuImageFilter = new GPUImageSharpenFilter(4.0f);
                break;
            case 9:
                gpuImageFilter = new GPUImageGammaFilter(3.0f);
                break;
            case 10:
                gpuImageFilter = new GPUImageToonFilter();
                break;
            case 11:
                gpuImageFilter = new GPUImageSmoothToonFilter();
                break;
            case 12:
                gpuImageFilter = new GPUImageSepiaFilter();
                break;
            case 13:
                gpuImageFilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.5f);
                break;
            case 14:
                gpuImageFilter = new GPUImageGaussianBlurFilter();
                break;
            case 15:
                gpuImageFilter = new GPUImageSoftLightBlendFilter();
                break;
            case 16:
                gpuImageFilter = new GPUImagePosterizeFilter();
                break;
            case 17:
                gpuImageFilter = new GPUImageBulgeDistortionFilter();
                break;
            case 18:
                gpuImageFilter = new GPUImageCrosshatchFilter();
                break;
            case 19:
                gpuImageFilter = new GPUImageHalftoneFilter();
                break;
            case 20:
                gpuImageFilter = new GPUImageLaplacianFilter();
                break;
            case 21:
                gpuImageFilter = new GPUImageEmbossFilter();
                break;
            case 22:
                gpuImageFilter = new GPUImageColorInvertFilter();
                break;
            case 23:
                gpuImageFilter = new GPUImageGlassSphereFilter();
                break;
            case 24:
                gpuImageFilter = new GPUImageSwirlFilter();
                break;
            case 25:
                gpuImageFilter = new GPUImageKuwaharaFilter(10);
                break;
            case 26:
                gpuImageFilter = new GPUImageThresholdEdgeDetection();
                break;
            case 27:
                gpuImageFilter = new GPUImageGrayscaleFilter();
                break;
            case 28:
                gpuImageFilter = new GPUImageSketchFilter();
                break;
            case 29:
                gpuImageFilter = new GPUImageToneCurveFilter();
                break;
            case 30:
                gpuImageFilter = new GPUImageSobelEdgeDetection();
                break;
            case 31:
                gpuImageFilter = new GPUImageDirectionalSobelEdgeDetectionFilter();
                break;
            case 32:
                gpuImageFilter = new GPUImageRGBDilationFilter(4);
                break;
            case 33:
                gpuImageFilter = new GPUImageRGBFilter();
                break;
            case 34:
                gpuImageFilter = new GPUImageBoxBlurFilter();
                break;
            case 35:
                gpuImageFilter = new GPUImagePixelationFilter();
                break;
            case 36:
                gpuImageFilter = new GPUImageFalseColorFilter();
                break;
            case 37:
                gpuImageFilter = new GPUImageHazeFilter();
                break;
            case 38:
                gpuImageFilter = new GPUImageCGAColorspaceFilter();
                break;
            case 39:
                gpuImageFilter = new GPUImageLightenBlendFilter();
                break;
            case 40:
                gpuImageFilter = new GPUImageAddBlendFilter();
                break;
            case 41:
                gpuImageFilter = new GPUImage3x3ConvolutionFilter();
                break;
            case 42:
                gpuImageFilter = new GPUImageAlphaBlendFilter();
                break;
            case 43:
                gpuImageFilter = new GPUImageBilateralFilter();
                break;
            case 44:
                gpuImageFilter = new GPUImageChromaKeyBlendFilter();
                break;
            case 45:
                gpuImageFilter = new GPUImageColorBalanceFilter();
                break;
            case 46:
                gpuImageFilter = new GPUImageColorBlendFilter();
                break;
            case 47:
                gpuImageFilter = new GPUImageColorDodgeBlendFilter();
                break;
            case 48:
                gpuImageFilter = new GPUImageColorMatrixFilter();
                break;
            case 49:
                gpuImageFilter = new GPUImageDifferenceBlendFilter();
                break;
            case 50:
                gpuImageFilter = new GPUImageDilationFilter();
                break;
            case 51:
                gpuImageFilter = new GPUImageDissolveBlendFilter();
                break;
            case 52:
                gpuImageFilter = new GPUImageDivideBlendFilter();
                break;
            case 53:
                gpuImageFilter = new GPUImageExclusionBlendFilter();
                break;
            case 54:
                gpuImageFilter = new GPUImageHighlightShadowFilter();
                break;
            case 55:
                gpuImageFilter = new GPUImageHueBlendFilter();
                break;
            case 56:
                gpuImageFilter = new GPUImageMonochromeFilter();
                break;
            case 57:
                gpuImageFilter = new GPUImageNonMaximumSuppressionFilter();
                break;
            case 58:
                gpuImageFilter = new GPUImageOpacityFilter();
                break;
            case 59:
                gpuImageFilter = new GPUImageOverlayBlendFilter();
                break;
            case 60:
                gpuImageFilter = new GPUImageSaturationBlendFilter();
                break;
            case 61:
                gpuImageFilter = new GPUImageScreenBlendFilter();
                break;
            case 62:
                gpuImageFilter = new GPUImageSobelThresholdFilter();
                break;
            case 63:
                gpuImageFilter = new GPUImageSubtractBlendFilter();
                break;
            case 64:
                gpuImageFilter = new GPUImageTransformFilter();
                break;
            case 65:
                gpuImageFilter = new GPUImageWeakPixelInclusionFilter();
                break;
            case 66:
                gpuImageFilter = new GPUImageSphereRefractionFilter();
                break;
        }
        // null for any index outside 1–66, exactly as in the other overload.
        return gpuImageFilter;
    }

    /**
     * Builds preset filters for a separate, sparse index set. Only 4–7 and 9–15 have cases, so
     * 1–3, 8 and anything above 15 or below 4 return null. The same number means a different
     * filter than in getFilter: 6 is a sketch filter here but a hue filter there. Callers must
     * therefore use the switch that matches their numbering.
     */
    public static GPUImageFilter setPhoneFilter(int index) {
        GPUImageFilter gpuImageFilter = null;
        switch (index) {
            case 4:
                gpuImageFilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);//轻微暗角
                break;
            case 5:
                gpuImageFilter = new GPUImageWhiteBalanceFilter(1750, -25);
                break;
            case 6:
                gpuImageFilter = new GPUImageSketchFilter();
                break;
            case 7:
                gpuImageFilter = new GPUImageSobelEdgeDetection();
                break;
            case 9:
                gpuImageFilter = new GPUImageSepiaFilter(1.0f);
                break;
            case 10:
                gpuImageFilter = new GPUImageEmbossFilter(1.0f);
                break;
            case 11:
                gpuImageFilter = new GPUImageSoftLightBlendFilter();
                break;
            case 12:
                gpuImageFilter = new GPUImageGaussianBlurFilter(1.0f);
                break;
            case 13:
                gpuImageFilter = new GPUImageKuwaharaFilter(4);
                break;
            case 14:
                gpuImageFilter = new GPUImageGrayscaleFilter();
                break;
            case 15:
                gpuImageFilter = new GPUImageColorInvertFilter();
                break;
        }
        return gpuImageFilter;
    }

    /**
     * Renders bitmap through the filter from getFilter(index, value, secondValue). Only this
     * overload calls deleteImage first, which clears the image the GPUImage held from an earlier
     * call before the new one is set. On any exception the stack trace is printed and the caller's
     * own bitmap object is returned without filtering.
     */
    public static Bitmap getGPUImageFromAssets(GPUImage mGPUImage, int index, Bitmap bitmap,float value ,float secondValue) {
        try {
            mGPUImage.deleteImage();
            mGPUImage.setImage(bitmap);
            mGPUImage.setFilter(getFilter(index,value,secondValue));
            // Renders the image currently set with the filter currently set. Both stay on the
            // GPUImage after the call.
            Bitmap b = mGPUImage.getBitmapWithFilterApplied();
            return b;
        } catch (Exception e) {

            e.printStackTrace();
            return bitmap;
        }


    }


    /**
     * Follows the same flow with the fixed defaults from getFilter(index) and without the
     * deleteImage step, so setImage replaces the earlier image directly. A failure returns the
     * input bitmap.
     */
    public static Bitmap getGPUImageFromAssets(GPUImage mGPUImage, int index, Bitmap bitmap) {
        try {
            mGPUImage.setImage(bitmap);
            mGPUImage.setFilter(getFilter(index));
            Bitmap b = mGPUImage.getBitmapWithFilterApplied();
            return b;
        } catch (Exception e) {

            e.printStackTrace();
            return bitmap;
        }

    }
    /**
     * Follows the same flow with setPhoneFilter, so index has to be one of that method's cases to
     * get a filter. For other indices, setFilter receives null.
     */
    public static Bitmap getGPUImageFromPhone(GPUImage mGPUImage, int index, Bitmap bitmap) {
        try {
            mGPUImage.setImage(bitmap);
            mGPUImage.setFilter(setPhoneFilter(index));
            Bitmap b = mGPUImage.getBitmapWithFilterApplied();
            return b;
        } catch (Exception e) {

            e.printStackTrace();
            return bitmap;
        }

    }
    /**
     * 组合滤镜 清晨
     */
    public static Bitmap getGPUImageCombinationEarlyMorning(GPUImage mGPUImage, Bitmap bitmap) {
        // b always holds the latest finished stage. White balance (2427, 4) runs first, then
        // saturation 0.64f runs on that output. The catch returns b, not the original. So a
        // failure in the saturation pass returns the white-balanced bitmap, and a failure in the
        // first pass returns the input.
        Bitmap b = bitmap;
        try {
            mGPUImage.setImage(b);
            mGPUImage.setFilter(new GPUImageWhiteBalanceFilter(2427, 4));
            b = mGPUImage.getBitmapWithFilterApplied();
            // Setting the first pass's output as the image is what makes the passes stack. Without
            // it, the saturation render would start again from the original bitmap.
            mGPUImage.setImage(b);
            mGPUImage.setFilter(new GPUImageSaturationFilter(0.64f));
            b = mGPUImage.getBitmapWithFilterApplied();
            return b;
        } catch (Exception e) {

            e.printStackTrace();
            return b;
        }

    }

    /**
     * 组合滤镜 优雅
     */
    public static Bitmap getGPUImageCombinationElegant(GPUImage mGPUImage, Bitmap bitmap) {
        // Runs two chained passes like the early-morning chain, here white balance (10000, 138)
        // then saturation 1.06f. The catch again returns the last completed stage.
        Bitmap b = bitmap;
        try {
            mGPUImage.setImage(b);
            mGPUImage.setFilter(new GPUImageWhiteBalanceFilter(10000, 138));
            b = mGPUImage.getBitmapWithFilterApplied();
            mGPUImage.setImage(b);
            mGPUImage.setFilter(new GPUImageSaturationFilter(1.06f));
            b = mGPUImage.getBitmapWithFilterApplied();
            return b;
        } catch (Exception e) {

            e.printStackTrace();
            return b;
        }

    }

    /**
     * 组合滤镜 美白
     */
    public static Bitmap getGPUImageCombinationBeautify(GPUImage mGPUImage, Bitmap bitmap) {
        // Runs three chained passes in a fixed order: white balance (5409, 37), then saturation
        // 1.24f, then contrast 1.4f. Each reads the previous output, and a failure returns
        // whichever stage finished last.
        Bitmap b = bitmap;
        try {
            mGPUImage.setImage(b);
            mGPUImage.setFilter(new GPUImageWhiteBalanceFilter(5409, 37));
            b = mGPUImage.getBitmapWithFilterApplied();
            mGPUImage.setImage(b);
            mGPUImage.setFilter(new GPUImageSaturationFilter(1.24f));
            b = mGPUImage.getBitmapWithFilterApplied();
            mGPUImage.setImage(b);
            mGPUImage.setFilter(new GPUImageContrastFilter(1.4f));
            b = mGPUImage.getBitmapWithFilterApplied();
            // This last setImage leaves the fully processed bitmap loaded in the GPUImage. The
            // other chains leave the input of their final pass loaded instead.
            mGPUImage.setImage(b);
            return b;
        } catch (Exception e) {

            e.printStackTrace();
            return b;
        }

    }

    /**
     * 组合滤镜 简约
     */
    public static Bitmap getGPUImageCombinationLinear(GPUImage mGPUImage, Bitmap bitmap) {
        // Runs saturation 0.92f, then contrast 1.52f, then gamma 3.0f, each on the previous
        // output. Gamma 3.0f is the same value getFilter(9) uses by default, but here it acts on
        // the contrast-boosted image rather than the original.
        Bitmap b = bitmap;
        try {
            mGPUImage.setImage(b);
            mGPUImage.setFilter(new GPUImageSaturationFilter(0.92f));
            b = mGPUImage.getBitmapWithFilterApplied();
            mGPUImage.setImage(b);
            mGPUImage.setFilter(new GPUImageContrastFilter(1.52f));
            b = mGPUImage.getBitmapWithFilterApplied();
            mGPUImage.setImage(b);
            mGPUImage.setFilter(new GPUImageGammaFilter(3.0f));
            b = mGPUImage.getBitmapWithFilterApplied();
            return b;
        } catch (Exception e) {

            e.printStackTrace();
            return b;
        }

    }

    /**
     * 模糊特效
     */
    public static Bitmap getGPUImageBlurLinear(GPUImage mGPUImage, Bitmap bitmap, float blurRange) {
        // This is a single-stage blur using blurRange as the blur size. On failure the input
        // bitmap is returned.
        try {
            // b is declared inside the try, so the catch falls back to the original bitmap. With a
            // single pass there is no partial stage to return.
            Bitmap b = bitmap;
            mGPUImage.setImage(b);
            mGPUImage.setFilter(new GPUImageGaussianBlurFilter(blurRange));
            b = mGPUImage.getBitmapWithFilterApplied();
            return b;
        } catch (Exception e) {

            e.printStackTrace();
            return bitmap;
        }
    }
}
