/*
 * Checks under Robolectric that the hair colour table is filled when the database is created:
 * ColorDao returns eight pure colours, the first being rgb(28, 20, 16), and eleven rows in all.
 */
package com.peldeto.hairsalonstyles;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.database.dao.ColorDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** DatabaseHelper seeds hair_color from assets json/hair_color.json; ColorDao reads it back. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    @Test
    public void hairColorsSeededFromAssets() {
        List<ColorBean> pure = new ColorDao().queryPureColor();
        assertEquals(8, pure.size());
        // getmColor holds the packed ARGB int as decimal text, so the expected value is built with
        // Color.rgb and String.valueOf.
        assertEquals(String.valueOf(Color.rgb(28, 20, 16)), pure.get(0).getmColor());
        assertEquals(11, new ColorDao().queryAll().size());
    }
}
