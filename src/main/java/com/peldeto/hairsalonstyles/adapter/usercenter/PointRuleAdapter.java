/*
 * Shows point-earning rules as a list. Each RuleEntity gives an icon resource, a title string
 * resource and a points value, which convert writes into item_points_rule.
 */
package com.peldeto.hairsalonstyles.adapter.usercenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.R;

import java.util.List;

/**
 * 積分規則列表
 */
public class PointRuleAdapter extends BaseQuickAdapter<PointRuleAdapter.RuleEntity, BaseViewHolder> {
    public PointRuleAdapter(List<RuleEntity> data) {
        super(R.layout.item_points_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuleEntity item) {
        // Points get a plus sign and a space in front, so 10 becomes "+ 10"; the title id is
        // turned into text through the context.
        helper.setImageResource(R.id.rule_ico, item.getIcoResId())
                .setText(R.id.rule_title, getContext().getString(item.getRuleTitleResId()))
                .setText(R.id.add_integral_num, String.format("+ %s", item.getPoints()));
    }

    /**
     * Plain holder built by the caller; the adapter only reads it, so a setter changes nothing on
     * screen until that row is bound again.
     */
    public static class RuleEntity {
        private int icoResId;
        private int ruleTitleResId;
        private int points;

        public RuleEntity(int icoResId, int ruleTitleResId, int points) {
            this.icoResId = icoResId;
            this.ruleTitleResId = ruleTitleResId;
            this.points = points;
        }

        public int getIcoResId() {
            return icoResId;
        }

        public void setIcoResId(int icoResId) {
            this.icoResId = icoResId;
        }

        public int getRuleTitleResId() {
            return ruleTitleResId;
        }

        public void setRuleTitleResId(int ruleTitleResId) {
            this.ruleTitleResId = ruleTitleResId;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }
}
