/*
 * Draws a square circular progress gauge: a thin green ring, a thicker arc from the top
 * proportional to progress out of max (100), and the whole-number progress in the centre. Once
 * progress equals total, the health text is drawn below it. setProgress stores values and requests
 * a redraw, while setHealthState only stores its text, which appears at the next redraw.
 */
package com.nf.doctor.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.nf.doctor.util.DensityUtil;
import com.nf.doctor.util.ScreentUtils;

/**
 * 自定义圆形进度条
 */
public class CircleProgress extends View {
	private Paint circlePaint, arcPaint, textPaint, textHealthPaint;
	private float max = 100;
	private float progress = 0;
	/**
	 * Stays -1 until setProgress runs, so the health text cannot show before then.
	 */
	private float total = -1;
	private float centerX, centerY;
	private float radius;
	private int width;
	private Rect rect,rect1;
	private RectF oval;
	private String health;

	public CircleProgress(Context context) {
		super(context);
		init(context);
	}

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CircleProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 初始化画笔对象
	 */
	private void init(Context context) {
		circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setColor(Color.GREEN);
		circlePaint.setStrokeWidth(2);
		circlePaint.setStyle(Paint.Style.STROKE);
		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setColor(Color.GREEN);
		arcPaint.setStrokeWidth(8);
		arcPaint.setStyle(Paint.Style.STROKE);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.GREEN);
		textPaint.setStyle(Paint.Style.FILL);
		
		textHealthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textHealthPaint.setColor(Color.GREEN);
		textHealthPaint.setStyle(Paint.Style.FILL);
		textHealthPaint.setTextSize(DensityUtil.dip2px(context, 16));
		
		rect = new Rect();
		rect1 = new Rect();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int screenWidth = ScreentUtils.getScreenWidth(getContext());
		// Measure specs are ignored, so the view is always a square half the screen width.
		width = screenWidth / 2;
		centerX = width / 2;
		centerY = centerX;
		// Set 4px in from the edge, half the 8px arc stroke, so the arc is not clipped.
		radius = centerX - 4;
		oval = new RectF(centerX - radius, centerX - radius, centerX + radius,
				centerX + radius);
		textPaint.setTextSize(radius);
		setMeasuredDimension(width, width);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawCircle(centerX, centerY, radius, circlePaint);
		// For example, progress 25 with max 100 sweeps 90 degrees clockwise from -90, the top.
		float scale = 360/max;
		canvas.drawArc(oval, -90, progress*scale, false, arcPaint);
		String text = String.valueOf((int) progress);
		textPaint.getTextBounds(text, 0, text.length(), rect);
		// rect.top is negative, so subtracting half of it moves the baseline down by half the text
		// height, roughly centring the digits.
		canvas.drawText(text, centerX - rect.right / 2, centerY - rect.top / 2,
				textPaint);
		if(progress == total && !TextUtils.isEmpty(health)){
			textHealthPaint.getTextBounds(health, 0, health.length(), rect1);
			canvas.drawText(health, centerX - rect1.right / 2, centerY - rect.top / 2 - rect1.top*2,
					textHealthPaint);
		}
			
	}

	/** 设置进度 **/
	public void setProgress(float progress,int total) {
		this.total = total;
		// total is kept even when the progress value is rejected. Values outside 0..max leave
		// progress unchanged and skip the redraw.
		if (progress > max)
			return;
		else if (progress < 0)
			return;
		this.progress = progress;
		postInvalidate();
	}
	
	public void setHealthState(String health){
		this.health =health;
	}
}
