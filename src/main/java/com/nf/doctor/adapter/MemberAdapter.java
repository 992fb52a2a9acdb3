/*
 * Shows DeviceData rows with name, description and image. The row count is fixed by type: 3 for
 * "oldMobile", 5 otherwise. At position 2 in "oldMobile" mode, the name and description are
 * replaced with movement-track labels.
 */
package com.nf.doctor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nf.doctor.R;
import com.nf.doctor.models.DeviceData;
import com.nf.doctor.util.ImageLoaderUtils;
import com.nf.doctor.util.ViewHolder;

import java.util.List;

public class MemberAdapter extends BaseAdapter {
	private Activity context;
    private List<DeviceData> datas;
    private String type;
    public MemberAdapter(Activity context, List<DeviceData> datas,String type) {
        this. context =context;
		this.datas=datas;
		this.type=type;
	} 
	@Override
	public int getCount() {
		// The count ignores the size of datas, so datas must hold at least 3 entries, or 5 when
		// type is not "oldMobile". type must be non-null.
		return type.equals("oldMobile")==true? 3:5; 
	
	}

	@Override
	public Object getItem(int position) {
		// getItem always returns null and getItemId always returns 0, so callers must index datas
		// themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(parent, convertView, R.layout.item_member_data, position);
		// Each row reads datas at its own position, which is why the fixed count above depends on
		// the list's length.
		DeviceData dataItem=datas.get(position);
		ImageView iv_data_iconId=holder.getView(R.id.iv_data_iconId);
		holder.setText(R.id.tv_data_oneId, dataItem.getDeviceName());
		holder.setText(R.id.te_date_check, dataItem.getDeviceDataDesc());
		ImageLoaderUtils.getinstance(context)
		.getImage(iv_data_iconId, dataItem.getDeviceImg(), R.drawable.ic_account);
		// Only in "oldMobile" mode at position 2 are the text fields overwritten after the normal
		// bind.
		if(type.equals("oldMobile")&&position==2){
			ImageLoaderUtils.getinstance(context)
			.getImage(iv_data_iconId, dataItem.getDeviceImg(), R.drawable.ic_account);
			holder.setText(R.id.tv_data_oneId, "运动轨迹");
			holder.setText(R.id.te_date_check, "老人最近的运动轨迹");
		}
		return holder.getConvertView();
	}

}
