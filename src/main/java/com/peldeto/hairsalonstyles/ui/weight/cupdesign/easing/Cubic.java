/*
 * Cubic easing curves, where each maps elapsed t over duration d to a value going from b at t=0 to
 * b+c at t=d.
 */
package com.peldeto.hairsalonstyles.ui.weight.cupdesign.easing;

public class Cubic implements Easing {
    public Cubic() {
    }

    public double easeIn(double t, double b, double c, double d) {
        return c * (t /= d) * t * t + b;
    }

    public double easeOut(double t, double b, double c, double d) {
        return c * ((t = t / d - 1) * t * t + 1) + b;
    }

    /**
     * Time is measured in half-durations, so the curve accelerates, then decelerates, passing
     * b+c/2 at t=d/2.
     */
    public double easeInOut(double t, double b, double c, double d) {
        if ((t /= d / 2) < 1) {
            return c / 2 * t * t * t + b;
        } else {
            return c / 2 * ((t -= 2) * t * t + 2) + b;
        }
    }
}
