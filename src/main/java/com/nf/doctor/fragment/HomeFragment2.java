/*
 * Shows a deck of sliding question cards in a list header above a list of questions. On each
 * resume it asks the provider for two results. The questionList result refills dataList, which the
 * deck reads through initCard and exChangeCard. The myQuestion result refills questions, which
 * backs the MessageAdapter rows and item taps. Tapping the grab icon sends a grab request for the
 * top card, and the grabQuestion result opens a chat with whatever card is then first in dataList.
 * A floating button, hidden while the header is at the top, scrolls back up.
 */
package com.nf.doctor.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mxn.soul.slidingcard_core.ContainerView;
import com.mxn.soul.slidingcard_core.SlidingCard;
import com.nf.doctor.MyApplication;
import com.nf.doctor.R;
import com.nf.doctor.activity.CaptureActivity;
import com.nf.doctor.activity.ChatActivity;
import com.nf.doctor.activity.HealthyQAListActivity;
import com.nf.doctor.adapter.MessageAdapter;
import com.nf.doctor.bean.Question;
import com.nf.doctor.bean.QuestionExtra;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment2 extends IBaseFragment implements View.OnClickListener,
		ContainerView.ContainerInterface {
	private static final String TAG = HomeFragment2.class.getSimpleName();
	private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

	@Bind(R.id.iv_titlebar_qrcode) ImageView ivTitlebarQrcode;
	@Bind(R.id.tv_titlebar_more) TextView tvTitlebarMore;
	@Bind(R.id.listview) ListView listview;
	@Bind(R.id.fab) FloatingActionButton fab;
	/**
	 * These three belong to the header layout, not the fragment layout, so they are found by hand
	 * after inflating it rather than bound.
	 */
	ContainerView contentview;
	ImageView iv_grab_question;
	View headerView;
	MessageAdapter messageAdapter;
	/**
	 * True from the start of the hide animation to its end; it keeps the scroll listener from
	 * restarting the animation while the button is still VISIBLE.
	 */
	private boolean mIsAnimatingOut = false;
	/**
	 * Nothing in this class changes page, so each myQuestion result takes the page == 1 branch and
	 * replaces questions.
	 */
	private int page = 1;
	private int pageSize = 10;
	/**
	 * questions backs the list rows; dataList is the card deck, consumed from its front and padded
	 * with null once it runs low.
	 */
	private List<Question> questions = new ArrayList<Question>();
	private List<Question> dataList = new ArrayList<Question>();

	boolean isReview = true;
	private int count = 0;

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		addViewFillInRoot(R.layout.fragment_home);
		ButterKnife.bind(this, rootView);
		ivTitlebarQrcode.setOnClickListener(this);
		tvTitlebarMore.setOnClickListener(this);
		if (isReview && count > 0) {
		}

		headerView = View.inflate(getActivity(), R.layout.lv_header_card_view, null);
		contentview = (ContainerView) headerView.findViewById(R.id.contentview);
		iv_grab_question = (ImageView) ViewUtil.getView(headerView, R.id.iv_grab_question);
		contentview.setScrollableGroups(listview);
		fab.setOnClickListener(this);
		iv_grab_question.setOnClickListener(this);
		// The header goes in before any adapter is set, because older platform versions reject
		// addHeaderView after setAdapter. It is no list row: a tap on it opens no chat.
		listview.addHeaderView(headerView, null, false);


		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {

				// Position 0 is the card header: while it is first, the button is hidden; once the
				// first question row is first, it is shown; other positions leave it as it is.
				if (firstVisibleItem == 0) {
					if (!mIsAnimatingOut && fab.getVisibility() == View.VISIBLE) {

						animateOut(fab);
					}
				} else if (firstVisibleItem == 1) {
					if (fab.getVisibility() != View.VISIBLE) {
						animateIn(fab);
					}
				}

			}

		});
		//item点击
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// While the card header is in the list, list positions are one ahead of indexes
				// into questions.
				bundle.putParcelable("question", questions.get(position-listview.getHeaderViewsCount()));
				ActivityUtil.showActivity(getActivity(), ChatActivity.class,bundle);
			}
		});
		contentview.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				showToast("AB");
			}
		});
	}

	private void initData() {
		provider.requestQuestionList(page, pageSize, "questionList");
	}

	@Override public void onResume() {
		super.onResume();
		// Both requests run on every resume, so returning from a chat reloads the deck and the
		// list; the tags pick the branch in onActionSuccess.
		this.provider.requestQuestionList(page, pageSize, "questionList");
		this.provider.requestMyQuestions("myQuestion");
	}

	@Override public void onActionSuccess(String actionName, Object result) {
		if ("questionList".equals(actionName)) {
			QuestionExtra questionExtra = (QuestionExtra) result;
			dataList.clear();
			dataList.addAll(questionExtra.getList());
			if (dataList.size() <= 0) {
				listview.removeHeaderView(headerView);
			} else {
				// An empty pool took the header away; for the same reason as in onActivityCreated it
				// goes back in while no adapter is set.
				if (listview.getHeaderViewsCount() == 0) {
					listview.setAdapter(null);
					listview.addHeaderView(headerView, null, false);
					listview.setAdapter(messageAdapter);
				}
				// ArrayList.addAll copies its argument before appending, so adding the list to
				// itself doubles it: two cards become four, and one card becomes two and then
				// four. Three or more are kept as they came.
				if (dataList.size() == 2) {
					dataList.addAll(dataList);
				} else if (dataList.size() == 1) {
					dataList.addAll(dataList);
					dataList.addAll(dataList);
				}
				// The adapter is built on questions, not dataList, so whichever result arrives
				// first creates it and the other only notifies it.
				if (messageAdapter == null) {
					messageAdapter = new MessageAdapter(questions);
					listview.setAdapter(messageAdapter);
				} else {
					messageAdapter.notifyDataSetChanged();
				}
				// The deck is rebuilt from the refreshed dataList, with this fragment as the
				// ContainerInterface whose initCard and exChangeCard fill and advance the cards.
				contentview.removeAllViews();
				contentview.initCardView(this,R.layout.card_item, R.id.sliding_card_content_view);
				// Rebuilding the deck turns the grab icon back on, undoing a setClickable(false)
				// from initCard.
				iv_grab_question.setVisibility(View.VISIBLE);
				iv_grab_question.setClickable(true);

			}
		} else if ("myQuestion".equals(actionName)) {

			QuestionExtra questionExtra = (QuestionExtra) result;
			List<Question> list = questionExtra.getList();
			if (page == 1) {
				questions.clear();
			} else {
				if (list.size() <= 0) {
					showToast("没有更多数据了...");
				}
			}
			questions.addAll(list);
			if (messageAdapter == null) {

				messageAdapter = new MessageAdapter(questions);
				listview.setAdapter(messageAdapter);
			} else {
				messageAdapter.notifyDataSetChanged();
			}

		} else if ("grabQuestion".equals(actionName)) {
			Bundle bundle = new Bundle();
			// The chat opens with the card that is first when the answer arrives, which matches
			// the id sent only if the deck has not moved since the tap.
			bundle.putParcelable("question",dataList.get(0));
			ActivityUtil.showActivity(getActivity(), ChatActivity.class,bundle);

		}
	}


	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fab:
			// Reaching position 0 brings the header back to the top, which makes the scroll
			// listener hide the button.
			listview.smoothScrollToPosition(0);
			break;
		case R.id.iv_titlebar_qrcode:
			ActivityUtil.showActivity(getActivity(), CaptureActivity.class);
			break;
		case R.id.tv_titlebar_more:
			ActivityUtil.showActivity(getActivity(), HealthyQAListActivity.class);
			break;
		case R.id.iv_grab_question:
			// These checks keep a tap on an empty deck, or on a trailing null, from sending a
			// request.
			if (dataList != null && !dataList.isEmpty() && dataList.get(0) != null) {
				this.provider.requestGrabQuestion(dataList.get(0).getId(), "grabQuestion");
			}
			break;

		}
	}

	@Override public void initCard(SlidingCard card, int index) {
		// A null entry marks the end of the deck; it disables the grab button, until the deck is
		// built again, instead of drawing a card.
		if(dataList.get(index)!=null) {
			TextView card_user_name = (TextView) card.findViewById(R.id.card_user_name);
			TextView card_time = (TextView) card.findViewById(R.id.card_time);
			TextView card_content = (TextView) card.findViewById(R.id.card_content);
			ImageView card_image_view = (ImageView) card.findViewById(R.id.card_image_view);
			ImageLoader.getInstance()
					.displayImage(dataList.get(index).getHimg(), card_image_view, MyApplication.optionsHead);
			card_user_name.setText(dataList.get(index).getNick());
			card_time.setText(dataList.get(index).getCreatetime());
			card_content.setText(dataList.get(index).getTitle());
		}else{
			iv_grab_question.setClickable(false);
		}
	}

	/**
	 * Each exchange drops the front card, and a null is appended once fewer than three remain.
	 * Example: from four cards, one exchange leaves three; the next leaves two and appends null,
	 * giving three entries with the last one null.
	 */
	@Override public void exChangeCard() {
		dataList.remove(0);
		if (dataList.size() < 3) {
			dataList.add(null);
		}
	}


	//动画
	private void animateOut(final FloatingActionButton button) {
		Animation anim = AnimationUtils.loadAnimation(button.getContext(), R.anim.push_bottom_out);
		anim.setInterpolator(INTERPOLATOR);
		anim.setDuration(200L);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				mIsAnimatingOut = true;
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mIsAnimatingOut = false;
				// GONE is set only when the animation ends, so the button stays VISIBLE until
				// then.
				button.setVisibility(View.GONE);
			}

			@Override public void onAnimationRepeat(Animation animation) {

			}

		});
		button.startAnimation(anim);
	}

	private void animateIn(FloatingActionButton button) {
		// The button is made VISIBLE before its animation starts, so the slide-in is drawn.
		button.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(button.getContext(), R.anim.push_bottom_in);
		anim.setDuration(200L);
		anim.setInterpolator(INTERPOLATOR);
		button.startAnimation(anim);
	}

}
