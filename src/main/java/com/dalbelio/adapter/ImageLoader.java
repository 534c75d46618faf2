/*
 * For each row in the range first..last, looks up a drawable named after the first word of the
 * row's team, lowercased, and then tells the adapter that its data changed so the list redraws.
 */
package com.dalbelio.adapter;

import com.dalbelio.footballparser.GroupModel;

import java.util.ArrayList;

public class ImageLoader {
	private final AbstactListAdapter mAdapter;

	public ImageLoader(AbstactListAdapter adapter) {
		mAdapter = adapter;
	}

	// loads the flags of rows first..last, as Adapter.getView finds them, then redraws the list
	public void loadImage(int first, int last, ArrayList<GroupModel> rows) {
		// The range is clamped to the list. For example, first -1 and last 40 over 32 rows visits
		// indexes 0 to 31, and an empty list visits nothing.
		for (int i = Math.max(first, 0); i <= Math.min(last, rows.size() - 1); i++) {
			String imgName = rows.get(i).team.split(" ")[0].toLowerCase();
			int id = mAdapter.context.getResources().getIdentifier(imgName, "drawable", mAdapter.context.getPackageName());
			if (id != 0)
				mAdapter.context.getResources().getDrawable(id);
		}
		mAdapter.notifyDataSetChanged();
	}
}
