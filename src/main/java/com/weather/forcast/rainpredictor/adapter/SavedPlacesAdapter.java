/*
 * Lists saved places with a remove button, reading all of them from the Room DAO when the adapter
 * is built. A home place gets a home icon and no remove button. Any other place gets a location
 * icon and a button that asks for confirmation before deleting. On confirmation, the same place is
 * removed from the in-memory list and from the database, and the list is redrawn.
 */
package com.weather.forcast.rainpredictor.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.models.SavedPlaces;
import com.weather.forcast.rainpredictor.room.SavedPlacesDao;
import com.weather.forcast.rainpredictor.room.WeatherDb;

import java.util.List;

public class SavedPlacesAdapter extends RecyclerView.Adapter<SavedPlacesAdapter.SPA_ViewHolder> {

    private Context context;
    private List<SavedPlaces> dataList;
    private SavedPlacesDao savedPlacesDao;

    public SavedPlacesAdapter(Context context) {
        this.context = context;
        WeatherDb weatherDb = WeatherDb.getInstance(context);
        this.savedPlacesDao = weatherDb.savedPlacesDao();
        // The list is fetched once here and kept. The only later change the adapter makes to it is
        // the removal in the confirmation dialog.
        this.dataList = savedPlacesDao.getAll();
    }

    @NonNull
    @Override
    public SPA_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SPA_ViewHolder(LayoutInflater.from(context).inflate(R.layout.li_saved_places, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SPA_ViewHolder holder, int position) {
        holder.setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // Treats a null result from the DAO as an empty list.
        return dataList == null ? 0 : dataList.size();
    }

    class SPA_ViewHolder extends RecyclerView.ViewHolder {

        ImageView removeBtn;
        TextView nameTv;

        SPA_ViewHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.nameTv);
            removeBtn = view.findViewById(R.id.removeBtn);
        }

        void setData(final SavedPlaces place) {
            nameTv.setText(place.getName());
            // Both branches set the icon and the button visibility because holders are recycled
            // and could otherwise keep a previous place's state.
            if (place.isHome()) {
                nameTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home, 0, 0, 0);
                removeBtn.setVisibility(View.GONE);
            } else {
                nameTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0);
                removeBtn.setVisibility(View.VISIBLE);
            }
            // A new listener is attached on every bind and captures this place, so a recycled
            // holder's button acts on the place it currently shows.
            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(context)
                            .setTitle("Remove Place")
                            .setMessage("Do you want to remove this place?")
                            .setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The in-memory list is changed first, by equals, so the
                                    // redraw below no longer includes the place; the DAO delete is
                                    // then asked to remove it from the database.
                                    dataList.remove(place);
                                    savedPlacesDao.delete(place);
                                    // Redraws every row rather than one removal, since the row's
                                    // position is not tracked in this listener.
                                    notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                }
            });
        }
    }
}
