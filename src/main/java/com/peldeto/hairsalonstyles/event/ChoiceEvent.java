/*
 * Catch-all UI event whose int tag names the action, such as hair picks, fragment switches, colour
 * choices or payment results, and whose data rides either in the ObjectEvent payload or in
 * dedicated fields. Each constructor fills only the fields it takes, and every other field keeps
 * its Java default of null, 0 or false, so a receiver must read the fields that match the
 * constructor the sender used. Java picks the overload from the argument's static type: a Matrix
 * passed as Matrix lands in hairMatrix, but the same Matrix typed as Object becomes the payload.
 */
package com.peldeto.hairsalonstyles.event;

import android.graphics.Matrix;
import android.graphics.Point;
import android.view.View;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;

public class ChoiceEvent extends ObjectEvent {

    //点击了头发recycler view
    public final static int HAIR_ITEM_CLICK = 1003;
    //显示图片
    public final static int DISPLAY_PICTURE = 1004;
    //选择性别
    public final static int CHECK_SEX = 1005;
    //大型drawable
    public final static int BIG_DRAWABLE = 1006;
    //大型头发path
    public final static int BIG_PATH = 1007;
    //切换美发分类
    public final static int TOGGLE_HAIR_CATEGROY = 1008;
    //切换美发操作
    public final static int TOGGLE_HAIR_OPERATION = 1009;
    //选中颜色
    public final static int TOGGLE_COLOR_SELECT = 1010;
    //选中类别
    public final static int CHECK_CATEGORY = 1011;
    //更新其他页面的颜色adapter
    public final static int UPDATE_COLOR_ADAPTER = 1012;
    //显示头发颜色
    public final static int SHOW_COLOR_ADAPTER = 1013;
    //显示风格页面
    public final static int SHOW_STYLE_ADAPTER = 1014;
    //颜色适配器选中颜色
    public final static int COLOR_ADAPTER_CHECKED_COLOR = 1015;
    //随机发型
    public final static int RANDOM_HAIR_STYLE = 1016;
    //更新适配器
    public final static int UPDATE_ADAPTER = 1017;
    //返回了首页
    public final static int BACK_HOME_FRAGMENT = 1018;
    //显示首页
    public final static int SHOW_HOME_FRAGMENT = 1019;
    //显示试穿更多fragment
    public final static int SHOW_TRY_MORE_FRAGMENT = 1020;
    //显示发型推荐
    public final static int HAIR_RECOMMEND = 1021;
    //显示推荐美发
    public final static int SHOW_HAIR_RECOMMEND = 1022;
    //显示美发颜色
    public final static int SHOW_HAIR_COLOR = 1023;
    //显示漫画
    public final static int SHOW_COMIC = 1024;
    //显示普通滤镜
    public final static int SHOW_ORDINARY = 1025;
    //获取漫画矩阵
    public final static int GET_COSTEMIC = 1026;
    //显示海报设计顶部功能栏
    public final static int SHOW_CUP_DESIGN_TOOL_BAR = 1027;
    //替换海报设计功能栏
    public final static int SWITCH_CUP_DESIGN_TOOL_BAR = 1028;
    //替换海报设计微调seek bar
    public final static int SWITCH_CUP_DESIGN_ADJUSTMENT_SEEK_BAR = 1029;
    //是否显示头发
    public final static int SHOW_HAIR = 1030;
    //显示头发关键点
    public final static int SHOW_HAIR_POINT = 1031;
    //显示使用了vip的订阅界面
    public final static int SHOW_SUBSCRIBEFRAGMENT = 1032;
    //获取试衣间左的view.width.height
    public final static int GET_VIEW_WH = 1033;
    //获取试衣间左的view中心填
    public final static int GET_EYE_POINT = 1034;
    //发送给阴影fragment-->颜色选择器
    public final static int SEND_SHADE_FRAGMENT = 1035;
    //显示墙纸阴影fragment
    public final static int SHOW_WALL_SHADE_FRAGMENT = 135;
    //显示首页阴影fragment
    public final static int SHOW_HOME_SHADE_FRAGMENT = 137;
    //显示首页颜色选择fragment
    public final static int SHOW_HOME_COLOUR_FRAGMENT = 140;
    //显示墙布颜色选择器
    public final static int SHOW_WALL_COLOUR_FRAGMENT = 138;
    /**
     * These two codes complete the 135-140 block with the shade and colour codes above; they sit
     * outside the 10xx range but equal no other tag in this class.
     */
    public final static int SHOW_MAIN_WALL_SHADE_FRAGMENT = 136;
    public final static int SHOW_MAIN_WALL_COLOUR_FRAGMENT = 139;
    /**
     * No tag in this class takes 1036 or 1038-1039, so a new code can go there without a clash
     * inside this class.
     */
    public final static int SEND_COLOUR_FRAGMENT = 1037;
    //获取头发颜色
    public final static int GET_COLOUR_HAIR = 1040;
    //支付美发成功
    public final static int PAY_HAIR_SUCCESS = 1041;
    //支付美瞳成功
    public final static int PAY_EYE_SUCCESS = 1042;
    //支付饰品成功
    public final static int PAY_ORNAMENT_SUCCESS = 1043;
    //设置大资源path
    public final static int SET_BIG_PATH = 1044;
    //模块预览界面按下返回键
    public final static int EVENT_BACK_PRESSED = 1045;
    //显示分享界面
    public final static int SHOW_SHARE_VIP_DIALOG = 1046;


