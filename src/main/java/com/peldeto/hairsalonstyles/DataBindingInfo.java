/*
 * Empty class: it declares no fields or methods.
 */
package com.peldeto.hairsalonstyles;

public class DataBindingInfo {
}
