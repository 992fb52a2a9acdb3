/*
 * Draws a line chart of float scores laid out left to right: a dot per value, cyan segments
 * between neighbours, a fading cyan fill under the line and a 第n次 label under each point. The
 * constructor reads margins from resources and calls init, which builds the paints and sets the
 * view's own width to one xInterval per value. onDraw maps each value into the band between
 * marginTop and the bottom margin using min and region.
 */
package com.nf.doctor.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.nf.doctor.R;

import java.util.List;

/**
 * 评测的折线图
 */
public class BrokenLine extends View {
	private int fineLineColor = 0x5FAAAAAA; // 点虚线的颜色
	private int blueLineColor = 0xFF00FFFF;// 折线的颜色
	private int orangeLineColor = 0xFFD56F2B; // 虚线的颜色
	private int dotColor = 0xFFFF0000;// 实心点的颜色
	private float xInterval;// x轴的间隔
	private float yInterval;// y轴的间隔
	private Paint paint_dottedline, paint_dot, paint_brokenLine, paint_date;// 画曲线
	private float mWidth, mHeight;// 控件的宽高
	private float tb;
	private float interval_left;
	private float margin_bottom;
	private float dot_radius;
	private float marginTop;
	private float marginBottom;
	private float marginAxis;
	private float max;
	private float min;
	/**
	 * The span max - min; every y mapping divides by it.
	 */
	private float region;

	private List<Float> data;

	private Paint framPanint;

	private Path path;

	private int yCount;

	private float dotted_text;
	
	public float getDotted_text() {
		return dotted_text;
	}

	public void setDotted_text(float dotted_text) {
		this.dotted_text = dotted_text;
	}

	/**
	 * 
	 * @param context
	 * @param data
	 *            数据
	 * @param max
	 *            y轴最大值
	 * @param min
	 *            y轴最小值
	 * @param yCount
	 *            y轴间隔
	 */
	public BrokenLine(Context context, List<Float> data, float max, float min,
			int yCount) {
		super(context);
		this.data = data;
		this.max = max;
		this.min = min;
		this.region = max - min;

		this.yCount = yCount;
		marginTop = (int) getResources().getDimension(
				R.dimen.broken_line_margin_top);
		marginAxis = (int) getResources().getDimension(
				R.dimen.broken_line_margin_xaxis);

		marginBottom = (int) getResources().getDimension(
				R.dimen.broken_line_ymargin);
		dot_radius = (int) getResources().getDimension(
				R.dimen.broken_line_dot_radius);

		// Width and height are known only after layout, so they are captured once here and the
		// listener then removes itself.
		getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						mWidth = getWidth();
						mHeight = getHeight();
						yInterval = (mHeight - marginBottom) / yCount;
						getViewTreeObserver().removeGlobalOnLayoutListener(
								this);
					}
				});
		init(data);
	}

	public void init(List<Float> data) {

		// With no data the paints are never built. onDraw checks the same condition, so it does
		// not use them.
		if (data == null || data.size() == 0)
			return;

		this.data = data;

		tb = getResources().getDimension(R.dimen.historyscore_tb);

		xInterval = tb * 5;
		interval_left = tb * 0.5f;

		margin_bottom = 8 * tb * 0.2f;

		paint_date = new Paint();
		paint_date.setStrokeWidth(tb * 0.1f);
		paint_date.setTextSize(tb * 1.0f);
		paint_date.setAntiAlias(true);
		paint_date.setTextAlign(Paint.Align.CENTER);
		paint_date.setColor(Color.BLACK);

		paint_brokenLine = new Paint();
		paint_brokenLine.setStrokeWidth(tb * 0.1f);
		paint_brokenLine.setColor(blueLineColor);
		paint_brokenLine.setAntiAlias(true);

		paint_dot = new Paint();
		paint_dot.setStrokeWidth(tb * 0.1f);
		paint_dot.setColor(dotColor);
		paint_dot.setAntiAlias(true);

		paint_dottedline = new Paint();
		paint_dottedline.setStyle(Paint.Style.STROKE);
		paint_dottedline.setColor(fineLineColor);

		framPanint = new Paint();
		framPanint.setAntiAlias(true);
		framPanint.setStrokeWidth(2);

		path = new Path();

		// Width is size * xInterval. For example, 4 values with tb = 10px give 200px. Height fills
		// the parent.
		setLayoutParams(new ViewGroup.LayoutParams((int) (this.data.size() * xInterval),ViewGroup.LayoutParams.FILL_PARENT));
	}

	@Override
	protected void onDraw(Canvas c) {
		if (null != data && data.size() != 0) {
			drawBrokenLine(c);
			drawDate(c);
		}
	}

	public void drawBrokenLine(Canvas c) {
		// A value equal to min lands at base + marginTop, and one equal to max lands at marginTop.
		float base = getHeight() - marginBottom;

		float firstx = 0;
		float firsty = 0;

		Shader mShader = new LinearGradient(0, 0, 0, getHeight(), new int[] {
				Color.argb(100, 0, 255, 255), Color.argb(45, 0, 255, 255),
				Color.argb(10, 0, 255, 255) }, null,
				android.graphics.Shader.TileMode.CLAMP);

		framPanint.setShader(mShader);

		// A single value has no segment, so only its dot is drawn, centred in the one slot.
		if (data.size() == 1) {
			float x = xInterval / 2;
			float y = base - ((data.get(0) - min) * base / (region))
					+ marginTop;
			c.drawCircle(x, y, dot_radius, paint_dot);
		}

		for (int i = 0; i < data.size() - 1; i++) {
			float x = xInterval / 2 + xInterval * i;
			// Example: height 300, marginBottom 40, min 0, max 100 and value 50 give base 260 and
			// y = 260 - 130 + marginTop.
			float y = base - ((data.get(i) - min) * base / (region))
					+ marginTop;
			float _x = xInterval / 2 + xInterval * (i + 1);
			float _y = base - ((data.get(i + 1) - min) * base / (region))
					+ marginTop;

			if (i == 0) {
				firstx = x;
				firsty = y;
				path.moveTo(firstx, firsty);
			}

			c.drawLine(x, y, _x, _y, paint_brokenLine);

			// Each left endpoint joins the fill path and gets a dot. The right endpoint is covered
			// by the next iteration.
			path.lineTo(x, y);
			c.drawCircle(x, y, dot_radius, paint_dot);

			// On the last segment the path takes in the final point, drops to the baseline, runs
			// back to the first x and closes. framPanint fills that area with the vertical
			// gradient. The final dot is drawn here because no later iteration covers it.
			if (i == data.size() - 2) {
				path.lineTo(_x, _y);
				path.lineTo(_x, getHeight() - marginBottom + marginTop);
				path.lineTo(firstx, getHeight() - marginBottom + marginTop);
				path.close();
				c.drawPath(path, framPanint);
				c.drawCircle(_x, _y, dot_radius, paint_dot);
			}
		}
	}

	/**
	 * 绘制X轴文字的值
	 * 
	 * @param c
	 */
	public void drawDate(Canvas c) {
		for (int i = 0; i < data.size(); i++) {
			String label = "第" + (i + 1) + "次";
			// Labels are 1-based, centred under each point's x and placed marginAxis below the
			// baseline.
			c.drawText(label, xInterval / 2 + xInterval * i, getHeight()
					- marginBottom + marginAxis + marginTop, paint_date);
		}
	}
}
