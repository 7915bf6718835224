/*
 * Text tool: inflates a panel from a ViewStub with size, alignment, add and confirm buttons plus
 * color and style lists. Each control sends editView a value with a numeric style code through
 * setTextObjectStyle. begin runs init and toggles the panel, and isNotAnother picks which toolbar
 * button shows as selected.
 */
package com.peldeto.phoneshirtlibrary.controller.product;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.adapter.ColorAdapter;
import com.peldeto.phoneshirtlibrary.adapter.TextStyleAdapter;
import com.peldeto.phoneshirtlibrary.utility.AnimUtils;
import com.peldeto.phoneshirtlibrary.utility.RecyclerItemClickListener;
import com.peldeto.phoneshirtlibrary.widget.phoneView.PhoneModelView;

public class PhoneTextCtl extends BaseController implements View.OnClickListener {

    View textLayout;
    RecyclerView recyclerColorList;
    RecyclerView recyclerTextStyleList;
    ColorAdapter colorAdapter;
    TextStyleAdapter styleAdapter;
    TextView loadTextType;
    ImageView toolText;
    ImageView toolText1;
    /**
     * Current text size sent with code 2002; starts at 30 and changes by one per tap.
     */
    int textSize = 30;

    public PhoneTextCtl(Context context, View layout, PhoneModelView editView, boolean isRight) {
        super(context, layout, editView, isRight);
    }

    @Override
    public void init() {
        // A ViewStub can be inflated only once, so textLayout doubles as the flag that init
        // already ran.
        if (textLayout == null) {
            ViewStub textViewStub = (ViewStub) layout.findViewById(R.id.textLayout);
            textLayout = textViewStub.inflate();
            // Starts hidden so the enter animation in show reveals it.
            textLayout.setVisibility(View.GONE);
            textLayout.findViewById(R.id.btn_TextSizeAee).setOnClickListener(this);
            textLayout.findViewById(R.id.btn_TextSizeAdd).setOnClickListener(this);
            textLayout.findViewById(R.id.btn_TextLeft).setOnClickListener(this);
            textLayout.findViewById(R.id.btn_TextCenter).setOnClickListener(this);
            textLayout.findViewById(R.id.btn_TextRight).setOnClickListener(this);
            textLayout.findViewById(R.id.addText).setOnClickListener(this);
            textLayout.findViewById(R.id.text_confirm).setOnClickListener(this);
            recyclerColorList = (RecyclerView) textLayout.findViewById(R.id.recycler_color_list);
            recyclerTextStyleList = (RecyclerView) textLayout.findViewById(R.id.recycler_text_style_list);
            loadTextType = (TextView) textLayout.findViewById(R.id.loadTextType);
            toolText = (ImageView) layout.findViewById(R.id.tool_text);
            toolText1 = (ImageView) layout.findViewById(R.id.tool_text1);

            setTextRecyclerView();
        }
    }

    public void setTextRecyclerView() {
        // Colors come from the resource range text_00 to text_48, shown with the item_color_grid1
        // item layout.
        colorAdapter = new ColorAdapter(context, R.color.text_00, R.color.text_48, R.layout.item_color_grid1);
        styleAdapter = new TextStyleAdapter(context);
        recyclerColorList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerTextStyleList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerColorList.setAdapter(colorAdapter);
        recyclerTextStyleList.setAdapter(styleAdapter);

        recyclerTextStyleList.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped style position is sent as the value with code 2004.
                editView.setTextObjectStyle(position, 2004);
            }
        }));
        recyclerColorList.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // color resources text_00..text_48 are consecutive ids
                int color = context.getResources().getColor(position + R.color.text_00);
                editView.setTextObjectStyle(color, 2003);
            }
        }));

        // The text-type label stays hidden in this panel.
        loadTextType.setVisibility(View.GONE);

    }

    @Override
    public void begin() {
        init();
        // isNotAnother picks toolText1, otherwise toolText, as the button whose selection mirrors
        // the panel.
        View clickImage;
        if (isNotAnother){
            clickImage = toolText1;
        }else{
            clickImage = toolText;
        }
        // Unselected means the panel is closed, so open it; otherwise close it and clear the
        // button.
        if (!clickImage.isSelected()) {
            show();
        } else {
            AnimUtils.setBottomQuitDefaultListener(textLayout, 200);
            clickImage.setSelected(false);
        }
    }

    @Override
    public void show() {
        // Slides the panel in and marks the active toolbar button as selected.
        AnimUtils.setBottomEnter(textLayout, 200, null);
        (isNotAnother ? toolText1 : toolText).setSelected(true);
    }

    @Override
    public void end() {
        // textLayout is null until init, so end does nothing before the panel exists.
        if (textLayout != null) {
            AnimUtils.setBottomQuitDefaultListener(textLayout, 200);
            if (isNotAnother) {
                toolText1.setSelected(false);
            } else {
                toolText.setSelected(false);
            }
        }
    }

    @Override
    public boolean isVisition() {
        if (textLayout == null) {
            return false;
        } else {
            return textLayout.getVisibility() == View.VISIBLE;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_TextSizeAee) {
            // The size stops going down at 11: at 11, 11 - 1 equals 10, so the tap is ignored.
            if ((textSize - 1) != 10) {
                textSize -= 1;
                editView.setTextObjectStyle(textSize, 2002);
            }
        } else if (id == R.id.btn_TextSizeAdd) {
            textSize += 1;
            editView.setTextObjectStyle(textSize, 2002);
        } else if (id == R.id.btn_TextLeft) {
            // Alignment buttons send a Layout.Alignment with code 2008: normal for left, center,
            // opposite for right.
            editView.setTextObjectStyle(Layout.Alignment.ALIGN_NORMAL, 2008);
        } else if (id == R.id.btn_TextCenter) {
            editView.setTextObjectStyle(Layout.Alignment.ALIGN_CENTER, 2008);
        } else if (id == R.id.btn_TextRight) {
            editView.setTextObjectStyle(Layout.Alignment.ALIGN_OPPOSITE, 2008);
        } else if (id == R.id.addText) {
            // Adds a new text object to editView.
            editView.addText();
        } else if (id == R.id.text_confirm) {
            // Confirm closes the panel with a 450 ms exit instead of the usual 200 and clears the
            // active button.
            AnimUtils.setBottomQuitDefaultListener(textLayout, 450);
            (isNotAnother ? toolText1 : toolText).setSelected(false);
        }
    }
}
