package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.os.Bundle;

/**
 * The share page of the try-more grid: HairCtlHomeShare showing the captured grid. The grid has no
 * single material, so the material key is empty, as for the hair recommendation result.
 */
public class HairCtlTryMoreShare extends HairCtlHomeShare {

    public static HairCtlTryMoreShare newInstance(String path) {
        Bundle args = HairCtlHomeShare.newInstance(path, "").getArguments();
        HairCtlTryMoreShare fragment = new HairCtlTryMoreShare();
        fragment.setArguments(args);
        return fragment;
    }
}
