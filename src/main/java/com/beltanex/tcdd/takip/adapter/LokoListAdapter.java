/*
 * Shows locomotives in a searchable list where each row's text, visibility and border colour
 * follow its working time and working flag. The adapter keeps three list references: the full
 * list, the visible list it binds from, and the last filter result. The filter matches on Kod or
 * BolgeAd and, once published, replaces the visible list. updateDataSet resets the visible list to
 * a new full copy. Tapping a row stores the locomotive in the static SecilenLokomotif and opens a
 * support action mode whose items act on that stored locomotive.
 */
package com.beltanex.tcdd.takip.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltanex.tcdd.takip.LokomotifListesiActivity;
import com.beltanex.tcdd.takip.R;
import com.beltanex.tcdd.takip.Util;
import com.beltanex.tcdd.takip.lokowebservice.model.Lokomotif;

import java.util.ArrayList;
import java.util.List;

public class LokoListAdapter extends RecyclerView.Adapter implements Filterable {


    final String TAG = LokoListAdapter.class.getCanonicalName();

    List<Lokomotif> lstLokomotif;
    List<Lokomotif> lstLokomotifAll;
    /**
     * Static, so it is shared by every adapter instance. Click and long click set it, and the
     * action-mode callback reads it, so it must be set before a menu item is chosen.
     */
    public static Lokomotif SecilenLokomotif;
    List<Lokomotif> lstLokomotifFiltered;
    LokomotifListesiActivity ctx;

    public LokoListAdapter(LokomotifListesiActivity ctx, List<Lokomotif> lstLokomotif) {

        this.ctx = ctx;
        // The visible list starts as the same object as the full list; updateDataSet puts a new
        // full list in its place, so a filter running meanwhile goes on over the old one.
        this.lstLokomotifAll = lstLokomotif;
        this.lstLokomotif = lstLokomotifAll;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lower-casing both the query and the fields makes the match case-insensitive.
                // Filter runs this method on a worker thread and publishResults on the UI thread.
                String charString = charSequence.toString().toLowerCase();
                // An empty query returns the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    lstLokomotifFiltered = lstLokomotifAll;
                } else {
                    lstLokomotifFiltered = new ArrayList<>();
                    for (Lokomotif lokomotif : lstLokomotifAll) {
                        // A substring match on either field is enough. For example, query "ank"
                        // keeps any row whose Kod or BolgeAd contains "ank" in any case.
                        if (lokomotif.Kod.toLowerCase().contains(charString) || lokomotif.BolgeAd.toLowerCase().contains(charString)) {
                            lstLokomotifFiltered.add(lokomotif);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = lstLokomotifFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The unchecked cast holds because performFiltering always stores a
                // List<Lokomotif>.
                lstLokomotif = (List<Lokomotif>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Veri güncellemesi yapar.
     */
    public void updateDataSet(List<Lokomotif> newLstLokomotif) {
        // Replaces the full list with a copy, then points the visible list back at it, so any
        // active filter is dropped.
        lstLokomotifAll = new ArrayList<>(newLstLokomotif);
        lstLokomotif = lstLokomotifAll;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LokoListViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        final View view = inflater.inflate(R.layout.loko_list_item, null);
        return new LokoListViewHolder(view, ctx);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The position indexes the visible list, which may be a filter result.
        final Lokomotif lokomotif = lstLokomotif.get(position);
        final LokoListViewHolder vh = (LokoListViewHolder) holder;
        // The row index is kept only for logging when the context menu is built.
        vh.Position = position;
        vh.tvStatus_running.setText(lokomotif.Calisma_Zaman);
        vh.tvStatus_stopped.setText(lokomotif.Calisma_Zaman);

        // Both status views get the same text and exactly one is shown. Equality with the
        // zero-duration literal shows the stopped view. Calling equals on the literal also copes
        // with a null Calisma_Zaman, which shows the running view.
        if ("0 GUN 00:00:00".equals(lokomotif.Calisma_Zaman)) {
            vh.tvStatus_running.setVisibility(View.GONE);
            vh.tvStatus_stopped.setVisibility(View.VISIBLE);
        } else {
            vh.tvStatus_running.setVisibility(View.VISIBLE);
            vh.tvStatus_stopped.setVisibility(View.GONE);
        }

        vh.tvPlate_running.setText(lokomotif.Kod);
        vh.tvPlate_stopped.setText(lokomotif.Kod);
        // The plate colour variant depends only on Calisma_Durum, independent of the time check
        // above.
        if (lokomotif.Calisma_Durum) {//plaka yazi rengi;     ('green text' when: normal engine working mode, 'red text' when: engine is stopped)
            vh.tvPlate_running.setVisibility(View.VISIBLE);
            vh.tvPlate_stopped.setVisibility(View.GONE);
        } else {
            vh.tvPlate_running.setVisibility(View.GONE);
            vh.tvPlate_stopped.setVisibility(View.VISIBLE);
        }
        // Both signals must agree for red or green. For example, a non-zero time with
        // Calisma_Durum false falls through to the white case.
        if ("0 GUN 00:00:00".equals(lokomotif.Calisma_Zaman) && !lokomotif.Calisma_Durum) {
            //offline('red border color'): if locomotive is off/dont work no more
            vh.vwOnlineBorder.setBackgroundColor(Color.parseColor("#CC0000"));
        } else if (!"0 GUN 00:00:00".equals(lokomotif.Calisma_Zaman) && lokomotif.Calisma_Durum) {
            //online ('green border color'): When Locomotive is working and Normal engine working mode
            vh.vwOnlineBorder.setBackgroundColor(Color.parseColor("#0D720D"));
        } else {
            //other status: ('white color' border): other cases "0 GUN 00:00:00                       true"
            vh.vwOnlineBorder.setBackgroundColor(Color.WHITE);
        }
        // Odd positions use color_lokolist_even and even positions use color_lokolist_odd.
        // Context.getColor(int) exists from API level 23.
        int color = position % 2 == 1 ? ctx.getApplicationContext().getColor(R.color.color_lokolist_even) : ctx.getApplicationContext().getColor(R.color.color_lokolist_odd);
        vh.llLokomotifSatiri.setBackgroundColor(color);
        // The row is inflated with a null parent, which leaves its root without layout params, so
        // full width and wrapped height are set here.
        vh.llLokomotifSatiri.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        vh.tvRegion.setText(lokomotif.BolgeAd);
        vh.itemView.setLongClickable(true);
        // The callback holds nothing from this row; it acts on whatever SecilenLokomotif holds
        // when an item is clicked.
        final ActionMode.Callback callback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                // Reuses the bottom navigation menu and hides its locomotive-list entry.
                inflater.inflate(R.menu.nav_bottom_menu, menu);
                final MenuItem list = menu.findItem(R.id.menu_nav_bottom_loko_list);
                list.setVisible(false);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false means the menu is not updated after it is created.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                Log.i(TAG, "onActionItemClicked: " + item.getItemId() + "- " + SecilenLokomotif.Id);
                // Util decides what each item does from the stored locomotive's Id, Kod and
                // BolgeAd, and its return value reports whether the click was handled.
                return Util.lokoActionMenuItemSelected(ctx, item, SecilenLokomotif.Id, SecilenLokomotif.Kod, SecilenLokomotif.BolgeAd);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        };

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: holderrrrrrrrrrrrrrrrrrrrrr");
                // Any open action mode is closed first, so only one is open at a time, each tied
                // to the last clicked row.
                if (ctx.actionMode != null) {
                    ctx.actionMode.finish();
                }
                // The selection must be stored before the mode starts, because the callback reads
                // it.
                SecilenLokomotif = lokomotif;
                ctx.actionMode = ctx.startSupportActionMode(callback);
                ctx.actionMode.setTitle(SecilenLokomotif.Kod);
            }
        });

        vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long click unconsumed, so the view goes on to show
                // the context menu that the holder registers.
                SecilenLokomotif = lokomotif;
                Log.i(TAG, "hede: " + lokomotif.Kod + "-" + lokomotif.Id);
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null visible list counts as empty instead of throwing.
        return (lstLokomotif == null) ? 0 : lstLokomotif.size();
    }

