/*
 * RecyclerView adapter with one row per entry of an image-URL array. Each row is inflated from the
 * photo layout, and Picasso fills its ImageView, showing the progress drawable until the image
 * arrives. The array reference is kept as passed, so getItemCount is its length.
 */
package mnoy.sjbdf.pavan.farewell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows one picture per image link, loaded by Picasso.
 */
public class photo extends RecyclerView.Adapter<photo.viewholder> {

    private Context context;
    private String[] links;

    public photo(Context context, String[] links) {
        this.context = context;
        this.links = links;
    }

    @NonNull
    @Override
    public photo.viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.photo, viewGroup, false);
        return new photo.viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull photo.viewholder viewholder, int position) {
        // Picasso cancels any earlier request into a recycled ImageView, so a fast scroll cannot
        // leave an old row's picture here.
        Picasso.get().load(links[position]).placeholder(R.drawable.progress_animation).into(viewholder.imageView);
    }

    @Override
    public int getItemCount() {
        return links.length;
    }

    public class viewholder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public viewholder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.photo);
        }
    }
}
