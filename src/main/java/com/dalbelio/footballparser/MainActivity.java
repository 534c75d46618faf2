/*
 * Shows the group standings table. On creation it starts a ParserFootball task for a fixed CSV
 * path. OnGetData turns each row into one GroupModel per team and puts them in an Adapter with a
 * scroll listener.
 */
package com.dalbelio.footballparser;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.dalbelio.adapter.Adapter;
import com.dalbelio.adapter.ListAdapterScrollListener;
import com.dalbelio.worldcupfootballresult.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements ParserFootball.onCompleteNotify {
	ListView mListView;
	AdControllerPanel_test mAdControllerPanel_test;
	int pos = 0;
	ArrayList<GroupModel> mArrayList = new ArrayList<GroupModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_main);
		new ParserFootball(MainActivity.this, MainActivity.this, "2014/group_fifa_s.csv").execute(MainActivity.this);
		mListView = (ListView) findViewById(R.id.listView_group_table);
	}

	@Override
	public void OnGetData(final List<String[]> rows) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Removes the first row before the emptiness check, so a file that holds only that
				// row still reports no data.
				if (rows != null && rows.size() != 0)
					rows.remove(0);
				if (rows == null || rows.size() == 0) {
					Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
				} else {
					for (String[] ss : rows) {
						setReuslts(ss);
					}
					Adapter adapter = new Adapter(getApplicationContext(), mArrayList);
					mListView.setAdapter(adapter);
					mListView.setOnScrollListener(new ListAdapterScrollListener(adapter));
				}
				
			}
		});
	}
	/**
	 * Expects ss[0] to be the group label, ss[1] the team names joined by hyphens, and one result
	 * string per team from ss[2] on. For example, ["A","X-Y","3-2-1-0-5-7","3-1-1-1-2-4"] yields
	 * two models: only X carries "A", and both use ss[1] as imageUrl.
	 */
	private void setReuslts(String[] ss) {
		String[] split = ss[1].split("-");
		for (int i = 0; i < split.length; i++) {
			mArrayList.add(new GroupModel(i == 0 ? ss[0] : "", split[i], ss[i + 2], ss[1]));
		}
	}
}
