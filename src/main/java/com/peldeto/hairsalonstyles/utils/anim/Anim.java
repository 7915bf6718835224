/*
 * Base class for entrance animations drawn by an EnterAnimLayout. The constructor registers the
 * animation with the layout and records the layout's width and height and the screen's pixel
 * height once. Subclasses draw each frame in handleCanvas. startAnimation marks the layout as
 * running, stores the start time and invalidates the layout so it redraws.
 */
package com.peldeto.hairsalonstyles.utils.anim;

import android.graphics.Canvas;

import androidx.annotation.IntDef;

import com.peldeto.hairsalonstyles.InitApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 基本动画类
 */
public abstract class Anim{

	public float totalPaintTime;// 总绘画时间长短
    protected EnterAnimLayout view;
	public int direction = Direction.CENTER; // 绘画方向
	protected float w;
	protected float h;
	protected int phoneH;
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Direction.LEFT_TOP, Direction.LEFT_CENTER, Direction.LEFT_BOTTOM, Direction.RIGHT_TOP,
			Direction.RIGHT_CENTER, Direction.RIGHT_BOTTOM, Direction.TOP, Direction.BOTTOM, Direction.CENTER})
	/**
	 * 动画开启的方向
	 */
	public @interface Direction {
		int LEFT_TOP = 1;
		int LEFT_CENTER = 2;
		int LEFT_BOTTOM = 3;
		int RIGHT_TOP = 4;
		int RIGHT_CENTER = 5;
		int RIGHT_BOTTOM = 6;
		int TOP = 7;
		int BOTTOM = 8;
		int CENTER = 9;
	}

	public abstract void handleCanvas(Canvas canvas, float value);

	public Anim(EnterAnimLayout view ,float totalPaintTime){
		this.totalPaintTime = totalPaintTime;

		this.view = view;
		// Registration happens before the size is read. Width and height are read only once, and a
		// view that has not been laid out yet reports 0 for both.
		view.setAnim(this); // 传递Anim对象至layout中
		this.w = view.getWidth(); // 控件宽度
		this.h = view.getHeight(); // 控件高度
		this.phoneH = InitApp.AppContext.getResources() // 当前手机像素高度
				.getDisplayMetrics().heightPixels;
	}

	public Anim(EnterAnimLayout view) {
		// Defaults to 2000 ms with the CENTER direction.
		this(view, 2000f);
	}
	
	public Anim(EnterAnimLayout view ,int direction){
		// Defaults to 1000 ms with the given direction.
		this(view, 1000, direction);
	}

	/**
	 * 构造动画对象
	 * 
	 * @param view 动画容器控件
	 * @param totalPaintTime 动画时间长短，单位为毫秒
	 * @param direction 动画信号发出方向,静止是CENTER
	 */
	public Anim(EnterAnimLayout view, float totalPaintTime, int direction) {
		// Runs the time-only constructor first, then replaces the default CENTER direction.
		this(view, totalPaintTime);
		this.direction = direction;
	}

	// 定义开启动画的方法
	public void startAnimation() {
		view.setmIsAnimaionRun(true);
		view.setStartTime(System.currentTimeMillis());
		view.invalidate();
	}

	// 定义开启动画的方法--带动画时间参数
	public void startAnimation(long time) {
        // Replaces the stored duration before starting, so the new time also applies to later
        // starts.
        this.totalPaintTime = time;
        this.startAnimation();
	}
}
