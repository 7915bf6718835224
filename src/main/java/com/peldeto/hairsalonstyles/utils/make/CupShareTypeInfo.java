/*
 * Extends the basic cup list with per-cup share artwork and two rectangles per cup. The superclass
 * constructor runs first and sets a list of four-argument CupBeans. This constructor then
 * overwrites it through setmList with eight-argument beans, so getmList returns only the richer
 * entries.
 */
package com.peldeto.hairsalonstyles.utils.make;

import android.graphics.Rect;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.CupBean;

import java.util.ArrayList;
import java.util.List;

public class CupShareTypeInfo extends CupTypeInfo {

    private int[] cupShares = new int[] {R.drawable.cup_model1, R.drawable.cup_model2, R.drawable.cup_model3, R.drawable.cup_model4};
    private int[] modelCupShares = new int[] {R.drawable.entity_cup1, R.drawable.entity_cup2, R.drawable.entity_cup3, R.drawable.entity_cup4};

    /**
     * Rects are given as left, top, right, bottom. cup1 spans 965 - 371 = 594 by 1523 - 752 = 771
     * pixels, the same size as modelCup1.
     */
    private Rect cup1 = new Rect(371, 752, 965, 1523);
    private Rect cup2 = new Rect(378, 488, 998, 1400);
    private Rect cup3 = new Rect(394, 664, 1037, 1412);
    private Rect cup4 = new Rect(367, 816, 1033, 1407);

    public Rect modelCup1 = new Rect(37,109,631,880);
    public Rect modelCup2 = new Rect(23,127,647,1047);
    public Rect modelCup3 = new Rect(41, 265, 691, 1018);
    public Rect modelCup4 = new Rect(23, 175, 686, 777);

    /**
     * Returns the varargs array as is, holding the arguments in the order passed.
     */
    public Rect[] addRect(Rect... rects) {
        return rects;
    }

    public CupShareTypeInfo() {
        List<CupBean> cupBeanList = new ArrayList<>();
        Rect[] cupRect = addRect(cup1, cup2, cup3, cup4);
        Rect[] modeRects = addRect(modelCup1, modelCup2, modelCup3, modelCup4);
        for (int i = 0; i < cupIcs.length; i++) {
            cupBeanList.add(new CupBean(
                    i + "",
                    cupIcs[i],
                    cupIcChecks[i],
                    cups[i],
                    cupShares[i],
                    modelCupShares[i],
                    cupRect[i],
                    modeRects[i]
            ));
        }
        setmList(cupBeanList);
    }
}
