/*
 * Maps small integer ids to GPUImage filters and runs a caller-supplied GPUImage over a Bitmap one
 * pass at a time. Three lookup tables turn ids into filters. getFilter(int) uses fixed strengths.
 * getFilter(int, float, float) uses caller values on the same id numbering. setPhoneFilter has its
 * own numbering. Unknown ids give null. Each getGPUImage method loads the bitmap into the shared
 * GPUImage, sets a filter and reads the filtered bitmap back. The combination presets repeat that,
 * so each pass reads the previous pass's output. The caller's GPUImage keeps the last image and
 * filter set here. Any exception is printed, and the latest completed bitmap is returned.
 */
package com.peldeto.hairsalonstyles.utils.other;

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

public class GPUImageUtil {
    private static int count;

    /**
     * Builds a filter for ids 1 to 66 using fixed strengths or library defaults; a new instance is
     * created on every call, so two calls never hand back the same filter object.
     */
    public static GPUImageFilter getFilter(int id) {
        if (id == 1) {
            // Id 1 is pinned here at saturation 2.0f, while the three-argument overload passes
            // value1 for the same id; ids 1 to 66 select the same filter type in both tables.
            return new GPUImageSaturationFilter(2.0f);
        }
        if (id == 2) {
            return new GPUImageContrastFilter(4.0f);
        }
        if (id == 3) {
            return new GPUImageBrightnessFilter(0.5f);
        }
        if (id == 4) {
            return new GPUImageLevelsFilter();
        }
        if (id == 5) {
            return new GPUImageExposureFilter();
        }
        if (id == 6) {
            return new GPUImageHueFilter();
        }
        if (id == 7) {
            return new GPUImageWhiteBalanceFilter(5000.0f, 100.0f);
        }
        if (id == 8) {
            return new GPUImageSharpenFilter(4.0f);
        }
        if (id == 9) {
            return new GPUImageGammaFilter(3.0f);
        }
        if (id == 10) {
            return new GPUImageToonFilter();
        }
        if (id == 11) {
            return new GPUImageSmoothToonFilter();
        }
        if (id == 12) {
            return new GPUImageSepiaFilter();
        }
        if (id == 13) {
            // Vignette centred at (0.5, 0.5) in normalised coordinates with a black colour, fading
            // from 0.3f to 0.5f; the three-argument overload keeps all of this fixed except the
            // last value.
            return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.5f);
        }
        if (id == 14) {
            return new GPUImageGaussianBlurFilter();
        }
        if (id == 15) {
            return new GPUImageSoftLightBlendFilter();
        }
        if (id == 16) {
            return new GPUImagePosterizeFilter();
        }
        // Inverted test: every id except 17 goes into the chained conditional, and id 17 reaches
        // the else branch to get a bulge filter. An id outside 1 to 66, e.g. 0 or 67, runs off the
        // end of the chain and yields null.
        if (id != 17) {
            return id == 18 ? new GPUImageCrosshatchFilter() : id == 19 ? new GPUImageHalftoneFilter() : id == 20 ? new GPUImageLaplacianFilter() : id == 21 ? new GPUImageEmbossFilter() : id == 22 ? new GPUImageColorInvertFilter() : id == 23 ? new GPUImageGlassSphereFilter() : id == 24 ? new GPUImageSwirlFilter() : id == 25 ? new GPUImageKuwaharaFilter(10) : id == 26 ? new GPUImageThresholdEdgeDetection() : id == 27 ? new GPUImageGrayscaleFilter() : id == 28 ? new GPUImageSketchFilter() : id == 29 ? new GPUImageToneCurveFilter() : id == 30 ? new GPUImageSobelEdgeDetection() : id == 31 ? new GPUImageDirectionalSobelEdgeDetectionFilter() : id == 32 ? new GPUImageRGBDilationFilter(4) : id == 33 ? new GPUImageRGBFilter() : id == 34 ? new GPUImageBoxBlurFilter() : id == 35 ? new GPUImagePixelationFilter() : id == 36 ? new GPUImageFalseColorFilter() : id == 37 ? new GPUImageHazeFilter() : id == 38 ? new GPUImageCGAColorspaceFilter() : id == 39 ? new GPUImageLightenBlendFilter() : id == 40 ? new GPUImageAddBlendFilter() : id == 41 ? new GPUImage3x3ConvolutionFilter() : id == 42 ? new GPUImageAlphaBlendFilter() : id == 43 ? new GPUImageBilateralFilter() : id == 44 ? new GPUImageChromaKeyBlendFilter() : id == 45 ? new GPUImageColorBalanceFilter() : id == 46 ? new GPUImageColorBlendFilter() : id == 47 ? new GPUImageColorDodgeBlendFilter() : id == 48 ? new GPUImageColorMatrixFilter() : id == 49 ? new GPUImageDifferenceBlendFilter() : id == 50 ? new GPUImageDilationFilter() : id == 51 ? new GPUImageDissolveBlendFilter() : id == 52 ? new GPUImageDivideBlendFilter() : id == 53 ? new GPUImageExclusionBlendFilter() : id == 54 ? new GPUImageHighlightShadowFilter() : id == 55 ? new GPUImageHueBlendFilter() : id == 56 ? new GPUImageMonochromeFilter() : id == 57 ? new GPUImageNonMaximumSuppressionFilter() : id == 58 ? new GPUImageOpacityFilter() : id == 59 ? new GPUImageOverlayBlendFilter() : id == 60 ? new GPUImageSaturationBlendFilter() : id == 61 ? new GPUImageScreenBlendFilter() : id == 62 ? new GPUImageSobelThresholdFilter() : id == 63 ? new GPUImageSubtractBlendFilter() : id == 64 ? new GPUImageTransformFilter() : id == 65 ? new GPUImageWeakPixelInclusionFilter() : id == 66 ? new GPUImageSphereRefractionFilter() : null;
        } else {
            return new GPUImageBulgeDistortionFilter();
        }
    }

    /**
     * Uses the same id numbering as getFilter(int), but the strength comes from value1. A few ids,
     * such as 7, 10, 17 and 18, also take a second setting from value2. Many ids ignore both
     * values and build the filter with library defaults, so passing values for id 22, for example,
     * changes nothing.
     */
    public static GPUImageFilter getFilter(int id, float value1, float value2) {
        if (id == 1) {
            return new GPUImageSaturationFilter(value1);
        }
        if (id == 2) {
            return new GPUImageContrastFilter(value1);
        }
        if (id == 3) {
            return new GPUImageBrightnessFilter(value1);
        }
        if (id == 4) {
            return new GPUImageLevelsFilter();
        }
        if (id == 5) {
            return new GPUImageExposureFilter(value1);
        }
        if (id == 6) {
            return new GPUImageHueFilter(value1);
        }
        if (id == 7) {
            return new GPUImageWhiteBalanceFilter(value1, value2);
        }
        if (id == 8) {
            return new GPUImageSharpenFilter(value1);
        }
        if (id == 9) {
            return new GPUImageGammaFilter(value1);
        }
        if (id == 10) {
            return new GPUImageToonFilter(value1, value2);
        }
        if (id == 11) {
            return new GPUImageSmoothToonFilter();
        }
        if (id == 12) {
            return new GPUImageSepiaFilter(value1);
        }
        if (id == 13) {
            // Only the vignette end comes from value1; the centre, the black colour and the 0.3f
            // start stay fixed as in the one-argument table.
            return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, value1);
        }
        if (id == 14) {
            return new GPUImageGaussianBlurFilter(value1);
        }
        if (id == 15) {
            return new GPUImageSoftLightBlendFilter();
        }
        if (id == 16) {
            // The cast truncates toward zero, so value1 = 3.9f gives 3; ids 25, 32 and 50 cast
            // value1 the same way.
            return new GPUImagePosterizeFilter((int) value1);
        }
        if (id == 17) {
            return new GPUImageBulgeDistortionFilter(value1, value2, new PointF(0.5f, 0.5f));
        }
        if (id == 18) {
            return new GPUImageCrosshatchFilter(value1, value2);
        }
        if (id == 19) {
            return new GPUImageHalftoneFilter(value1);
        }
        if (id == 20) {
            return new GPUImageLaplacianFilter();
        }
        if (id == 21) {
            return new GPUImageEmbossFilter(value1);
        }
        if (id == 22) {
            return new GPUImageColorInvertFilter();
        }
        if (id == 23) {
            // Only value2 is used here, next to a fixed centre and a fixed 0.25f; value1 is
            // ignored for this id.
            return new GPUImageGlassSphereFilter(new PointF(0.5f, 0.5f), 0.25f, value2);
        }
        if (id == 24) {
            // value1 becomes the swirl angle, while the 0.5f radius and the centre stay fixed.
            return new GPUImageSwirlFilter(0.5f, value1, new PointF(0.5f, 0.5f));
        }
        if (id == 25) {
            return new GPUImageKuwaharaFilter((int) value1);
        }
        if (id == 26) {
            return new GPUImageThresholdEdgeDetection();
        }
        if (id == 27) {
            return new GPUImageGrayscaleFilter();
        }
        if (id == 28) {
            return new GPUImageSketchFilter();
        }
        if (id == 29) {
            return new GPUImageToneCurveFilter();
        }
        if (id == 30) {
            return new GPUImageSobelEdgeDetection();
        }
        if (id == 31) {
            return new GPUImageDirectionalSobelEdgeDetectionFilter();
        }
        if (id == 32) {
            return new GPUImageRGBDilationFilter((int) value1);
        }
        if (id == 33) {
            // One value feeds all three channel arguments, so the channels always change together;
            // e.g. value1 = 1.2f passes 1.2f for red, green and blue.
            return new GPUImageRGBFilter(value1, value1, value1);
        }
        if (id == 34) {
            return new GPUImageBoxBlurFilter(value1);
        }
        if (id == 35) {
            return new GPUImagePixelationFilter();
        }
        if (id == 36) {
            return new GPUImageFalseColorFilter();
        }
        if (id == 37) {
            // value1 is passed for both haze arguments, so they cannot be set independently
            // through this method.
            return new GPUImageHazeFilter(value1, value1);
        }
        if (id == 38) {
            return new GPUImageCGAColorspaceFilter();
        }
        if (id == 39) {
            return new GPUImageLightenBlendFilter();
        }
        if (id == 40) {
            return new GPUImageAddBlendFilter();
        }
        if (id == 41) {
            return new GPUImage3x3ConvolutionFilter();
        }
        if (id == 42) {
            return new GPUImageAlphaBlendFilter(value1);
        }
        if (id == 43) {
            return new GPUImageBilateralFilter(value1);
        }
        if (id == 44) {
            return new GPUImageChromaKeyBlendFilter();
        }
        if (id == 45) {
            return new GPUImageColorBalanceFilter();
        }
        if (id == 46) {
            return new GPUImageColorBlendFilter();
        }
        if (id == 47) {
            return new GPUImageColorDodgeBlendFilter();
        }
        if (id == 48) {
            return new GPUImageColorMatrixFilter();
        }
        if (id == 49) {
            return new GPUImageDifferenceBlendFilter();
        }
        if (id == 50) {
            return new GPUImageDilationFilter((int) value1);
        }
        if (id == 51) {
            return new GPUImageDissolveBlendFilter(value1);
        }
        if (id == 52) {
            return new GPUImageDivideBlendFilter();
        }
        if (id == 53) {
            return new GPUImageExclusionBlendFilter();
        }
        if (id == 54) {
            // value1 sets the first argument, and the second is fixed at 1.0f.
            return new GPUImageHighlightShadowFilter(value1, 1.0f);
        }
        if (id == 55) {
            return new GPUImageHueBlendFilter();
        }
        if (id == 56) {
            // value1 is the intensity; the tint is a fixed four-component colour array.
            return new GPUImageMonochromeFilter(value1, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
        }
        if (id == 57) {
            return new GPUImageNonMaximumSuppressionFilter();
        }
        if (id == 58) {
            return new GPUImageOpacityFilter(value1);
        }
        if (id == 59) {
            return new GPUImageOverlayBlendFilter();
        }
        if (id == 60) {
            return new GPUImageSaturationBlendFilter();
        }
        if (id == 61) {
            return new GPUImageScreenBlendFilter();
        }
        if (id == 62) {
            return new GPUImageSobelThresholdFilter(value1);
        }
        if (id == 63) {
            return new GPUImageSubtractBlendFilter();
        }
        if (id == 64) {
            return new GPUImageTransformFilter();
        }
        if (id == 65) {
            return new GPUImageWeakPixelInclusionFilter();
        }
        if (id == 66) {
            return new GPUImageSphereRefractionFilter();
        }
        // Any id outside 1 to 66 ends here, so callers get null rather than an exception, e.g. for
        // id 0 or 67.
        return null;
    }

    /**
     * Uses numbering separate from getFilter: only types 4 to 7 and 9 to 15 produce a filter, each
     * with fixed settings.
     */
    public static GPUImageFilter setPhoneFilter(int type) {
        if (type == 4) {
            return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
        }
        if (type == 5) {
            return new GPUImageWhiteBalanceFilter(1750.0f, -25.0f);
        }
        if (type == 6) {
            return new GPUImageSketchFilter();
        }
        if (type == 7) {
            return new GPUImageSobelEdgeDetection();
        }
        if (type == 9) {
            return new GPUImageSepiaFilter(1.0f);
        }
        if (type == 10) {
            return new GPUImageEmbossFilter(1.0f);
        }
        if (type == 11) {
            return new GPUImageSoftLightBlendFilter();
        }
        if (type == 12) {
            return new GPUImageGaussianBlurFilter(1.0f);
        }
        if (type == 13) {
            return new GPUImageKuwaharaFilter(4);
        }
        if (type == 14) {
            return new GPUImageGrayscaleFilter();
        }
        if (type == 15) {
            return new GPUImageColorInvertFilter();
        }
        // Type 8, any type below 4 and any type above 15 fall through to null.
        return null;
    }

    /**
     * Runs one pass from the three-argument table over bitmap and returns the filtered result, or
     * the input bitmap if a step throws.
     */
    public static Bitmap getGPUImageFromAssets(GPUImage gpuImage, int id, Bitmap bitmap, float value1, float value2) {
        try {
            // Clears the image the shared GPUImage held from an earlier call before loading the
            // new one; the other single-pass methods just replace the image.
            gpuImage.deleteImage();
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(getFilter(id, value1, value2));
            // bitmap is reassigned only after the filtered result comes back, so an exception in
            // setImage, setFilter or the render leaves the original bitmap to be returned.
            bitmap = gpuImage.getBitmapWithFilterApplied();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Does the same single pass as above, but with the fixed-strength table and without clearing
     * the previous image first.
     */
    public static Bitmap getGPUImageFromAssets(GPUImage gpuImage, int id, Bitmap bitmap) {
        try {
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(getFilter(id));
            bitmap = gpuImage.getBitmapWithFilterApplied();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Does a single pass using the setPhoneFilter numbering, falling back to the input bitmap on
     * an exception in the same way.
     */
    public static Bitmap getGPUImageFromPhone(GPUImage gpuImage, int type, Bitmap bitmap) {
        try {
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(setPhoneFilter(type));
            bitmap = gpuImage.getBitmapWithFilterApplied();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Two-pass preset: white balance first, then saturation 0.64f applied to the white-balanced
     * output, because the second setImage loads the first pass's result.
     */
    public static Bitmap getGPUImageCombinationEarlyMorning(GPUImage gpuImage, Bitmap bitmap) {
        try {
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(new GPUImageWhiteBalanceFilter(2427.0f, 4.0f));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            // Loading the intermediate result back in is what chains the passes; otherwise the
            // second filter would run on the image still held from the first setImage.
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(new GPUImageSaturationFilter(0.64f));
            bitmap = gpuImage.getBitmapWithFilterApplied();
        } catch (Exception e) {
            // If the second pass throws, the white-balanced bitmap from the first pass is
            // returned, not the input.
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Follows the same two-pass shape as the early-morning preset, with other white-balance
     * settings and saturation 1.06f.
     */
    public static Bitmap getGPUImageCombinationElegant(GPUImage gpuImage, Bitmap bitmap) {
        try {
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(new GPUImageWhiteBalanceFilter(10000.0f, 138.0f));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(new GPUImageSaturationFilter(1.06f));
            bitmap = gpuImage.getBitmapWithFilterApplied();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Applies three passes in order, each reading the previous output: white balance, then
     * saturation 1.24f, then contrast 1.4f.
     */
    public static Bitmap getGPUImageCombinationBeautify(GPUImage gpuImage, Bitmap bitmap) {
        try {
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(new GPUImageWhiteBalanceFilter(5409.0f, 37.0f));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(new GPUImageSaturationFilter(1.24f));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(new GPUImageContrastFilter(1.4f));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            // Loads the final result back into gpuImage, so the caller's GPUImage ends up holding
            // the output image with the contrast filter still set.
            gpuImage.setImage(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Applies three passes: saturation 0.92f, contrast 1.52f, then gamma 3.0f on the contrasted
     * image; reordering them can change the result because each pass works on the previous output.
     */
    public static Bitmap getGPUImageCombinationLinear(GPUImage gpuImage, Bitmap bitmap) {
        try {
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(new GPUImageSaturationFilter(0.92f));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(new GPUImageContrastFilter(1.52f));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(new GPUImageGammaFilter(3.0f));
            bitmap = gpuImage.getBitmapWithFilterApplied();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Applies a single Gaussian blur pass with the requested blur radius.
     */
    public static Bitmap getGPUImageBlurLinear(GPUImage gpuImage, Bitmap bitmap, float blurRadius) {
        // An exception here is printed and the unblurred input is returned, as in the other
        // single-pass methods.
        try {
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(new GPUImageGaussianBlurFilter(blurRadius));
            bitmap = gpuImage.getBitmapWithFilterApplied();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
