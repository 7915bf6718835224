/*
 * Bottom sheet for buying a goods group: it shows the group's small image, description and total
 * price, and lets the user step a quantity up from 1 with plus and minus buttons. The total is the
 * group's price string parsed as a double, times the quantity, formatted by
 * Arith.formatDouble2ToStr into the shop_price string; a price that is not numeric is shown as the
 * raw string instead. The buy button goes straight to the listener passed in, which can read the
 * chosen quantity through getNum.
 */
package com.peldeto.hairsalonstyles.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.CircleImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.network.GoodsGroupBean;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.Arith;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsBuyDialog extends BottomSheetDialog implements View.OnClickListener {

    RoundedImageView smallImg;

    TextView tvIntro, tvTotal, tvNum;
    Button btnBuy;
    ImageView back;
    CircleImageView numLess, numAdd;
    /**
     * Chosen quantity; starts at 1, and the minus button never takes it below 1.
     */
    int num = 1;

    private Activity _mActivity;
    private GoodsGroupBean.GroupBean groupBean;
    View.OnClickListener buyClickListener;


    public GoodsBuyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * groupBean and buyClickListener must be set before setContentView, because the override reads
     * both.
     */
    public GoodsBuyDialog(@NonNull Context context, GoodsGroupBean.GroupBean groupBean, View.OnClickListener buyClickListener) {
        super(context);
        _mActivity = _mActivity;
        this.groupBean = groupBean;
        this.buyClickListener = buyClickListener;

        setContentView(R.layout.layout_buy_dialog);
    }

    protected GoodsBuyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        smallImg = findViewById(R.id.smallImg);
        tvIntro = findViewById(R.id.tv_intro);
        tvTotal = findViewById(R.id.tv_total);
        tvNum = findViewById(R.id.num);
        back = findViewById(R.id.back);
        numLess = findViewById(R.id.num_less);
        numAdd = findViewById(R.id.num_add);
        btnBuy = findViewById(R.id.btn_buy);


        back.setOnClickListener(this);
        numLess.setOnClickListener(this);
        numAdd.setOnClickListener(this);
        // Buy clicks bypass onClick and go directly to the caller's listener.
        btnBuy.setOnClickListener(buyClickListener);


        ImageUtils.loadImage(this.getContext(), groupBean.getSmall(), smallImg);

        tvIntro.setText(groupBean.getDes());

        try {
            // Example: a price of "19.9" is parsed to 19.9 and formatted into shop_price; a
            // missing resource is only printed, leaving the total text as it is in the layout.
            tvTotal.setText(this.getContext().getResources().getString(R.string.shop_price, Arith.formatDouble2ToStr(Double.valueOf(groupBean.getPrice()))));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException numberFormatException) {
            tvTotal.setText(this.getContext().getResources().getString(R.string.shop_price, groupBean.getPrice()));
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.num_less:
                // At quantity 1 a minus tap changes nothing, so the quantity stays 1 or more.
                if (num == 1) return;
                tvNum.setText(String.valueOf(--num));
                try {
                    // Example: price "10" at quantity 3 gives 10.0 × 3 = 30.0 before formatting; a
                    // non-numeric price shows the raw unit price at any quantity.
                    tvTotal.setText(this.getContext().getResources().getString(R.string.shop_price, Arith.formatDouble2ToStr(Double.valueOf(groupBean.getPrice()) * num)));
                } catch (NumberFormatException numberFormatException) {
                    tvTotal.setText(this.getContext().getResources().getString(R.string.shop_price, groupBean.getPrice()));
                }
                break;
            case R.id.num_add:
                // The quantity has no upper bound.
                tvNum.setText(String.valueOf(++num));
                try {
                    tvTotal.setText(this.getContext().getResources().getString(R.string.shop_price, Arith.formatDouble2ToStr(Double.valueOf(groupBean.getPrice()) * num)));
                } catch (NumberFormatException numberFormatException) {
                    tvTotal.setText(this.getContext().getResources().getString(R.string.shop_price, groupBean.getPrice()));
                }
                break;
            case R.id.back:
                dismiss();
                break;
        }
    }

    public int getNum() {
        return num;
    }
}
