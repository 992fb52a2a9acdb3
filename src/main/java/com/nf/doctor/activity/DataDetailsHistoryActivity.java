/*
 * Shows a two-column history table passed in through the intent. The title, x values and y values
 * arrive as extras, and each list gets a header label put at its front. Both lists then go to a
 * DataDetailsHistoryAdapter, which is set on the bound list view.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.adapter.DataDetailsHistoryAdapter;
import com.nf.doctor.util.ViewUtil;

import java.util.ArrayList;

/**
 * @ClassName:DataDetailsHistoryActivity
 * 
 */
public class DataDetailsHistoryActivity extends BaseActivity 
{	
	String title;
	@Bind(R.id.lv_datadetails_historyId) ListView lvDatadetailsHistoryId;
	
	private ArrayList<String> yValues = new ArrayList<String>();
	public ArrayList<String> xValues = new ArrayList<String>();
	private DataDetailsHistoryAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_common_header);
		setContent(R.layout.activity_datadetailshistory);
		ButterKnife.bind(this);
		
		title = getIntent().getStringExtra("title");
		ViewUtil.setText(this, R.id.tv_title_name, title);
		
		ArrayList<String> xValuesTemp = getIntent().getStringArrayListExtra("xValues");
		ArrayList<String> yValuesTemp = getIntent().getStringArrayListExtra("yValues");
		
		// If either list extra is absent, the screen keeps its title but no adapter is set, so the
		// list stays empty.
		if (xValuesTemp == null || yValuesTemp == null) return;
	    xValues.add("时间");
	    xValues.addAll(xValuesTemp);
	    
	    // The unit only changes the y header: unit "kg" gives "数据(kg)", and a missing or empty
	    // unit gives plain "数据". After this step both lists are one entry longer than the extras,
	    // with the header at index 0.
	    String unit = getIntent().getStringExtra("unit");
	    if (TextUtils.isEmpty(unit)) {
	    	yValues.add("数据");
		}else{
			yValues.add("数据" + "(" + unit + ")");
		}
	    
	    yValues.addAll(yValuesTemp);
			
	    adapter = new DataDetailsHistoryAdapter(this, yValues,
		xValues);
		lvDatadetailsHistoryId.setAdapter(adapter);
	}
}
