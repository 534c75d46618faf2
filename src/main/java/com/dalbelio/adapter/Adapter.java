/*
 * Turns each GroupModel in a list into a list_item_group row showing its team, counts, group
 * header and flag. getView inflates or recycles a row, reads the model at that position and
 * refills every widget, because a recycled view still carries the previous row's values. An
 * ImageLoader built with this adapter is called for positions 0 to 10 at construction, then for
 * the visible range whenever scrolling stops.
 */
package com.dalbelio.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelio.footballparser.GroupModel;
import com.dalbelio.worldcupfootballresult.R;

import java.util.ArrayList;

public class Adapter extends AbstactListAdapter {

	private final LayoutInflater mInflater;// 动态布局映射
	/**
	 * Holds the caller's list itself, not a copy, so later changes to that list show up in
	 * getCount and getView.
	 */
	public ArrayList<GroupModel> detailsDataAll = new ArrayList<GroupModel>();

	ImageLoader mLoader = null;

	public Adapter(Context context, ArrayList<GroupModel> alldata) {
		super(context);
		detailsDataAll = alldata;

		mInflater = LayoutInflater.from(context);// 得到一个LayoutInfalter对象用来导入布局

		// 创建ImageLoader对象，传入this
		mLoader = new ImageLoader(this);
		// The first request covers positions 0 to 10 before any scroll event; scrollIdle requests
		// the later ranges.
		mLoader.loadImage(0, 10, alldata); // 调用加载图片的方法

	}

	@Override
	public int getCount() {
		return detailsDataAll.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, not the GroupModel; read detailsDataAll to get the
		// row data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_group, null);// 导入布局并赋值给convertview
			holder = new ViewHolder();

			holder.name = (TextView) convertView
					.findViewById(R.id.textView_team);
			holder.play = (TextView) convertView
					.findViewById(R.id.textView_play);
			holder.win = (TextView) convertView.findViewById(R.id.textView_win);
			holder.draw = (TextView) convertView
					.findViewById(R.id.textView_draw);
			holder.lose = (TextView) convertView
					.findViewById(R.id.textView_lose);
			holder.group = (TextView) convertView
					.findViewById(R.id.textView_group);
			holder.gd = (TextView) convertView.findViewById(R.id.textView_gd);

			holder.point = (TextView) convertView
					.findViewById(R.id.textView_points);

			holder.icon = (ImageView) convertView.findViewById(R.id.flag);

			convertView.setTag(holder);// 给convertView添加一个标签，是ViewHolder类型

		} else {
			holder = (ViewHolder) convertView.getTag(); // 取出ViewHolder对象，节约了通过资源ID来重复寻找的时间。
		}

		GroupModel mpModel = detailsDataAll.get(position);

		Typeface font = Typeface.createFromAsset(context.getAssets(),
				"font.ttf");

		holder.name.setText(mpModel.team);

		holder.name.setTypeface(font);

		holder.play.setText(mpModel.play);
		holder.win.setText(mpModel.win);
		holder.draw.setText(mpModel.draw);
		holder.lose.setText(mpModel.lose);
		holder.gd.setText(mpModel.gd);
		holder.point.setText(mpModel.point);
		holder.group.setText(mpModel.group);

		// An empty group string hides the header with GONE, so it takes no space; the other branch
		// must set VISIBLE again because a recycled row may have been hidden.
		if (mpModel.group.length() == 0) {
			holder.group.setVisibility(View.GONE);
		} else {
			holder.group.setTypeface(font);
			holder.group.setVisibility(View.VISIBLE);
		}

		try {
			// The drawable name is the first word of the team, lowercased: "South Korea" gives
			// "south". If no such drawable exists, getIdentifier returns 0, getDrawable throws
			// NotFoundException, and the icon is left unchanged.
			String imgName = mpModel.team.split(" ")[0];
			Drawable d = context.getResources().getDrawable(
					context.getResources().getIdentifier(
							imgName.toLowerCase(), "drawable",
							context.getPackageName()));
			holder.icon.setImageDrawable(d);
		} catch (Resources.NotFoundException e) {

			e.printStackTrace();
		}

		return convertView;
	}

	@Override
	public void scrollIdle(AbsListView view) {
		// Passes the first and last visible positions, both inclusive, together with the whole
		// list.
		mLoader.loadImage(view.getFirstVisiblePosition(),
				view.getLastVisiblePosition(), detailsDataAll);
	}

	@Override
	public void setScrollStatus(boolean scrolling) {

	}

	// ViewHolder 类就是用来装载你自己排列的控件的类。你能用他来省却通过ID访问各个widget的时间。
	static class ViewHolder {
		TextView name, play, win, draw, lose, gd, point, group;
		ImageView icon;
	}

}
