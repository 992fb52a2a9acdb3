/*
 * Shows local picture paths as square tiles in a grid. A null or empty entry is drawn as an
 * add-picture tile that opens a system image picker. A tile with a path gets a scaled bitmap and a
 * long-press handler that switches the whole adapter into delete mode. Delete mode shows a delete
 * badge on every photo tile, and tapping a badge removes that path from the shared list and
 * rebinds.
 */
package com.nf.doctor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nf.doctor.R;
import com.nf.doctor.util.BitmapUtils;
import com.nf.doctor.util.DensityUtil;
import com.nf.doctor.util.ScreentUtils;
import com.nf.doctor.util.ViewHolder;

import java.util.LinkedList;

public class PictureAdapter extends BaseAdapter {

	private Activity activity;
	private LinkedList<String> imgUrls;
	private int picWidth;
	/**
	 * Request code passed to startActivityForResult; the host activity gets it back with the
	 * picked image in its result callback.
	 */
	public static final int reqCode = 100;
	/**
	 * Set by a long press and never cleared in this class, so once the delete badges appear they
	 * stay visible.
	 */
	private boolean isDelete = false;

	public PictureAdapter(Activity activity, LinkedList<String> imgUrls) {
		this.imgUrls = imgUrls;
		this.activity = activity;
		// Four tiles per row: with a 1080-pixel screen and dip2px returning 180, each side is
		// (1080 - 180) / 4 = 225, and integer division drops any remainder.
		picWidth = (ScreentUtils.getScreenWidth(activity) - DensityUtil
				.dip2px(activity, 60.0F)) / 4;
	}

	@Override
	public int getCount() {
		return imgUrls == null ? 0 : imgUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(parent, convertView,
				R.layout.item_img, position);
		ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
		final ImageView iv_delete_pic = (ImageView) holder.getView(R.id.iv_delete_pic);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(picWidth, picWidth);
		iv_img.setLayoutParams(params);
		if (TextUtils.isEmpty(imgUrls.get(position))) {
			iv_delete_pic.setVisibility(View.GONE);
			iv_img.setImageResource(R.drawable.ic_add_picture);
			iv_img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setType("image/*");
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
						intent.setAction(Intent.ACTION_GET_CONTENT);
					} else {
						intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
					}
					Intent chooser = Intent.createChooser(intent, "选择");
					activity.startActivityForResult(chooser, reqCode);
				}
			});
			// Listeners are reset in both branches because a recycled view may still carry
			// handlers from the other kind of tile.
			iv_img.setOnLongClickListener(null);
		} else {
			iv_img.setImageBitmap(BitmapUtils.getScaleBitmap(
					imgUrls.get(position), picWidth, picWidth));
			iv_img.setOnClickListener(null);
			iv_img.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					if (!isDelete) {
						isDelete = true;
						notifyDataSetChanged();
					}
					// Returning false leaves the long click unconsumed.
					return false;
				}
			});
			if (isDelete) {
				iv_delete_pic.setVisibility(View.VISIBLE);
				iv_delete_pic.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Removes from the caller's own list, so the caller sees the change;
						// position is the index captured when this row was bound.
						imgUrls.remove(position);
						notifyDataSetChanged();
					}
				});
			} else {
				iv_delete_pic.setVisibility(View.GONE);
				iv_delete_pic.setOnClickListener(null);
			}
		}
		return holder.getConvertView();

	}
}
