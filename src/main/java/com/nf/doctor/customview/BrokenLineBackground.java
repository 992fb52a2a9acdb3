/*
 * Draws the static grid behind a line chart: a faint solid bottom line, orange dashed lines above
 * it and the y_array labels right-aligned left of the grid. Both constructors read margins and
 * register a one-time layout listener that computes the integer row spacing yInterval from the
 * measured height. init only builds paints. Labels line up with lines only when yCount equals
 * y_array.size() - 1.
 */
package com.nf.doctor.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.nf.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评测的折线图
 */
public class BrokenLineBackground extends View {
	private int fineLineColor = 0x5FAAAAAA; // 点虚线的颜色
	private int blueLineColor = 0xFF00FFFF;// 折线的颜色
	private int orangeLineColor = 0xFFD56F2B; // 虚线的颜色
	private int yInterval;// y轴的间隔
	private float tb;
	private Paint paint_dottedline, paint_brokenline_big, paint_date,
			paint_brokenLine;// 画虚线
	private int mWidth, mHeight;// 控件的宽高
	/**
	 * Number of row gaps. The first constructor keeps 4; the other sets it to y_array.size() - 1.
	 */
	private int yCount = 4; // y轴连接数

	private Paint framPanint;

	private List<String> list = new ArrayList<String>();

	private List<String> y_array	= new ArrayList<String>();

	private int marginLeft;
	private int marginTop;
	private int marginBottom;

	private int marginAxis;

	/**
	 * @param context 	上下文对象
	 */
	public BrokenLineBackground(Context context,List<String> y_array) {
		super(context);

		marginTop = (int) getResources().getDimension(
				R.dimen.broken_line_margin_top);
		marginLeft = (int) getResources().getDimension(
				R.dimen.broken_line_xmargin);
		marginBottom = (int) getResources().getDimension(
				R.dimen.broken_line_ymargin);
		marginAxis = (int) getResources().getDimension(
				R.dimen.broken_line_margin_yaxis);

		this.y_array	= y_array;

		getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						mWidth = getWidth();
						mHeight = getHeight();
						// Integer division: height 250, marginBottom 50 and yCount 4 give 50px
						// rows.
						yInterval = (mHeight - marginBottom) / yCount;
						getViewTreeObserver().removeGlobalOnLayoutListener(
								this);
					}
				});
		init(null);
	}


	/**
	 * @param context
	 * @param data
	 * @param y_array
     */
	public BrokenLineBackground(Context context, List<Float> data,List<String> y_array) {
		// marginTop is not read here, so it stays 0 and the grid starts at the top edge.
		super(context);
		marginLeft = (int) getResources().getDimension(
				R.dimen.broken_line_xmargin);
		marginBottom = (int) getResources().getDimension(
				R.dimen.broken_line_ymargin);
		marginAxis = (int) getResources().getDimension(
				R.dimen.broken_line_margin_yaxis);

		this.y_array	= y_array;

		// One gap fewer than labels, so each label gets its own line; 5 labels give 4 gaps.
		yCount = y_array.size()-1;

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
		tb = getResources().getDimension(R.dimen.historyscore_tb);

		paint_date = new Paint();
		paint_date.setAntiAlias(true);
		paint_date.setStrokeWidth(tb * 0.1f);
		paint_date.setTextSize(tb * 1.0f);
		paint_date.setTextAlign(Paint.Align.RIGHT);
		paint_date.setColor(Color.BLACK);

		paint_brokenLine = new Paint();
		paint_brokenLine.setStrokeWidth(tb * 0.1f);
		paint_brokenLine.setColor(blueLineColor);
		paint_brokenLine.setAntiAlias(true);

		paint_dottedline = new Paint();
		paint_dottedline.setStyle(Paint.Style.STROKE);
		paint_dottedline.setColor(fineLineColor);

		paint_brokenline_big = new Paint();
		paint_brokenline_big.setStrokeWidth(tb * 0.2f);
		paint_brokenline_big.setColor(fineLineColor);
		paint_brokenline_big.setAntiAlias(true);

		framPanint = new Paint();
		framPanint.setAntiAlias(true);
		framPanint.setStrokeWidth(2);
	}

	@Override
	protected void onDraw(Canvas c) {
		drawHorizontalLine(c);
		drawYLabel(c);
	}

	/**
	 * 画横向分隔的虚线
	 * 
	 * @param c
	 */
	public void drawHorizontalLine(Canvas c) {
		// Bottom line at yCount * yInterval. On later draws this paint already carries the orange
		// colour and dash effect set in the loop below.
		c.drawLine(marginLeft, yInterval * yCount + marginTop, getWidth(),
				yInterval * yCount + marginTop, paint_dottedline);

		// Lines for i = 0 to yCount-1 run from the top down. With the bottom line, that makes
		// yCount + 1 lines.
		for (int i = 0; i < yCount; i++) {
			paint_dottedline.setColor(orangeLineColor);
			Path path = new Path();
			path.moveTo(marginLeft, yInterval * i + marginTop);
			path.lineTo(getWidth(), yInterval * i + marginTop);
			// Dashes and gaps are each 0.3 tb long, with the pattern starting 0.1 tb in.
			PathEffect effects = new DashPathEffect(new float[] { tb * 0.3f,
					tb * 0.3f, tb * 0.3f, tb * 0.3f }, tb * 0.1f);
			paint_dottedline.setPathEffect(effects);
			c.drawPath(path, paint_dottedline);
		}
	}

	/**
	 * 绘制Y轴文字的值
	 * @param c
	 */
	public void drawYLabel(Canvas c) {
		Paint.FontMetrics fontMetrics = paint_date.getFontMetrics();
		// Shifts the baseline so the text's vertical middle sits on the line. With top -20 and
		// bottom 5, offY = 12.5 - 5 = 7.5, plus marginTop.
		float offY = (fontMetrics.bottom - fontMetrics.top) / 2
				- fontMetrics.bottom + marginTop;
		for (int i = 0; i < y_array.size(); i++) {
			// Index 0 goes on the bottom line and the last label on the top line. RIGHT alignment
			// ends each label marginAxis left of the grid.
			c.drawText(y_array.get(i), marginLeft - marginAxis, yInterval
					* (y_array.size() - 1 - i) + offY, paint_date);
		}
	}
}