    /**
     * Set only by the (tag, Matrix, Gesture) constructor or by its setter.
     */
    private Gesture gesture;
    /**
     * Filled by the two-matrix constructor and by the gesture constructor, which stores its matrix
     * here and not in hairMatrix.
     */
    private Matrix srcMatrix;
    /**
     * Filled by the single-Matrix constructor and by the second argument of the two-matrix one.
     */
    private Matrix hairMatrix;
    /**
     * Set only through the Point constructor or setViewWH; null otherwise.
     */
    private Point viewWH;
    /**
     * Read back through getFaceBean, while the setter keeps the longer name setOpenCVFaceBean.
     */
    private FaceBean openCVFaceBean;
    private String path;
    /**
     * Defaults to 0 when no index is given, so a receiver cannot tell a missing index from an
     * explicit index 0.
     */
    private int selectIndex;
    private int res;
    private boolean isRes;
    /**
     * False unless a constructor that takes the flag, or the setter, sets it.
     */
    private boolean isMainWall;
    private boolean isHairHome;
    private View view;

    /**
     * Plain payload form; every dedicated field stays at its default.
     */
    public ChoiceEvent(int tag, Object object) {
        super(tag, object);
    }


    /**
     * Passing an int here in place of the boolean selects the (tag, Object, int) overload, which
     * sets selectIndex instead.
     */
    public ChoiceEvent(int tag, Object object, boolean isMainWall) {
        super(tag, object);
        this.isMainWall = isMainWall;
    }

    /**
     * The two flags are positional: (tag, obj, true, false) sets isMainWall only, and (tag, obj,
     * false, true) sets isHairHome only.
     */
    public ChoiceEvent(int tag, Object object, boolean isMainWall, boolean isHairHome) {
        super(tag, object);
        this.isMainWall = isMainWall;
        this.isHairHome = isHairHome;
    }

    public ChoiceEvent(int tag, View view, int res, boolean isRes) {
        super(tag);
        this.view = view;
        this.res = res;
        this.isRes = isRes;
    }

    public ChoiceEvent(int tag, View view, String path, boolean isRes) {
        super(tag);
        this.view = view;
        this.path = path;
        this.isRes = isRes;
    }

    /**
     * Tag-only form: the payload is null, so getObject returns null and getBoolean returns false.
     */
    public ChoiceEvent(int tag) {
        super(tag);
    }

    /**
     * Leaves the payload null; only getFaceBean carries data for events built here.
     */
    public ChoiceEvent(int tag, FaceBean openCVFaceBean) {
        super(tag);
        this.openCVFaceBean = openCVFaceBean;
    }

    /**
     * The index travels beside the payload: (HAIR_ITEM_CLICK, item, 3) gives getObject() == item
     * and getSelectIndex() == 3.
     */
    public ChoiceEvent(int tag, Object object, int selectIndex) {
        super(tag, object);
        this.selectIndex = selectIndex;
    }


    /**
     * Stores the matrix as hairMatrix and leaves srcMatrix null.
     */
    public ChoiceEvent(int tag, Matrix hairMatrix) {
        super(tag);
        this.hairMatrix = hairMatrix;
    }

    /**
     * Only viewWH is set; the payload stays null.
     */
    public ChoiceEvent(int tag, Point viewWH) {
        super(tag);
        this.viewWH = viewWH;
    }

    /**
     * Argument order matters: the first matrix becomes srcMatrix and the second becomes
     * hairMatrix.
     */
    public ChoiceEvent(int tag, Matrix srcMatrix, Matrix hairMatrix) {
        super(tag);
        this.srcMatrix = srcMatrix;
        this.hairMatrix = hairMatrix;
    }

    /**
     * Payload plus face bean; the flag-taking forms below add the same positional booleans as the
     * payload-only forms.
     */
    public ChoiceEvent(int tag, Object object, FaceBean openCVFaceBean) {
        super(tag, object);
        this.openCVFaceBean = openCVFaceBean;

    }

    public ChoiceEvent(int tag, Object object, FaceBean openCVFaceBean, boolean isMainWall) {
        super(tag, object);
        this.openCVFaceBean = openCVFaceBean;
        this.isMainWall = isMainWall;
    }

    public ChoiceEvent(int tag, Object object, FaceBean openCVFaceBean, boolean isMainWall, boolean isHairHome) {
        super(tag, object);
        this.openCVFaceBean = openCVFaceBean;
        this.isMainWall = isMainWall;
        this.isHairHome = isHairHome;
    }

    /**
     * The matrix goes to srcMatrix, so getHairMatrix returns null for events built here.
     */
    public ChoiceEvent(int tag, Matrix matrix, Gesture gesture) {
        super(tag);
        this.srcMatrix = matrix;
        this.gesture = gesture;
    }

    public boolean isMainWall() {
        return isMainWall;
    }

    public void setMainWall(boolean mainWall) {
        isMainWall = mainWall;
    }

    public boolean isHairHome() {
        return isHairHome;
    }

    public void setHairHome(boolean hairHome) {
        isHairHome = hairHome;
    }

    public Gesture getGesture() {
        return gesture;
    }

    public void setGesture(Gesture gesture) {
        this.gesture = gesture;
    }

    public Matrix getSrcMatrix() {
        return srcMatrix;
    }

    public void setSrcMatrix(Matrix srcMatrix) {
        this.srcMatrix = srcMatrix;
    }

    public Matrix getHairMatrix() {
        return hairMatrix;
    }

    public void setHairMatrix(Matrix hairMatrix) {
        this.hairMatrix = hairMatrix;
    }

    public Point getViewWH() {
        return viewWH;
    }

    public void setViewWH(Point viewWH) {
        this.viewWH = viewWH;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Null unless one of the FaceBean constructors or setOpenCVFaceBean supplied a bean.
     */
    public FaceBean getFaceBean() {
        return openCVFaceBean;
    }

    public void setOpenCVFaceBean(FaceBean openCVFaceBean) {
        this.openCVFaceBean = openCVFaceBean;
    }
}
