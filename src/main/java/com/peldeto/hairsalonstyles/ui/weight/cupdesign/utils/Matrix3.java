/*
 * A 3x3 float matrix stored row-major in nine cells and used for 2D affine math. Values are copied
 * in and out, multiply composes in place, and inverseMatrix inverts only scale plus translation.
 */
package com.peldeto.hairsalonstyles.ui.weight.cupdesign.utils;

public class Matrix3 {
    private float[] data;

    public Matrix3() {
        data = new float[9];
    }

    public Matrix3(float[] values) {
        this();
        setValues(values);
    }

    /**
     * Copies values.length entries from index 0. Fewer than nine leaves the rest untouched, and
     * more than nine throws ArrayIndexOutOfBoundsException.
     */
    public void setValues(float[] values) {
        int size = values.length;
        for (int i = 0; i < size; i++)
            data[i] = values[i];

    }

    /**
     * Returns a fresh array, so callers cannot change the stored cells.
     */
    public float[] getValues() {
        float[] temp = new float[9];
        System.arraycopy(data, 0, temp, 0, 9);
        return temp;
    }

    public Matrix3 copy() {
        return new Matrix3(getValues());
    }

    /**
     * Replaces this with this × matrix3, with this on the left. Both operands are snapshotted
     * first, so passing this itself works and cells written early are not read back.
     */
    public void multiply(Matrix3 matrix3) {
        float[] values = copy().getValues();
        float[] mvalues = matrix3.copy().getValues();
        data[0] = values[0] * mvalues[0] + values[1] * mvalues[3] + values[2] * mvalues[6];
        data[1] = values[0] * mvalues[1] + values[1] * mvalues[4] + values[2] * mvalues[7];
        data[2] = values[0] * mvalues[2] + values[1] * mvalues[5] + values[2] * mvalues[8];
        data[3] = values[3] * mvalues[0] + values[4] * mvalues[3] + values[5] * mvalues[6];
        data[4] = values[3] * mvalues[1] + values[4] * mvalues[4] + values[5] * mvalues[7];
        data[5] = values[3] * mvalues[2] + values[4] * mvalues[5] + values[5] * mvalues[8];
        data[6] = values[6] * mvalues[0] + values[7] * mvalues[3] + values[8] * mvalues[6];
        data[7] = values[6] * mvalues[1] + values[7] * mvalues[4] + values[8] * mvalues[7];
        data[8] = values[6] * mvalues[2] + values[7] * mvalues[5] + values[8] * mvalues[8];
    }

    /**
     * Valid only when cells 1, 3, 6 and 7 are zero and cell 8 is one, meaning pure scale and
     * translation; the other cells are ignored. Example: scale 2 with x shift 10 gives scale 0.5
     * and shift -10/2 = -5. A zero scale yields infinities.
     */
    public Matrix3 inverseMatrix() {
        float[] iMatrix = copy().getValues();
        float a = iMatrix[0];
        float d = iMatrix[4];
        iMatrix[0] = 1 / a;
        iMatrix[1] = 0;
        iMatrix[2] = -1 * data[2] / a;
        iMatrix[3] = 0;
        iMatrix[4] = 1 / d;
        iMatrix[5] = -1 * data[5] / d;
        iMatrix[6] = 0;
        iMatrix[7] = 0;
        iMatrix[8] = 1;
        return new Matrix3(iMatrix);
    }

    public void println() {
        System.out.println("data--->" + data[0] + "  " + data[1] + "  " + data[2]);
        System.out.println("              " + data[3] + "  " + data[4] + "  " + data[5]);
        System.out.println("              " + data[6] + "  " + data[7] + "  " + data[8]);
    }
}
