/*
 * Lists evaluation records as rows that show a title and a post time, each obtained through
 * ViewHolder.get with the item_major_evaluation layout. The dot image depends on the isEnd flag
 * and is the same for every row.
 */
package com.nf.doctor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nf.doctor.R;
import com.nf.doctor.bean.MajorEvaluationEntity;
import com.nf.doctor.util.ViewHolder;

import java.util.List;

public class MajorEvaluationAdapter extends BaseAdapter {

	private List<MajorEvaluationEntity> entities;
	/**
	 * Fixed at construction. When true, every row's dot is gray; otherwise every dot is green.
	 */
	private boolean isEnd;

	public MajorEvaluationAdapter(List<MajorEvaluationEntity> entities, boolean isEnd) {
		this.entities = entities;
		this.isEnd = isEnd;
	}

	@Override
	public int getCount() {
		// A null list is shown as empty.
		return entities == null ? 0 : entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(parent, convertView, R.layout.item_major_evaluation, position);
		ImageView iv_dot = holder.getView(R.id.iv_dot);
		if (isEnd) {
			iv_dot.setImageResource(R.drawable.circle_gray_bk);
		} else {
			iv_dot.setImageResource(R.drawable.circle_green_bk);
		}
		// A type of "medic" gets the 中医体检 title. Any other type, including null, gets 专业评估.
		if ("medic".equals(entities.get(position).getType())) {
			holder.setText(R.id.tv_title_name, "中医体检");
		} else {
			holder.setText(R.id.tv_title_name, "专业评估");
		}
		holder.setText(R.id.tv_time, entities.get(position).getPost_time());
		return holder.getConvertView();
	}
	
}
