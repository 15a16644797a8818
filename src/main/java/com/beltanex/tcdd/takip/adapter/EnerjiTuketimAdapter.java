/*
 * Binds a list of Enerji records to cards in a RecyclerView, one card per record. Each card gets
 * an alternating background colour by row position, and the departure and arrival times are
 * formatted with one shared SimpleDateFormat. updateData swaps in a new list and redraws every
 * row.
 */
package com.beltanex.tcdd.takip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltanex.tcdd.takip.R;
import com.beltanex.tcdd.takip.lokowebservice.model.Enerji;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class EnerjiTuketimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "tcdd.app.EnerjiTuketimAdapter";
    /**
     * The pattern gives day.month.year then a 24-hour time with seconds.
     */
    public static final String DATE_FORMAT = "dd.MM.yyyy HH:mm:ss";
    List<Enerji> lstTuketim;
    Context context;
    /**
     * One formatter is reused for every bind instead of being built per row.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);

    public EnerjiTuketimAdapter(ArrayList<Enerji> lstTuketim, Context context) {
        this.lstTuketim = lstTuketim;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.card_enerji_tuketim_item, parent, false);
        return new TuketimViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Parity picks the card colour below: position 3 gives 1 and the first colour, position 4
        // gives 0 and the second.
        int parity = position % 2;
        Log.d(TAG, "onBindViewHolder: position % 2 == 1: " + parity);
        final Enerji tuketim = lstTuketim.get(position);
        // The cast holds because onCreateViewHolder only ever returns TuketimViewHolder.
        TuketimViewHolder vh = (TuketimViewHolder) holder;
        // The first field shows the record's lokomotifId, not a row counter.
        vh.tvSira.setText(String.valueOf(tuketim.lokomotifId));
        vh.tvTrenNo.setText(tuketim.trenNo);
        vh.tvTrenTipi.setText(tuketim.trenTipi);
        vh.tvSeyirSuresi.setText(tuketim.orerSuresi);
        // Values go through String.valueOf because setText(int) would treat an int as a string
        // resource id.
        vh.tvYakitTuketim.setText(String.valueOf(tuketim.tuketim));
        vh.tvOrtalama.setText(String.valueOf(tuketim.lTHamtonMesafe));
        //even kontrolu
        String color = parity == 1 ? "#ACDAF1" : "#F3D1C6";
        vh.cvTuketim.setBackgroundColor(Color.parseColor(color));
        vh.tvCikisIstasyon.setText(tuketim.cikisIstasyon);
        // DateFormat.format(Object) accepts only a Date or a Number, so both timestamp fields must
        // hold one of those.
        vh.tvCikisTarihi.setText(dateFormat.format(tuketim.cikisIstasyonTarihSaat));
        vh.tvVarisIstasyon.setText(tuketim.varisIstasyon);
        vh.tvVarisTarihi.setText(dateFormat.format(tuketim.varisIstasyonTarihSaat));
        vh.tvHamTon.setText(String.valueOf(tuketim.hamTon));
    }

    @Override
    public int getItemCount() {
        return lstTuketim.size();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes by the caller show on the
     * next bind. notifyDataSetChanged rebinds all rows.
     */
    public void updateData(List<Enerji> list) {
        lstTuketim = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up each card's child views once when the card is inflated, so binding only sets
     * values.
     */
    public class TuketimViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSira, tvTrenTipi, tvTrenNo, tvCikisIstasyon, tvCikisTarihi, tvHamTon,
                tvSeyirSuresi, tvYakitTuketim, tvOrtalama, tvVarisIstasyon, tvVarisTarihi;
        public View vBolu;
        public CardView cvTuketim;

        public TuketimViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSira = itemView.findViewById(R.id.tvSira);
            tvTrenTipi = itemView.findViewById(R.id.tvTrenTipi);
            tvTrenNo = itemView.findViewById(R.id.tvTrenNo);
            tvCikisIstasyon = itemView.findViewById(R.id.tvCikisIstasyon);
            tvCikisTarihi = itemView.findViewById(R.id.tvCikisTarihi);
            tvSeyirSuresi = itemView.findViewById(R.id.tvSeyirSuresi);
            tvYakitTuketim = itemView.findViewById(R.id.tvYakitTuketim);
            vBolu = itemView.findViewById(R.id.vBolu);
            tvHamTon = itemView.findViewById(R.id.tvHamTon);
            tvOrtalama = itemView.findViewById(R.id.tvOrtalama);
            tvVarisIstasyon = itemView.findViewById(R.id.tvVarisIstasyon);
            tvVarisTarihi = itemView.findViewById(R.id.tvVarisTarihi);
            cvTuketim = itemView.findViewById(R.id.cvTuketim);
        }
    }
}