    /**
     * Besides caching child views, the holder registers itself as the row's context-menu builder.
     */
    class LokoListViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        private final Context ctx;
        public int Position;
        View vwOnlineBorder;
        TextView tvRegion;
        TextView tvPlate_running;
        TextView tvPlate_stopped;
        TextView tvStatus_running;
        TextView tvStatus_stopped;
        LinearLayout llStatus;
        LinearLayout llButtons;
        LinearLayout llLokomotifSatiri;
        Button btnInstant;
        Button btnChart;
        Button btnEnergy;
        Button btnMap;

        public LokoListViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            ctx = context;
            findViews(itemView);
            itemView.setOnCreateContextMenuListener(this);
        }

        void findViews(View v) {
            vwOnlineBorder = v.findViewById(R.id.vwOnlineBorder);
            tvRegion = v.findViewById(R.id.tvRegion);
            tvPlate_running = v.findViewById(R.id.tvPlate_running);
            tvPlate_stopped = v.findViewById(R.id.tvPlate_stopped);
            tvStatus_running = v.findViewById(R.id.tvStatus_running);
            tvStatus_stopped = v.findViewById(R.id.tvStatus_stopped);
            btnInstant = v.findViewById(R.id.btnInstant);
            btnChart = v.findViewById(R.id.btnChart);
            btnEnergy = v.findViewById(R.id.btnEnerji);
            btnMap = v.findViewById(R.id.btnMap);
            llLokomotifSatiri = v.findViewById(R.id.llLokomotifSatiri);
            llStatus = v.findViewById(R.id.llStatus);
            llButtons = v.findViewById(R.id.llButtons);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, final ContextMenu.ContextMenuInfo menuInfo) {
            Log.i(TAG, "onCreateContextMenu: uzun onCreateContextMenu " + Position);
            // The cast requires the context passed in to be an Activity; this adapter passes its
            // LokomotifListesiActivity. Unlike the action mode, this menu keeps every item
            // visible.
            MenuInflater inflater = ((Activity) this.ctx).getMenuInflater();
            inflater.inflate(R.menu.nav_bottom_menu, menu);
        }
    }
}
