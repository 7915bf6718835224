/*
 * Single-method contract whose dispose behaviour implementers define.
 */
package com.peldeto.hairsalonstyles.ui.weight.cupdesign.utils;

public interface IDisposable {
    void dispose();
}
