/*
 * Fills a detail page from one key string supplied by the hosting profile activity, showing a
 * picture and a line of text for it. onCreateView inflates the layout and asks the activity for
 * the key through f1data(). A first switch turns the key into a small index, and a second switch
 * on that index picks a drawable for the ImageView and a string resource, or literal text, for the
 * TextView. The two switches must be kept in step: a key added to the first needs a matching index
 * case in the second, or nothing is shown for it.
 */
package mnoy.sjbdf.pavan.farewell;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class fragment1 extends Fragment {
    /**
     * The framework re-creates fragments through a public no-argument constructor, for instance
     * after a configuration change, so this must stay even though it does nothing.
     */
    public fragment1() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; attaching it here as well would give the view a parent before that
        // happens.
        View rootView=inflater.inflate(R.layout.fragment_fragment1,container,false);
        // The host must be a profile activity, or this cast throws ClassCastException; before the
        // fragment is attached getActivity() gives null, and the next line then throws
        // NullPointerException.
        profile pro=(profile)getActivity();
        // A null key makes the string switch below throw NullPointerException, since a switch on a
        // String calls its hashCode.
        String data=pro.f1data();
        ImageView image;
        // -1 means no key matched; the second switch has no case for it, so the picture and text
        // stay as the layout defines them. For example "14191A0509" has no case and leaves i at
        // -1.
        int i=-1;
        TextView p;
        p=rootView.findViewById(R.id.p);
        // Indexes are handed out in list order with no repeats, and keys absent from the list do
        // not use up an index. Example: "14191A0510" follows "14191A0508" directly and gets 8, not
        // 9.
        switch (data) {
            case "14191A0501":
                // Each case breaks at once; without the break the match would fall through and be
                // overwritten by the later assignments.
                i = 0;break;
            case "14191A0502":
                i = 1;break;
            case "14191A0503":
                i = 2;break;
            case "14191A0504":
                i = 3;break;
            case "14191A0505":
                i = 4;break;
            case "14191A0506":
                i = 5;break;
            case "14191A0507":
                i = 6;break;
            case "14191A0508":
                i = 7;break;
            case "14191A0510":
                i = 8;break;
            case "14191A0511":
                i = 9;break;
            case "14191A0512":
                i = 10;break;
            case "14191A0513":
                i = 11;break;
            case "14191A0514":
                i = 12;break;
            case "14191A0515":
                i = 13;break;
            case "14191A0516":
                i = 14;break;
            case "14191A0518":
                i = 15;break;
            case "14191A0519":
                i = 16;break;
            case "14191A0520":
                i = 17;break;
            case "14191A0521":
                i = 18;break;
            case "14191A0522":
                i = 19;break;
            case "14191A0523":
                i = 20;break;
            case "14191A0525":
                i = 21;break;
            case "14191A0526":
                i = 22;break;
            case "14191A0527":
                i = 23;break;
            case "14191A0528":
                i = 24;break;
            case "14191A0529":
                i = 25;break;
            case "14191A0530":
                i = 26;break;
            case "14191A0531":
                i = 27;break;
            case "14191A0532":
                i = 28;break;
            case "14191A0534":
                i = 29;break;
            case "14191A0535":
                i = 30;break;
            case "14191A0536":
                i = 31;break;
            case "14191A0537":
                i = 32;break;
            case "14191A0538":
                i = 33;break;
            case "14191A0539":
                i = 34;break;
            case "14191A0540":
                i = 35;break;
            case "14191A0542":
                i = 36;break;
            case "14191A0544":
                i = 37;break;
            case "14191A0545":
                i = 38;break;
            case "14191A0546":
                i = 39;break;
            case "14191A0547":
                i = 40;break;
            case "14191A0548":
                i = 41;break;
            case "14191A0549":
                i = 42;break;
            case "14191A0550":
                i = 43;break;
            case "14191A0551":
                i = 44;break;
            case "14191A0552":
                i = 45;break;
            case "14191A0553":
                i = 46;break;
            case "14191A0554":
                i = 47;break;
            case "14191A0555":
                i = 48;break;
            case "14191A0556":
                i = 49;break;
            case "14191A0557":
                i = 50;break;
            case "14191A0558":
                i = 51;break;
            case "14191A0559":
                i = 52;break;
            case "14191A0560":
                i = 53;break;
            // This key sits in the middle of the list but gets the highest index, 60, so the
            // 15195A keys below keep 54 to 59.
            case "13191A0541":
                i = 60;break;
            case "15195A0501":
                i = 54;break;
            case "15195A0502":
                i = 55;break;
            case "15195A0503":
                i = 56;break;
            case "15195A0504":
                i = 57;break;
            case "15195A0505":
                i = 58;break;
            case "15195A0506":
                i = 59;break;

        }


        // Every case of the second switch loads into this same ImageView.
        image=rootView.findViewById(R.id.imageView3);
        // Each case loads its drawable through Picasso, which scales it to 153 by 111 pixels and
        // fills the ImageView asynchronously, while the text is set at once.
        switch (i){
            // Tracing "14191A0501": the first switch gives 0, so this case loads p14191a0501 and
            // sets the string p501.
            case 0: Picasso.get().load(R.drawable.p14191a0501).resize(153,111).into(image);p.setText(getResources().getString(R.string.p501));break;
            case 1: Picasso.get().load(R.drawable.p14191a0502).resize(153,111).into(image);p.setText(getResources().getString(R.string.p502));break;
            // Indexes 2, 19, 37, 58 and 59 are the only ones using the shared logocse drawable.
            // Their keys are the five besides "cse" for which grid.gotoprofile opens no profile.
            // This one still sets its own string, p503.
            case 2: Picasso.get().load(R.drawable.logocse).resize(153,111).into(image);p.setText(getResources().getString(R.string.p503));break;
            case 3: Picasso.get().load(R.drawable.p14191a0504).resize(153,111).into(image);p.setText(getResources().getString(R.string.p504));break;
            case 4: Picasso.get().load(R.drawable.p14191a0505).resize(153,111).into(image);p.setText(getResources().getString(R.string.p505));break;
            case 5: Picasso.get().load(R.drawable.p14191a0506).resize(153,111).into(image);p.setText(getResources().getString(R.string.p506));break;
            case 6: Picasso.get().load(R.drawable.p14191a0507).resize(153,111).into(image);p.setText(getResources().getString(R.string.p507));break;
            case 7: Picasso.get().load(R.drawable.p14191a0508).resize(153,111).into(image);p.setText(getResources().getString(R.string.p508));break;
            case 8: Picasso.get().load(R.drawable.p14191a0510).resize(153,111).into(image);p.setText(getResources().getString(R.string.p510));break;
            case 9: Picasso.get().load(R.drawable.p14191a0511).resize(153,111).into(image);p.setText(getResources().getString(R.string.p511));break;
            case 10: Picasso.get().load(R.drawable.p14191a0512).resize(153,111).into(image);p.setText(getResources().getString(R.string.p512));break;
            case 11: Picasso.get().load(R.drawable.p14191a0513).resize(153,111).into(image);p.setText(getResources().getString(R.string.p513));break;
            case 12: Picasso.get().load(R.drawable.p14191a0514).resize(153,111).into(image);p.setText(getResources().getString(R.string.p514));break;
            case 13: Picasso.get().load(R.drawable.p14191a0515).resize(153,111).into(image);p.setText(getResources().getString(R.string.p515));break;
            case 14: Picasso.get().load(R.drawable.p14191a0516).resize(153,111).into(image);p.setText(getResources().getString(R.string.p516));break;
            // Index 15 belongs to the key ending 0518; 0517 has no case, so from here on the index
            // is no longer the key's last digits minus one.
            case 15: Picasso.get().load(R.drawable.p14191a0518).resize(153,111).into(image);p.setText(getResources().getString(R.string.p518));break;
            case 16: Picasso.get().load(R.drawable.p14191a0519).resize(153,111).into(image);p.setText(getResources().getString(R.string.p519));break;
            case 17: Picasso.get().load(R.drawable.p14191a0520).resize(153,111).into(image);p.setText(getResources().getString(R.string.p520));break;
            case 18: Picasso.get().load(R.drawable.p14191a0521).resize(153,111).into(image);p.setText(getResources().getString(R.string.p521));break;
            // Index 19 shows logocse and clears the text.
            case 19: Picasso.get().load(R.drawable.logocse).resize(153,111).into(image);p.setText("");break;
            case 20: Picasso.get().load(R.drawable.p14191a0523).resize(153,111).into(image);p.setText(getResources().getString(R.string.p523));break;
            case 21: Picasso.get().load(R.drawable.p14191a0525).resize(153,111).into(image);p.setText(getResources().getString(R.string.p525));break;
            case 22: Picasso.get().load(R.drawable.p14191a0526).resize(153,111).into(image);p.setText(getResources().getString(R.string.p526));break;
            case 23: Picasso.get().load(R.drawable.p14191a0527).resize(153,111).into(image);p.setText(getResources().getString(R.string.p527));break;
            case 24: Picasso.get().load(R.drawable.p14191a0528).resize(153,111).into(image);p.setText(getResources().getString(R.string.p528));break;
            case 25: Picasso.get().load(R.drawable.p14191a0529).resize(153,111).into(image);p.setText(getResources().getString(R.string.p529));break;
            case 26: Picasso.get().load(R.drawable.p14191a0530).resize(153,111).into(image);p.setText(getResources().getString(R.string.p530));break;
            case 27: Picasso.get().load(R.drawable.p14191a0531).resize(153,111).into(image);p.setText(getResources().getString(R.string.p531));break;
            case 28: Picasso.get().load(R.drawable.p14191a0532).resize(153,111).into(image);p.setText(getResources().getString(R.string.p532));break;
           case 29: Picasso.get().load(R.drawable.p14191a0534).resize(153,111).into(image);p.setText(getResources().getString(R.string.p534));break;
            case 30: Picasso.get().load(R.drawable.p14191a0535).resize(153,111).into(image);p.setText(getResources().getString(R.string.p535));break;
            case 31: Picasso.get().load(R.drawable.p14191a0536).resize(153,111).into(image);p.setText(getResources().getString(R.string.p536));break;
            case 32: Picasso.get().load(R.drawable.p14191a0537).resize(153,111).into(image);p.setText(getResources().getString(R.string.p537));break;
            case 33: Picasso.get().load(R.drawable.p14191a0538).resize(153,111).into(image);p.setText(getResources().getString(R.string.p538));break;
            case 34: Picasso.get().load(R.drawable.p14191a0539).resize(153,111).into(image);p.setText(getResources().getString(R.string.p539));break;
            case 35: Picasso.get().load(R.drawable.p14191a0540).resize(153,111).into(image);p.setText(getResources().getString(R.string.p540));break;
            case 36: Picasso.get().load(R.drawable.p14191a0542).resize(153,111).into(image);p.setText(getResources().getString(R.string.p542));break;
            // Index 37 puts the key string itself in the text view, unlike every other case, which
            // uses a string resource or empty text.
            case 37: Picasso.get().load(R.drawable.logocse).resize(153,111).into(image);p.setText(data);break;
            case 38: Picasso.get().load(R.drawable.p14191a0545).resize(153,111).into(image);p.setText(getResources().getString(R.string.p545));break;
            case 39: Picasso.get().load(R.drawable.p14191a0546).resize(153,111).into(image);p.setText(getResources().getString(R.string.p546));break;
            case 40: Picasso.get().load(R.drawable.p14191a0547).resize(153,111).into(image);p.setText(getResources().getString(R.string.p547));break;
            case 41: Picasso.get().load(R.drawable.p14191a0548).resize(153,111).into(image);p.setText(getResources().getString(R.string.p548));break;
            case 42: Picasso.get().load(R.drawable.p14191a0549).resize(153,111).into(image);p.setText(getResources().getString(R.string.p549));break;
           // Indexes 43, 44 and 46 load their own drawables but set empty text instead of a string
           // resource.
           case 43: Picasso.get().load(R.drawable.p14191a0550).resize(153,111).into(image);p.setText("");break;
            case 44: Picasso.get().load(R.drawable.p14191a0551).resize(153,111).into(image);p.setText("");break;
            case 45: Picasso.get().load(R.drawable.p14191a0552).resize(153,111).into(image);p.setText(getResources().getString(R.string.p552));break;
           case 46: Picasso.get().load(R.drawable.p14191a0553).resize(153,111).into(image);p.setText("");break;
          case 47: Picasso.get().load(R.drawable.p14191a0554).resize(153,111).into(image);p.setText(getResources().getString(R.string.p554));break;
            case 48: Picasso.get().load(R.drawable.p14191a0555).resize(153,111).into(image);p.setText(getResources().getString(R.string.p555));break;
            case 49: Picasso.get().load(R.drawable.p14191a0556).resize(153,111).into(image);p.setText(getResources().getString(R.string.p556));break;
            case 50: Picasso.get().load(R.drawable.p14191a0557).resize(153,111).into(image);p.setText(getResources().getString(R.string.p557));break;
            case 51: Picasso.get().load(R.drawable.p14191a0558).resize(153,111).into(image);p.setText(getResources().getString(R.string.p558));break;
            case 52: Picasso.get().load(R.drawable.p14191a0559).resize(153,111).into(image);p.setText(getResources().getString(R.string.p559));break;
            case 53: Picasso.get().load(R.drawable.p14191a0560).resize(153,111).into(image);p.setText(getResources().getString(R.string.p560));break;
            // Indexes 54 to 57 take drawables named after the 15195A keys and string names
            // prefixed p15.
            case 54: Picasso.get().load(R.drawable.p15195a0501).resize(153,111).into(image);p.setText(getResources().getString(R.string.p15501));break;
            case 55: Picasso.get().load(R.drawable.p15195a0502).resize(153,111).into(image);p.setText(getResources().getString(R.string.p15502));break;
            case 56: Picasso.get().load(R.drawable.p15195a0503).resize(153,111).into(image);p.setText(getResources().getString(R.string.p15503));break;
            case 57: Picasso.get().load(R.drawable.p15195a0504).resize(153,111).into(image);p.setText(getResources().getString(R.string.p15504));break;
            // Index 58 still sets p15505 text with logocse, while 59 clears it.
            case 58: Picasso.get().load(R.drawable.logocse).resize(153,111).into(image);p.setText(getResources().getString(R.string.p15505));break;
            case 59: Picasso.get().load(R.drawable.logocse).resize(153,111).into(image);p.setText("");break;
            // Index 60 is the out-of-order key from the first switch; its string name uses the p13
            // prefix.
            case 60:Picasso.get().load(R.drawable.p13191a0541).resize(153,111).into(image);p.setText(getResources().getString(R.string.p13541));break;

        }




        // The view is returned whether or not any case matched.
        return rootView;
    }
}
