/*
 * Binds each MultiplePDF of the given list to an item_download_pdf row with its title, its icon
 * and a divider, and hands row taps with the tapped PDF to a single listener. The list is kept as
 * passed and never changed here, so the row count is its current size.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.MultiplePDF;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists a video's PDFs with title and icon; a tap passes the chosen PDF to the listener.
 */
public class ResourcesAdapter extends RecyclerView.Adapter<ResourcesAdapter.ViewHolder> {

    /**
     * Assigned directly in the constructor, so changes the caller makes to this list appear after
     * a notify call.
     */
    private final ArrayList<MultiplePDF> multiplePDFArrayList;
    private OnItemClickListener mItemClickListener;

    public ResourcesAdapter(ArrayList<MultiplePDF> pdfArrayList) {
        this.multiplePDFArrayList = pdfArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_pdf, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click lambda keeps this bind's item.
        final MultiplePDF multiplePDF = multiplePDFArrayList.get(position);

        if (multiplePDF.getTitle() != null) {
            // Without a title the text view keeps what it showed before.
            holder.tv_pdf_name.setText(multiplePDF.getTitle());
        }
        // Picasso refuses an empty path, so only a non-empty icon url is loaded.
        if (multiplePDF.getUpload_icon() != null && !multiplePDF.getUpload_icon().isEmpty()) {
            Picasso.get().load(multiplePDF.getUpload_icon()).into(holder.iv_pdf_logo);
        }

        // hide the divider under the last item
        if (position == getItemCount() - 1) {
            holder.view_bottom.setVisibility(View.GONE);
        } else {
            // Set back to visible because a recycled row may arrive with the divider hidden from
            // when it was the last row.
            holder.view_bottom.setVisibility(View.VISIBLE);
        }

        // Clicks need SetOnItemClickListener called first.
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, position, multiplePDF));
    }

    @Override
    public int getItemCount() {
        return multiplePDFArrayList.size();
    }

    /**
     * A single listener field, so a later call replaces the earlier one.
     */
    public void SetOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MultiplePDF multiplePDF);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_pdf_name;
        private final ImageView iv_pdf_logo;
        private final View view_bottom;

        public ViewHolder(View view) {
            super(view);
            tv_pdf_name = view.findViewById(R.id.tv_pdf_name);
            iv_pdf_logo = view.findViewById(R.id.iv_pdf_logo);
            view_bottom = view.findViewById(R.id.view_bottom);
        }
    }
}
