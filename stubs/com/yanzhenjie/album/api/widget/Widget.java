// Stands in for the album library fork's Widget (com.yanzhenjie.album.api.widget): the picker's look.
package com.yanzhenjie.album.api.widget;

import android.content.Context;

public class Widget {
    private final String title;

    private Widget(Builder builder) {
        title = builder.title;
    }

    /**
     * Only the title is kept here, unlike Album's widget, which also holds the picker's colours.
     */
    public static Builder newLightBuilder(Context context) {
        return new Builder(context);
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private final Context context;
        private String title;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder title(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Widget build() {
            return new Widget(this);
        }
    }
}
