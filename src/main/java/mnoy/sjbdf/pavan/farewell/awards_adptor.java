/*
 * Binds three parallel string arrays (image url, award name, person name) to rows of the awards
 * layout. Each bind loads the image with Picasso, fills both text views and animates the row by
 * scroll direction, which it tracks through lastPosition.
 */
package mnoy.sjbdf.pavan.farewell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class awards_adptor extends RecyclerView.Adapter<awards_adptor.viewholder> {


    private Context context;
    /**
     * These 100-slot defaults are replaced by the constructor's arrays before any use.
     */
    private  String[] url=new String[100];
    private  String[] awardname=new String[100];
    private String[] name=new String[100];
    /**
     * Starts at -1 so the first bound row, position 0, counts as moving forward.
     */
    int lastPosition=-1;


    public awards_adptor(Context context, String[] url, String[] awardname, String[] name) {
        this.context = context;
        this.url=url;
        this.awardname=awardname;
        this.name=name;
    }

    @NonNull
    @Override
    public awards_adptor.viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.awards,viewGroup,false);
        return new awards_adptor.viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull awards_adptor.viewholder viewholder, int position) {
        // Picasso shows the progress_animation drawable until the image at url[position] has
        // loaded.
        Picasso.get().load(url[position]).placeholder(R.drawable.progress_animation).into(viewholder.imageView);
        viewholder.name.setText(name[position]);
        viewholder.award_name.setText(awardname[position]);

        setAnimation(viewholder.itemView,position);
    }


    @Override
    public int getItemCount() {
        // The row count comes from url alone, so awardname and name must be at least as long.
        return url.length;
    }

    /**
     * Binding rows 0, 1, 2 slides each in from the left; binding row 1 after that slides it out to
     * the right. A repeated position matches neither test and is not animated, and once the first
     * branch runs the second is false.
     */
    private void setAnimation(View viewToAnimate, int position){
        if(position<lastPosition){
            Animation animation = AnimationUtils.loadAnimation(context,android.R.anim.slide_out_right);

            viewToAnimate.startAnimation(animation);
            lastPosition=position;
        }
        if(position>lastPosition){
            Animation animation = AnimationUtils.loadAnimation(context,android.R.anim.slide_in_left);

            viewToAnimate.startAnimation(animation);
            lastPosition=position;
        }
    }

    public class viewholder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView award_name,name;
        /**
         * Views are looked up once when a row is inflated and reused on every bind.
         */
        public viewholder(@NonNull View itemView) {
            super(itemView);
            award_name=itemView.findViewById(R.id.award_name);
            name=itemView.findViewById(R.id.names);

            imageView=itemView.findViewById(R.id.imageView5);


        }
    }
}
