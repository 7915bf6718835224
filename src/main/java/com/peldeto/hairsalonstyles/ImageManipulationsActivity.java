/*
 * Empty Activity subclass with no behaviour of its own.
 */
package com.peldeto.hairsalonstyles;

import android.app.Activity;

public class ImageManipulationsActivity extends Activity {}
