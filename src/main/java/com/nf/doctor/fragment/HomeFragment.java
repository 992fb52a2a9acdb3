/*
 * Builds the home tab around a swipeable card panel: after inflating fragment_home and binding the
 * title-bar views, initView fills dataList with name-only cards and hands it to CardSlidePanel
 * together with a listener. The listener's callbacks only log. Each one looks its card up in
 * dataList by the index the panel reports, so dataList must keep the order it had when given to
 * fillData. Title-bar taps go through onClick.
 */
package com.nf.doctor.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.activity.MessageCenterActivity;
import com.nf.doctor.card.CardDataItem;
import com.nf.doctor.card.CardSlidePanel;
import com.nf.doctor.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends IBaseFragment implements View.OnClickListener {

	@Bind(R.id.iv_titlebar_qrcode) ImageView ivTitlebarQrcode;
	@Bind(R.id.tv_titlebar_more) TextView tvTitlebarMore;
	private CardSlidePanel.CardSwitchListener cardSwitchListener;
	/**
	 * Source of the card names; each card carries one name and nothing else.
	 */
	private String[] names =
			new String[] { "郭富城", "刘德华", "张学友", "李连杰", "成龙", "谢霆锋", "李易峰", "霍建华", "胡歌", "曾志伟", "吴孟达", "梁朝伟",
					"周星驰", "赵本山", "郭德纲", "周润发", "邓超", "王祖蓝", "王宝强", "黄晓明", "张卫健", "徐峥", "李亚鹏",
					"郑伊健" };

	private List<CardDataItem> dataList = new ArrayList<>();
	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);


		addViewFillInRoot(R.layout.fragment_home);
		ButterKnife.bind(this, rootView);
		tvTitlebarMore.setOnClickListener(this);
		ivTitlebarQrcode.setOnClickListener(this);
		// getView() hands initView the fragment's view, in which the card panel is then found by
		// id.
		initView(getView());
	}

	private void initView(View rootView) {
		CardSlidePanel slidePanel = (CardSlidePanel) rootView.findViewById(R.id.image_slide_panel);

		cardSwitchListener = new CardSlidePanel.CardSwitchListener() {

			@Override
			public void onShow(int index) {
				Log.d("CardFragment", "正在显示-" + dataList.get(index).getUserName());
			}

			@Override
			public void onCardVanish(int index, int type) {
				Log.d("CardFragment", "正在消失-" + dataList.get(index).getUserName() + " 消失type=" + type);
			}

			@Override
			public void onItemClick(View cardImageView, int index) {
				Log.d("CardFragment", "卡片点击-" + dataList.get(index).getUserName());
			}

		};

		// The listener is attached before fillData, so the panel already has it when the cards are
		// first shown.
		slidePanel.setCardSwitchListener(cardSwitchListener);

		prepareDataList();
		slidePanel.fillData(dataList);
		ivTitlebarQrcode.setOnClickListener(this);
		tvTitlebarMore.setOnClickListener(this);


	}

	/**
	 * Three passes over the 24 names give 72 cards. The list is cleared first, so a view created
	 * again shows the same 72.
	 */
	private void prepareDataList() {
		dataList.clear();

		for (int j = 0; j < 3; j++){
			for (int i = 0; i < names.length; i++) {
				CardDataItem dataItem = new CardDataItem();
				dataItem.setUserName(names[i]);
				dataList.add(dataItem);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The scan icon only shows a toast, "more" opens MessageCenterActivity, and any other view
		// passed here does nothing.
		switch (v.getId()) {
		case R.id.iv_titlebar_qrcode:
			showToast("扫一扫");
			break;
		case R.id.tv_titlebar_more:
			ActivityUtil.showActivity(getActivity(),MessageCenterActivity.class);
			break;
		}
	}
}
