/*
 * Contract for easing curves taking elapsed time, start value, change and duration.
 */
package com.peldeto.hairsalonstyles.ui.weight.cupdesign.easing;

public interface Easing {
    double easeIn(double t, double b, double c, double d);

    double easeOut(double t, double b, double c, double d);

    double easeInOut(double t, double b, double c, double d);
}
