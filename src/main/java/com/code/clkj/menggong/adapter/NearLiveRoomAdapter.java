/*
 * Shows a list of Room objects in a RecyclerView, with one live_room_item row per room.
 * onCreateViewHolder inflates a row and ViewHolder looks up its views once. onBindViewHolder then
 * writes each position's distance into a recycled holder, and getItemCount reports the list size.
 */
package com.code.clkj.menggong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.bean.Room;

import java.util.List;

public class NearLiveRoomAdapter extends RecyclerView.Adapter<NearLiveRoomAdapter.ViewHolder> {
    /**
     * Held by reference, so changes to the caller's list appear only once the adapter is notified.
     */
    private List<Room> mRoom;

    public NearLiveRoomAdapter(List<Room> room){
        mRoom = room;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView mLiveRoomIcon;
        private TextView mDistance;
        public ViewHolder(View view){
            super(view);
            mLiveRoomIcon = (ImageView) view.findViewById(R.id.mLiveRoomIcon);
            mDistance = (TextView) view.findViewById(R.id.mDistance);
        }
    }
    @Override
    public NearLiveRoomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_room_item,parent,false);
        return new NearLiveRoomAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NearLiveRoomAdapter.ViewHolder holder, int position) {
        holder.mDistance.setText(mRoom.get(position).getDistance());
    }

    @Override
    public int getItemCount() {
        return mRoom.size();
    }


}
