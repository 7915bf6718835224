/*
 * Both classes implement MultiItemEntity with fixed item types: 0 for the CommentsBean count row
 * and 1 for each CommentBean. A multi-item adapter can use these types to pick a layout per row.
 */
package com.peldeto.hairsalonstyles.bean.network;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The comments of a goods item: the count row (item type 0) and its comments (item type 1).
 */
public class CommentsBean implements MultiItemEntity {

    private List<CommentBean> comments;

    /**
     * Returns the held list itself, not a copy.
     */
    public List<CommentBean> getComments() {
        return comments;
    }

    @Override
    public int getItemType() {
        // The fixed type 0 marks the count row.
        return 0;
    }

    public static class CommentBean implements MultiItemEntity {
        private String usname;
        private String time;
        private String comment;
        private String headurl;

        public String getUsname() {
            return usname;
        }

        public String getTime() {
            return time;
        }

        public String getComment() {
            return comment;
        }

        public String getHeadurl() {
            return headurl;
        }

        @Override
        public int getItemType() {
            // The fixed type 1 marks a comment row.
            return 1;
        }
    }
}
