/*
 * Binds a list of newitem objects to a RecyclerView of image cells built in code. Binding sets
 * each cell's drawable and a click listener. The click passes the view, the drawable id and the
 * item number to whatever listener is registered at that moment.
 */
package com.jalrania.womenpolicedress.photosuit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.jalrania.womenpolicedress.photosuit.newitem;

import java.util.List;

/**
 * Grid of pictures: shows each newitem's image and reports a tap as (view, the item's drawable
 * id, its number). The ads list is kept for the caller; no ad is shown here.
 */
public class OfflineAdapt1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	/**
	 * Holds Objects, but onBindViewHolder casts each one to newitem, so any other element type
	 * throws ClassCastException when it is bound.
	 */
	private List<Object> items;
	private OnRecyclerViewItemClickListener listener;

	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View v, int pos, int val);
	}

	/**
	 * The ads list is accepted but never stored or read.
	 */
	public OfflineAdapt1(Context context, List<Object> items, List<UnifiedNativeAd> ads) {
		this.context = context;
		this.items = items;
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView image = new ImageView(context);
		// The row height is a third of the screen width, so a 1080 px wide screen gives 360 px
		// rows. The width fills the parent column.
		int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
		image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setPadding(8, 8, 8, 8);
		return new RecyclerView.ViewHolder(image) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final newitem item = (newitem) items.get(position);
		((ImageView) holder.itemView).setImageResource(item.getImage());
		// The listener field is read at tap time, not at bind time, so setOnItemClickListener may
		// be called after binding. With no listener set, taps are ignored.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The pos argument receives the drawable id, not the adapter position.
					listener.onItemClick(v, item.getImage(), item.getNumber());
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
