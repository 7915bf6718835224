package com.peldeto.hairsalonstyles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;



import com.google.gson.Gson;
import com.peldeto.hairsalonstyles.bean.json.HairDefalutColorBean;
import com.peldeto.hairsalonstyles.utils.assets.AssetsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's merged resources and assets reach the code under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {
    @Test
    public void assetsAndResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        HairDefalutColorBean bean = new Gson().fromJson(
                AssetsManager.getAssetsJSON(context, "json/hair_color.json"), HairDefalutColorBean.class);
        assertEquals(0, bean.getColors().size() % 3);
        assertTrue(bean.getShadeColors().size() > 0);
        assertEquals("Hair Salon Styles", context.getString(R.string.app_name));
    }
}
