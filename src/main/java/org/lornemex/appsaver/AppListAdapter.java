/*
 * Backs a list view of apps by reading the shared lists in Globalvar rather than holding its own.
 * setAllItems stores the full list that the filter searches, and setListItems stores the list that
 * is shown. The filter builds a new list from allApps on a worker thread. publishResults then
 * swaps that list into mApps, rebuilds positionIndex and refreshes the view.
 */
package org.lornemex.appsaver;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AppListAdapter extends BaseAdapter implements Filterable{

	String TAG = "AppListAdapter";
	private LayoutInflater mInflater;
	private Filter newFilter;
	Context mContext;

	@SuppressWarnings("unused")
	private Drawable mStdImg;
	/**
	 * Stored and returned for callers only; getView takes each icon from its App instead.
	 */
	private Map<String, Drawable> mIcons;

	public AppListAdapter(Context context) {
		super();
		mInflater = LayoutInflater.from(context);
		mContext = context;
	}

	@Override
	public int getCount() {
		return  Globalvar.mApps.size();
	}

	@Override
	public Object getItem(int position) {
		return Globalvar.mApps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row index in the current list, so a row's id changes whenever filtering
		// changes mApps.
		return position;
	}

	public App getPositionApp(int position) {
		return Globalvar.mApps.get(position);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppViewHolder holder;
		// A row layout is inflated once per new row, and its view lookups are cached in the tag. A
		// recycled row reuses that holder and only has its text and icon replaced.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_row, null);
			holder = new AppViewHolder();
			holder.mTitle = (TextView) convertView.findViewById(R.id.textViewLable);
			holder.mIcon = (ImageView) convertView.findViewById(R.id.imageViewIcon);
			holder.mSize = (TextView) convertView.findViewById(R.id.size);
			holder.mpackagename = (TextView) convertView.findViewById(R.id.packagename);
			convertView.setTag(holder);
		} else {
			holder = (AppViewHolder) convertView.getTag();
		}

		// A recycled row can ask for a position past a shrunken list; the row is handed back as it is.
		if (position >= Globalvar.mApps.size()) {
			return convertView;
		}
		
		App app = Globalvar.mApps.get(position);
		holder.mTitle.setText(app.getTitle());
		holder.mSize.setText(app.getStringSize());
		holder.mIcon.setImageDrawable(app.getIcon());
		holder.mpackagename.setText(app.getPackageName());
		return convertView;
	}

	/**
	 * Stores the list reference itself in the shared field, so later edits to the caller's list
	 * show here. The notify call makes the view redraw.
	 */
	public void setListItems(List<App> list) {
		Globalvar.mApps = list;
		notifyDataSetChanged();
	}
	
	public void setAllItems(List<App> list) {
		Globalvar.allApps = list;
		notifyDataSetChanged();
	}

	public void setIcons(Map<String, Drawable> mIcons) {
		this.mIcons = mIcons;
	}

	public Map<String, Drawable> getIcons() {
		return mIcons;
	}

	class AppViewHolder {
		public TextView mTitle;
		public TextView mpackagename;
		public TextView mSize;
		public ImageView mIcon;
		public ImageView chk;
	}

	@Override
	public Filter getFilter() {
		Log.d("TAG","begin getFilter");
		// The filter is built on first request and then reused for every later search.
		if(newFilter == null){
			newFilter = new Filter(){

				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					//notify UI here.
					Log.d(TAG, "publishResults");
					// The filtered list and its position index are swapped in here, on the UI thread.
					Globalvar.mApps = (List<App>) results.values;
					// Maps each filtered index to the app's stored position. If apps at positions
					// 0, 3 and 7 match, positionIndex becomes [0, 3, 7].
					Globalvar.positionIndex = new ArrayList<Integer>();
					for (App app : Globalvar.mApps)
						Globalvar.positionIndex.add(app.getPosition());
					notifyDataSetChanged();
					Log.d(TAG, "Globalvar.mApps count:"+Globalvar.mApps.size());

				}

				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					Log.d(TAG, "performFiltering");
					// Totals are reset on every run because the selection is cleared below.
					Globalvar.total_selected_app = 0;
					Globalvar.total_size = 0;
					// Matching ignores case. For example, "Saver" becomes "saver" and matches the
					// package org.lornemex.appsaver. An empty string keeps every app.
					String s = constraint.toString().toLowerCase();
					Log.d(TAG, "constraint : " + s);
					FilterResults newFilterResults = new FilterResults();
					List<App> filteredappList = new LinkedList<App>();
					// Walks allApps in order, so the filtered list keeps the full list's order.
					for (int i = 0; i < Globalvar.allApps.size(); i++) {
						App newApp = Globalvar.allApps.get(i);
						if (s.equals("") ||  newApp.getTitle().toLowerCase().contains(s)
								|| newApp.getPackageName().toLowerCase().contains(s)){
							// Each app that is kept is unselected, so a new search clears the
							// visible selection. Apps that are filtered out keep their flag.
							newApp.selected = false;
							filteredappList.add(newApp);
						}
					}
					newFilterResults.count = filteredappList.size();
					newFilterResults.values = filteredappList;
					return newFilterResults;
				}
			};
		}
			Log.d("TAG","end getFilter");
		return newFilter;
	}

}
