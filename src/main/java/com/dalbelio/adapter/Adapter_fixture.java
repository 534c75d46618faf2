/*
 * Binds each String[] match entry to a fixture_list_item row: two team names with their flags, two
 * score columns, a result or "VS" marker with a coloured background, an optional date, and a
 * time-and-group line. Fields are read by fixed index (0 date, 1 time, 2 and 3 teams, 4 result, 6
 * and 7 scores, 9 group), so each array needs at least ten elements. Every widget is set again on
 * each call because ListView recycles rows. Both scroll hooks are empty, so scrolling triggers no
 * extra work.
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

import com.dalbelio.worldcupfootballresult.R;

import java.util.ArrayList;

public class Adapter_fixture extends AbstactListAdapter {

	private final LayoutInflater mInflater;
	/**
	 * The constructor replaces this with the caller's list itself; positions index straight into
	 * it.
	 */
	public ArrayList<String[]> detailsDataAll = new ArrayList<String[]>();

	public Adapter_fixture(Context context, ArrayList<String[]> alldata) {
		super(context);
		detailsDataAll = alldata;
		mInflater = LayoutInflater.from(context);// 得到一个LayoutInfalter对象用来导入布局

	}

	@Override
	public int getCount() {
		return detailsDataAll.size();
	}

	@Override
	public Object getItem(int position) {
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
			convertView = mInflater.inflate(R.layout.fixture_list_item, null);// 导入布局并赋值给convertview
			holder = new ViewHolder();

			holder.icon1 = (ImageView) convertView.findViewById(R.id.img_cou1);
			holder.icon2 = (ImageView) convertView.findViewById(R.id.img_cou2);
			
			holder.team1 = (TextView) convertView
					.findViewById(R.id.textView_team1);
			holder.team2 = (TextView) convertView
					.findViewById(R.id.textView_team2);
			holder.time = (TextView) convertView
					.findViewById(R.id.textView_time);

			holder.date = (TextView) convertView
					.findViewById(R.id.textView_date);
			
			holder.score1 = (TextView) convertView.findViewById(R.id.textView_team_score1);
			holder.score2 = (TextView) convertView.findViewById(R.id.textView_team_score2);
			
			
			holder.result = (TextView) convertView
					.findViewById(R.id.textView_result);

			convertView.setTag(holder);// 给convertView添加一个标签，是ViewHolder类型

		} else {
			holder = (ViewHolder) convertView.getTag(); // 取出ViewHolder对象,节约了通过资源ID来重复寻找的时间。
		}

		String[] mpModel = detailsDataAll.get(position);

		Typeface font = Typeface.createFromAsset(context.getAssets(),
				"font.ttf");

		holder.team1.setText(mpModel[2]);
		holder.team1.setSingleLine(true);
		
		holder.team2.setText(mpModel[3]);
		holder.team2.setSingleLine(true);
		

		
		// Each dash becomes a line break, so "2-1" is shown on two lines as 2 and 1.
		holder.score1.setText(mpModel[6].replaceAll("-", "\n"));
		holder.score2.setText(mpModel[7].replaceAll("-", "\n"));

		holder.team1.setTypeface(font);
		holder.team2.setTypeface(font);

		holder.score1.setTypeface(font);
		holder.score2.setTypeface(font);

		try {
			// The flag name is the team's first word lowercased, e.g. "Costa Rica" gives "costa";
			// a missing drawable falls back to blank_flag, so a recycled row never keeps the
			// previous team's flag.
			String imgName = mpModel[2].split(" ")[0].replaceAll(" ", "");
			Drawable d = context.getResources().getDrawable(
					context.getResources().getIdentifier(
							imgName.toLowerCase(), "drawable",
							context.getPackageName()));
			holder.icon1.setImageDrawable(d);
		} catch (Resources.NotFoundException e) {
			holder.icon1.setImageResource(R.drawable.blank_flag);
			e.printStackTrace();
		}
		try {
			String imgName = mpModel[3].split(" ")[0].replaceAll(" ", "");
			Drawable d = context.getResources().getDrawable(
					context.getResources().getIdentifier(
							imgName.toLowerCase(), "drawable",
							context.getPackageName()));
			holder.icon2.setImageDrawable(d);
		} catch (Resources.NotFoundException e) {
			holder.icon2.setImageResource(R.drawable.blank_flag);
			e.printStackTrace();
		}
		
		holder.result.setTypeface(font);
		holder.date.setTypeface(font);
		
		// "x" in the result field shows "VS" on a green background; any other value is shown as is
		// on red. The background view is looked up on each call because ViewHolder does not hold
		// it.
		if(mpModel[4].equals("x")){
			holder.result.setText("VS");
			
			convertView.findViewById(R.id.layout_team1).setBackgroundResource(R.drawable.group_vs_green);
			
		}else{
			holder.result.setText(mpModel[4]);
			
			convertView.findViewById(R.id.layout_team1).setBackgroundResource(R.drawable.group_vs_red);
			
		}
		
		// The date is hidden when empty or "x" after trimming, so " x " hides it too; VISIBLE is
		// set again otherwise because the row may be a recycled, hidden one.
		if(mpModel[0].length()==0||mpModel[0].trim().equals("x")){
			holder.date.setVisibility(View.GONE);
		}else{
			holder.date.setVisibility(View.VISIBLE);
			holder.date.setText(mpModel[0]);
		}
	
		holder.time.setTypeface(font);
		// Example: time "16:00" and group "A" give "16:00" above "Group-A".
		holder.time.setText(mpModel[1]+"\nGroup-"+mpModel[9]);
		

		return convertView;
	}

	@Override
	public void scrollIdle(AbsListView view) {

	}

	@Override
	public void setScrollStatus(boolean scrolling) {

	}

	// ViewHolder 类就是用来装载你自己排列的控件的类。你能用他来省却通过ID访问各个widget的时间。
	static class ViewHolder {
		TextView team1, team2, time, score1,score2, draw, lose, gd, result, group,date;

		ImageView icon1,icon2;
	}

}
