/*
 * Carries one colour entry: a main colour string, start and end colour strings, a shader position
 * and a shader flag. Its int id is set only by the six-argument constructor or the setter.
 * getShaderColors turns the start and end strings into a two-element int array, and toString
 * prints every field.
 */
package com.peldeto.hairsalonstyles.bean;

public class ColorBean {

    private String mColor;
    private int mId;
    private String colorStar;
    private String colorEnd;
    private int shaderPosition;
    /**
     * Accessed through isShader() and setShader(boolean), the boolean bean naming, rather than the
     * m-prefixed style the other accessors use.
     */
    private boolean isShader;

    public ColorBean() {
    }

    /**
     * Leaves mId at the int default of 0.
     */
    public ColorBean(String mColor, String colorStar, String colorEnd, int shaderPosition, boolean isShader) {
        this.mColor = mColor;
        this.colorStar = colorStar;
        this.colorEnd = colorEnd;
        this.shaderPosition = shaderPosition;
        this.isShader = isShader;
    }

    public ColorBean(int mId, String mColor, String colorStar, String colorEnd, int shaderPosition, boolean isShader) {
        this.mId = mId;
        this.mColor = mColor;
        this.colorStar = colorStar;
        this.colorEnd = colorEnd;
        this.shaderPosition = shaderPosition;
        this.isShader = isShader;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getmColor() {
        return mColor;
    }

    public void setmColor(String mColor) {
        this.mColor = mColor;
    }

    public String getColorStar() {
        return colorStar;
    }

    public void setColorStar(String colorStar) {
        this.colorStar = colorStar;
    }

    public String getColorEnd() {
        return colorEnd;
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

    public boolean isShader() {
        return isShader;
    }

    public void setShader(boolean shader) {
        isShader = shader;
    }

    /**
     * Parses colorStar, then colorEnd, with Integer.valueOf, so both must be base-10 integer
     * strings such as "-16777216". A null, empty or "#"-prefixed string throws
     * NumberFormatException. The result always has exactly two entries, start first.
     */
    public int[] getShaderColors() {
        //shader colors
        int[] sColors = new int[]{Integer.valueOf(colorStar), Integer.valueOf(colorEnd)};
        return sColors;
    }

    @Override
    public String toString() {
        return "ColorBean{" +
                "mId=" + mId +
                ", mColor='" + mColor + '\'' +
                ", colorStar='" + colorStar + '\'' +
                ", colorEnd='" + colorEnd + '\'' +
                ", shaderPosition=" + shaderPosition +
                ", isShader=" + isShader +
                '}';
    }
}
