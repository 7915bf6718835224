package com.peldeto.hairsalonstyles.ui.weight.cupdesign.utils;

/**
 * The cup editor's brightness/saturation/contrast tool: the one in utils.canvas.
 */
public class PhotoEnhance extends com.peldeto.hairsalonstyles.utils.canvas.PhotoEnhance {
}
