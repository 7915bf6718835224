package com.peldeto.hairsalonstyles.utils.rx;

/**
 * Permission request helper; only its Builder type is referred to.
 */
public class RxPermissionsTool {

    public static class Builder {
    }
}
