package com.peldeto.hairsalonstyles.utils.rx;

/**
 * Permission request helper; BaseBackFragment keeps a Builder field.
 */
public class RxPermissionsTool {

    public static class Builder {
    }
}
