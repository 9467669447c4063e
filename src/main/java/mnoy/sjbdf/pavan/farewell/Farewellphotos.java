/*
 * Splits the "~"-joined photo links passed in the launching intent and shows them as a vertical
 * list through the farewellphotos adapter.
 */
package mnoy.sjbdf.pavan.farewell;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class Farewellphotos extends AppCompatActivity {

    private RecyclerView r;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farewellphotos);

        r=findViewById(R.id.far);

        Bundle b = getIntent().getExtras();
        String photolinks = b.getString("farewellphotolinks");
        // The extra must be present; split drops trailing empty parts, so "a~b~" gives two links
        // and "" gives one empty link.
        String[] imagelinks = photolinks.split("~");

        farewellphotos photo = new farewellphotos(Farewellphotos.this, imagelinks);
        r.setAdapter(photo);
        r.setLayoutManager(new LinearLayoutManager(this));
    }
}
