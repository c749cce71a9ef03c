/*
 * Supplies a grid widget with one row per model in the given list, showing each model's image,
 * fetched by URL with Picasso, and its name. The list is held by reference, so the count and the
 * rows follow whatever it holds when the grid asks. Rows are recycled: a new row view is inflated
 * only when none is passed in, and its holder is stored as that view's tag so later calls can read
 * it back.
 */
package com.apps.sampleapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.sampleapp.R;
import com.apps.sampleapp.model.ImagesResultsModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DashboardGridAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Activity activity;
    private List<ImagesResultsModel> imagesList;

    public DashboardGridAdapter(Activity activity,List<ImagesResultsModel> imagesList) {
        this.activity = activity;
        this.imagesList = imagesList;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public ImagesResultsModel getItem(int position) {
        return imagesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Either path leaves a holder whose fields point at the views of the row being returned,
        // whether it was just inflated or recycled.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_dashboard_grid_vw, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (DashboardGridAdapter.ViewHolder) convertView.getTag();

        // The placeholder replaces a recycled row's old picture while the new one loads, and it
        // stays in place if the load fails.
        Picasso.with(activity).load(imagesList.get(position).getImageUrl()).placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder).into(holder.gridImgvw);

        holder.nameTxtVw.setText(imagesList.get(position).getName());
        return convertView;
    }



    /**
     * Holds the two views of one row; its fields are filled by the generated binding when the
     * constructor runs.
     */
    class ViewHolder {
        @BindView(R.id.img_vw_grid)
        ImageView gridImgvw;
        @BindView(R.id.txt_vw_name)
        TextView nameTxtVw;

        public ViewHolder(View convertVw) {
            ButterKnife.bind(this, convertVw);
        }
    }
}
