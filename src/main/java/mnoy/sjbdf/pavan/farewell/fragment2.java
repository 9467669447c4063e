/*
 * Shows a list built from one string supplied by the hosting profile activity: f2data() is split
 * on "~", and each piece becomes one item of the photo adapter in a vertical RecyclerView.
 */
package mnoy.sjbdf.pavan.farewell;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class fragment2 extends Fragment {
    private RecyclerView r;
    private String[] images;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_fragment2,container,false);
        profile pro=(profile)getActivity();
        String data=pro.f2data();
        r=v.findViewById(R.id.pavan);
        // Java's split drops trailing empty pieces, so "a~b~" gives two items, while an empty
        // string gives one empty item.
        images=data.split("~");
        photo adapter=new photo(getActivity(),images);
        r.setAdapter(adapter);
        r.setLayoutManager(new LinearLayoutManager(getActivity()));
        return v;

    }
}
