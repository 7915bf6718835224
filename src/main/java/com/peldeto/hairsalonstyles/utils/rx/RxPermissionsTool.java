package com.peldeto.hairsalonstyles.utils.rx;

/**
 * Permission requests; BaseBackFragment only keeps a Builder reference.
 */
public class RxPermissionsTool {
    public static class Builder {
    }
}
