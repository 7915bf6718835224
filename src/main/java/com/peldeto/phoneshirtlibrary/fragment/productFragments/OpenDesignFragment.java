/*
 * Hosts a product design flow as a swipe-back fragment. A factory packs the product type, a
 * destination Uri and, optionally, a template JSON string into the arguments. onCreate unpacks
 * them and parses the templates, and the lazy init loads the child editor that matches the type.
 * While its view exists the fragment is registered on the event bus, so ProductEvents posted by
 * the child editors come back here and are passed to the ProductListener together with this
 * fragment's product type. The register call in onCreateView and the unregister call in
 * onDestroyView must stay paired.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.event.ProductEvent;
import com.peldeto.phoneshirtlibrary.listener.ProductListener;
import com.peldeto.phoneshirtlibrary.pojo.DesignTempletBean;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class OpenDesignFragment extends SwipeBackFragment {

    public static final String BITMAP_DEST_URI = "BITMAP_DEST_URI";
    public static final String OPEN_DESIGN_TYPE = "OPEN_DESIGN_TYPE";
    public static final String DESIGN_TEMP = "DESIGN_TEMP";

    /**
     * Source-only annotation whose constants tag the product type; it documents the allowed values
     * on the factory parameters, but nothing checks them at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenDesignType {
        int CUP = 1003;
        int PHONE = 1001;
        int T_SHIRT = 1002;
    }

    /**
     * Variant without a template string; DESIGN_TEMP is then absent from the arguments, so
     * onCreate reads null for it.
     */
    public static OpenDesignFragment newInstance(@OpenDesignType int type, Uri uri) {
        Bundle args = new Bundle();
        args.putParcelable(BITMAP_DEST_URI, uri);
        args.putInt(OPEN_DESIGN_TYPE, type);
        OpenDesignFragment fragment = new OpenDesignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static OpenDesignFragment newInstance(@OpenDesignType int type, String designTemp, Uri uri) {
        Bundle args = new Bundle();
        args.putParcelable(BITMAP_DEST_URI, uri);
        args.putInt(OPEN_DESIGN_TYPE, type);
        args.putString(DESIGN_TEMP, designTemp);
        OpenDesignFragment fragment = new OpenDesignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the save, share and buy callbacks; it must be set through setProductListener before
     * a ProductEvent of type 1000, 1001 or 1002 arrives, since onProductEvent calls it directly.
     */
    ProductListener productListener;
    int type;
    Uri uri;
    DesignTempletBean designTempletBean;
    /**
     * Stays null when the template JSON fails to parse, which getTempletBean treats as no match.
     */
    public List<DesignTempletBean.TempletBean> templetBeanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt(OPEN_DESIGN_TYPE);
        uri = getArguments().getParcelable(BITMAP_DEST_URI);
        String temp = getArguments().getString(DESIGN_TEMP);
        designTempletBean = new DesignTempletBean(temp);

        // A parse failure is only logged, leaving templetBeanList null instead of failing fragment
        // creation.
        try {
            templetBeanList = designTempletBean.getTempletBean();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open, null);
        EventBusUtil.register(this);
        return attachToSwipeBack(view);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Only PHONE and T_SHIRT load a child editor into design_Content, each given the Uri; any
        // other type, CUP included, leaves the container empty.
        switch (type) {
            case OpenDesignType.PHONE:
                loadRootFragment(R.id.design_Content, ChoosePhoneMaterialFragment.create(uri), true, true);
                break;
            case OpenDesignType.T_SHIRT:
                loadRootFragment(R.id.design_Content, ChooseTShirtMaterialFragment.create(uri), true, true);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    public void setProductListener(ProductListener productListener) {
        this.productListener = productListener;
    }

    /**
     * Linear search returning the first template whose gclass equals the argument, or null when
     * none matches or the list was never parsed.
     */
    public DesignTempletBean.TempletBean getTempletBean(int gclass) {
        if (templetBeanList == null)
            return null;
        for (DesignTempletBean.TempletBean templetBean : templetBeanList) {
            if (templetBean.getGclass() == gclass)
                return templetBean;
        }
        return null;
    }

    /**
     * The event bus delivers this only while the fragment is registered. Each type code maps to
     * one action: 1000 saves the bitmap, 1001 shares the model and the bitmap, 1002 buys with the
     * product name, and 1003 closes this fragment. Other codes are ignored.
     */
    @Subscribe
    public void onProductEvent(ProductEvent event) {
        switch (event.getType()) {
            case 1000:
                productListener.onSaveListener(type, event.getBitmap());
                break;
            case 1001:
                productListener.onShareListener(type, event.getModelBmp(), event.getBitmap());
                break;
            case 1002:
                productListener.onBuyListener(type, event.getProName(), event.getModelBmp(), event.getBitmap());
                break;
            case 1003:
                pop();
                break;
            default:

                break;

        }
    }

}
