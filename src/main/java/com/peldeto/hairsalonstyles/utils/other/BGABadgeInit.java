/*
 * Declares an empty class with no fields or methods.
 */
package com.peldeto.hairsalonstyles.utils.other;

public class BGABadgeInit {

}
