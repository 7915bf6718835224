/*
 * Holds two lists of hair colors: plain colors with an id, an int color and a name, and gradient
 * colors with start and end color strings and an int position. ShadeColor keeps its colors as text
 * and turns them into ints only when they are read. Both inner classes are non-static, so each
 * instance needs an enclosing object, as in outer.new PureColor(1, Color.RED, "red").
 */
package com.peldeto.hairsalonstyles.bean.json;

import android.graphics.Color;

import java.util.List;

/*************************************************************
 * 描述: 头发颜色bean
 *
 *************************************************************/
public class HairDefalutColorBean {

    private List<PureColor> colors;

    private List<ShadeColor> shadeColors;


    public HairDefalutColorBean() {

    }

    public HairDefalutColorBean(List<PureColor> colors, List<ShadeColor> shadeColors) {
        this.colors = colors;
        this.shadeColors = shadeColors;
    }

    public List<PureColor> getColors() {
        return colors;
    }

    public void setColors(List<PureColor> colors) {
        this.colors = colors;
    }

    public List<ShadeColor> getShadeColors() {
        return shadeColors;
    }

    public void setShadeColors(List<ShadeColor> shadeColors) {
        this.shadeColors = shadeColors;
    }

    public class ShadeColor {

        private String colorStar;
        private String colorEnd;
        private int shaderPosition;

        public ShadeColor() {
        }

        public ShadeColor(String colorStar, String colorEnd, int shaderPosition) {
            this.colorStar = colorStar;
            this.colorEnd = colorEnd;
            this.shaderPosition = shaderPosition;
        }

        /**
         * Parses the stored text on every call with Color.parseColor, so "#FF0000" gives
         * 0xFFFF0000; text it cannot parse throws IllegalArgumentException here, not in the
         * setter.
         */
        public int getColorStar() {
            return Color.parseColor(colorStar);
        }

        /**
         * Stores the text unchecked; any error shows up only when getColorStar runs.
         */
        public void setColorStar(String colorStar) {
            this.colorStar = colorStar;
        }

        public int getColorEnd() {
            return Color.parseColor(colorEnd);
        }

        public void setColorEnd(String colorEnd) {
            this.colorEnd = colorEnd;
        }

        public int getShaderPosition() {
            return shaderPosition;
        }

        public void setShaderPosition(int shaderPosition) {
            this.shaderPosition = shaderPosition;
        }
    }

    /**
     * Unlike ShadeColor, keeps its color as a ready int and has no empty constructor.
     */
    public class PureColor {

        private int id;
        private int color;
        private String name;

        public PureColor(int id, int color, String name) {
            this.id = id;
            this.color = color;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
