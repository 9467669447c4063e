/*
 * Binds rows of a RecyclerView, each showing two pictures from drawable resource ids with a text
 * label under each, and animates rows as they bind. Tapping a picture shows a loading gif in the
 * host activity. It then reads a link from Firebase Realtime Database at "photolinkes/" plus that
 * picture's label. Next it opens the profile activity with the link and label as extras and a
 * shared-element transition from the tapped picture. The context must be an Activity, since clicks
 * cast it to one to find the gif and start the transition.
 */
package mnoy.sjbdf.pavan.farewell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.squareup.picasso.Picasso;

import pl.droidsonroids.gif.GifImageView;

public class grid extends RecyclerView.Adapter<grid.gridViewHolder> {
    private Context context;
    /**
     * The constructor replaces both arrays. They hold drawable resource ids passed to
     * Picasso.load, and the length of mData sets the item count.
     */
    private int[] mData=new int[100];
    private int[] data=new int[100];
    /**
     * Labels shown under the two pictures. Like data, each must have at least as many entries as
     * mData, or binding a later row throws ArrayIndexOutOfBoundsException.
     */
    private String[] roll_no=new String[100];
    private String[] roll_no1=new String[100];
    /**
     * Position of the last row that was animated. Starting at -1 makes the first bound row,
     * position 0, slide in.
     */
    private int lastPosition = -1;
    private RecyclerView r;
    grid(Context context, int[] mData, int[] d, String[] r, String[] r1, RecyclerView rv){
        this.context=context;
        this.mData=mData;
        this.data=d;
        this.roll_no=r;
        this.roll_no1=r1;
        this.r=rv;
        // The database handle is created here so every holder's click can read through it later.
        database=FirebaseDatabase.getInstance();
        storage=FirebaseStorage.getInstance();
        storageRef=storage.getReference();
    }
    @NonNull
    @Override
    public gridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(context).inflate(R.layout.grid,parent,false);
        return new gridViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull gridViewHolder holder, int position) {
        // Picasso loads the resource ids asynchronously and scales both pictures to 128 by 116
        // pixels.
        Picasso.get().load(mData[position]).resize(128,116).into(holder.imageView);
        Picasso.get().load(data[position]).resize(128,116).into(holder.im);
        holder.roll_no.setText(roll_no[position]);
        holder.roll_no1.setText(roll_no1[position]);
        setAnimation(holder.itemView, position);
        // One zoom animation object is loaded and started on both pictures, so they play together.
        Animation animBlinkIn_icon = AnimationUtils.loadAnimation(context, R.anim.zoom);
        holder.imageView.startAnimation(animBlinkIn_icon);
        holder.im.startAnimation(animBlinkIn_icon);

    }

    @Override
    public int getItemCount() {
        return mData.length;
    }

    public class gridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView imageView;
        ImageView im;
        TextView roll_no,roll_no1;
        GifImageView gifImageView;
        gridViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.imageView);
            im=itemView.findViewById(R.id.imageView1);
            roll_no=itemView.findViewById(R.id.textView);
            roll_no1=itemView.findViewById(R.id.textView1);
            imageView.setOnClickListener(this);
            im.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both pictures share this listener, so the clicked view's id picks which label to
            // look up.
            if(v.getId()==imageView.getId()){
                gifImageView=((Activity)context).findViewById(R.id.load);
                gifImageView.setVisibility(View.VISIBLE);
                // Each picture uses the label beneath it: the right-hand picture (imageView) its
                // textView1, the left-hand one (imageView1) its textView.
                links(roll_no1.getText().toString(),roll_no1.getText().toString(),imageView.getId());

            }
            else if(im.getId()==v.getId()){
                gifImageView=((Activity)context).findViewById(R.id.load);
                gifImageView.setVisibility(View.VISIBLE);
                links(roll_no.getText().toString(),roll_no.getText().toString(),im.getId());
            }
        }
        private void links(String label,String roll,int id){
            // databaseReference is an adapter field shared by all holders, and each click
            // overwrites it before adding its listener.
            databaseReference=database.getReference("photolinkes/"+label);
            // The link is read once, so a later change at that path opens no profile. onCancelled
            // hides the loading gif.
            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // A path with no value gives a null link, which is still passed on to
                    // gotoprofile.
                    String link=dataSnapshot.getValue(String.class);
                    gotoprofile(link,roll,id);

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    gifImageView.setVisibility(View.GONE);

                }
            });

        }
        private void gotoprofile(String links,String roll,int id){
            Intent i=new Intent(context,profile.class);
            ActivityOptionsCompat ac;
            // The transition uses the tapped picture and its transition name, so the profile
            // screen can animate from it.
            if(id==im.getId()){
               ac=ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)context, im, ViewCompat.getTransitionName(im));
            }
            else{
                ac=ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)context, imageView, ViewCompat.getTransitionName(imageView));
            }
            // these entries have no profile to open, so only the loading indicator is hidden
            if(roll.compareTo("cse")==0||roll.compareTo("14191A0522")==0||roll.compareTo("14191A0503")==0||roll.compareTo("14191A0544")==0||roll.compareTo("15195A0505")==0||roll.compareTo("15195A0506")==0){
                gifImageView.setVisibility(View.GONE);
            }
            else {
                // The profile activity receives the link under "links" and the label under "roll";
                // the gif is hidden before the activity starts.
                i.putExtra("links",links);
                i.putExtra("roll",roll);
                gifImageView.setVisibility(View.GONE);
                context.startActivity(i,ac.toBundle());
            }
        }
    }
    private FirebaseDatabase database;
    private FirebaseStorage storage;
    private StorageReference storageRef;
    private DatabaseReference databaseReference;

    /**
     * At most one branch runs per call: the first sets lastPosition to position, so the second
     * comparison is then false, and equal positions animate nothing. Scrolling down binds 3 after
     * 2 and slides it in from the left; jumping back to bind 1 after 5 slides it out to the right.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position < lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
